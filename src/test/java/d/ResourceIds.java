/*
 * Shared test helper that walks a generated R class by reflection. It resolves each constant
 * through the application's Resources and loads it the way its resource type implies, failing
 * through JUnit assertions. It returns the count of constants opened, which callers compare with
 * an expected total.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import org.robolectric.RuntimeEnvironment;

/** Opens every resource that a component's R names, as a caller of that R would. */
public final class ResourceIds {

    /**
     * Private constructor, so the class is used only through its static method.
     */
    private ResourceIds() {
    }

    /** Checks each constant of each nested class of {@code r}; returns how many it opened. */
    public static int openAll(Class<?> r) throws IllegalAccessException {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        int opened = 0;
        // Each nested class, such as string or layout, must be named exactly as the resource type
        // of every id it holds.
        for (Class<?> type : r.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Reads a static int field, and any field that is not a static int makes getInt
                // throw.
                int id = field.getInt(null);
                // A label such as "string.x" for type string and field x, used as the message of
                // every assertion.
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                // Checking both type and entry name means an id that points at a different
                // resource fails even when that resource loads.
                assertEquals(where, field.getName(), res.getResourceEntryName(id));
                switch (type.getSimpleName()) {
                    case "string":
                        assertFalse(where, res.getString(id).isEmpty());
                        break;
                    case "layout":
                        assertNotNull(where, LayoutInflater.from(context).inflate(id, null));
                        break;
                    case "color":
                        // Passes as long as the lookup does not throw.
                        res.getColor(id, null);
                        break;
                    case "dimen":
                        // Zero or negative dimensions fail, as do zero or negative integers below.
                        assertTrue(where, res.getDimension(id) > 0);
                        break;
                    case "integer":
                        assertTrue(where, res.getInteger(id) > 0);
                        break;
                    case "drawable":
                        assertNotNull(where, res.getDrawable(id, null));
                        break;
                    case "anim":
                        assertNotNull(where, AnimationUtils.loadAnimation(context, id));
                        break;
                    case "style":
                        // Passes as long as applying the style to a fresh theme does not throw.
                        res.newTheme().applyStyle(id, true);
                        break;
                    case "id":
                        // Ids have no content to load, so the name checks above are their only
                        // test.
                        break;
                    default:
                        // A nested class of any other type fails, rather than being counted
                        // without a check.
                        throw new AssertionError("unknown resource type " + where);
                }
                // Reached only after every assertion for this field has passed.
                opened++;
            }
        }
        return opened;
    }
}
