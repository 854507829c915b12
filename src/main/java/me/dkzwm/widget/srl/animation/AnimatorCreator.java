package me.dkzwm.widget.srl.animation;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animator Factory
 */
public interface AnimatorCreator {
    /**
     * create returns the animator without starting it, so the caller starts it.
     */
    ValueAnimator create(View headerView, View contentView);
}
