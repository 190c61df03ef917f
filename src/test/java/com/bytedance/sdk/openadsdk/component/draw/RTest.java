/*
 * Checks this package's generated resource constants against the app's resources under
 * Robolectric. One test passes R to ResourceIds.openAll, which resolves, loads and counts every
 * constant. The other tests load particular resources and check their visible effect: the alpha of
 * the dislike animations at start and end, floating dialog windows, fullscreen and no-title
 * themes, and a determinate progress bar. alphaAt is the shared helper that samples an animation's
 * alpha at its first or last moment.
 */
package com.bytedance.sdk.openadsdk.component.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import d.ResourceIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyIdOpensItsResource() throws Exception {
        // openAll throws on the first constant that fails a check, so returning at all means every
        // one passed, and 519 must track how many constants R declares.
        assertEquals(519, ResourceIds.openAll(R.class));
    }

    @Test
    public void dislikeAnimationShowFadesInAndDismissFadesOut() {
        // A delta of 0 demands exact values: show goes from fully transparent to opaque, and
        // dismiss does the reverse.
        assertEquals(0f, alphaAt(R.anim.tt_dislike_animation_show, false), 0f);
        assertEquals(1f, alphaAt(R.anim.tt_dislike_animation_show, true), 0f);
        assertEquals(1f, alphaAt(R.anim.tt_dislike_animation_dismiss, false), 0f);
        assertEquals(0f, alphaAt(R.anim.tt_dislike_animation_dismiss, true), 0f);
        // Indexes follow the attribute array below, so 0 is the enter animation and 1 the exit.
        TypedArray window = RuntimeEnvironment.getApplication().obtainStyledAttributes(R.style.tt_dislikeDialogAnimation,
                new int[] {android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
        assertEquals(R.anim.tt_dislike_animation_show, window.getResourceId(0, 0));
        assertEquals(R.anim.tt_dislike_animation_dismiss, window.getResourceId(1, 0));
    }

    @Test
    public void stylesGiveTheLookTheirNamesSay() {
        Context context = RuntimeEnvironment.getApplication();
        int[] dialogs = {R.style.Theme_Dialog_TTDownload, R.style.Theme_Dialog_TTDownloadOld, R.style.quick_option_dialog,
                R.style.tt_custom_dialog, R.style.tt_dislikeDialog, R.style.tt_dislikeDialog_new,
                R.style.tt_privacy_dialogTheme, R.style.tt_wg_insert_dialog};
        for (int style : dialogs) {
            Dialog dialog = new Dialog(context, style);
            assertNotNull(dialog.getWindow().getDecorView());
            // The style's entry name is the failure message, so a failing style can be named.
            assertTrue(context.getResources().getResourceEntryName(style), dialog.getWindow().isFloating());
        }
        for (int style : new int[] {R.style.tt_full_screen, R.style.tt_full_screen_interaction}) {
            // Wrapping the context applies the style as a theme without making a window, and the
            // false defaults make a style that leaves either flag unset fail.
            TypedArray theme = new ContextThemeWrapper(context, style)
                    .obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen, android.R.attr.windowNoTitle});
            assertTrue(context.getResources().getResourceEntryName(style), theme.getBoolean(0, false) && theme.getBoolean(1, false));
        }
        // The style goes in as defStyleRes with defStyleAttr 0, so the bar's attributes come from
        // that style.
        ProgressBar bar = new ProgressBar(context, null, 0, R.style.tt_Widget_ProgressBar_Horizontal);
        assertFalse(bar.isIndeterminate());
        assertNotNull(bar.getProgressDrawable());
    }

    /**
     * Returns the alpha that an animation applies at its start (time 0) or at its end (its
     * duration).
     */
    private static float alphaAt(int anim, boolean end) {
        Animation animation = AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), anim);
        // getTransformation needs initialize to have run first, and 1x1 sizes are enough because
        // only alpha is read.
        animation.initialize(1, 1, 1, 1);
        // With start time 0 the time passed below is elapsed time, so a 300 ms animation is
        // sampled at 0 and 300, which are normalized times 0 and 1.
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation(end ? animation.getDuration() : 0, transformation);
        return transformation.getAlpha();
    }
}
