/*
 * Builds an animator, not yet started, that fades one view out while another fades in. The update
 * listener drives both alphas from the single animated value. The lifecycle listener shows toView
 * when the animation starts, and on end or cancel it hides fromView and restores its alpha.
 */
package me.dkzwm.widget.srl.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Cross animation
 */
public class CrossFadeAnimatorCreator implements AnimatorCreator {

    /**
     * Cross-fade over 250 ms. The animated value goes from 1 to 0, fromView's alpha follows it and
     * toView's alpha is its complement. At the midpoint both are 0.5.
     */
    @Override
    public ValueAnimator create(final View fromView, final View toView) {
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(250);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at alpha 0 so it fades in instead of appearing at once.
                toView.setVisibility(View.VISIBLE);
                toView.setAlpha(0.0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // An Android cancel also delivers onAnimationEnd after this, so toView's alpha is
                // set back to 1 there as well.
                fromView.setVisibility(View.GONE);
                fromView.setAlpha(1.0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Alphas are reset to 1 so the views show fully the next time they are used.
                fromView.setVisibility(View.GONE);
                fromView.setAlpha(1.0f);
                toView.setAlpha(1.0f);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: at value 0.25, fromView is at alpha 0.25 and toView at 0.75; the two
                // alphas always sum to 1.
                float value = (Float) animation.getAnimatedValue();

                fromView.setAlpha(value);
                toView.setAlpha(1.0f - value);
            }
        });
        return valueAnimator;
    }
}
