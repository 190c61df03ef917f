package com.bytedance.sdk.openadsdk.component.draw;

import static org.junit.Assert.assertEquals;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import d.ResourceIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyIdOpensItsResource() throws Exception {
        assertEquals(519, ResourceIds.openAll(R.class));
    }

    @Test
    public void dislikeAnimationShowFadesInAndDismissFadesOut() {
        assertEquals(0f, alphaAt(R.anim.tt_dislike_animation_show, false), 0f);
        assertEquals(1f, alphaAt(R.anim.tt_dislike_animation_show, true), 0f);
        assertEquals(1f, alphaAt(R.anim.tt_dislike_animation_dismiss, false), 0f);
        assertEquals(0f, alphaAt(R.anim.tt_dislike_animation_dismiss, true), 0f);
    }

    private static float alphaAt(int anim, boolean end) {
        Animation animation = AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), anim);
        animation.initialize(1, 1, 1, 1);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation(end ? animation.getDuration() : 0, transformation);
        return transformation.getAlpha();
    }
}
