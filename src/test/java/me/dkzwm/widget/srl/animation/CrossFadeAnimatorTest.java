/*
 * Checks the cross-fade animator: at start the hidden view becomes visible at alpha 0. At the
 * midpoint of its 250 ms both views sit at half alpha. At the end the first view is gone with its
 * alpha put back to 1.
 */
package me.dkzwm.widget.srl.animation;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrossFadeAnimatorTest {
    @Test
    public void readmeCrossFadeFadesOneViewIntoTheOther() {
        View loading = new View(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        content.setVisibility(View.GONE);

        // The README example.
        ValueAnimator fade = new CrossFadeAnimatorCreator().create(loading, content);
        fade.start();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(0f, content.getAlpha(), 0f);

        fade.setCurrentPlayTime(125); // halfway through 250 ms
        // Tolerance 0.01 allows for the interpolator and float rounding at the midpoint.
        assertEquals(0.5f, loading.getAlpha(), 0.01f);
        assertEquals(0.5f, content.getAlpha(), 0.01f);

        fade.end();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(1f, loading.getAlpha(), 0f);
        assertEquals(1f, content.getAlpha(), 0f);
    }
}
