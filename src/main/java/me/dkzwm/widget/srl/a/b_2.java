package me.dkzwm.widget.srl.a;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animator Factory
 */
public interface b_2 {
    /**
     * a_2 returns the animator without starting it, so the caller starts it.
     */
    ValueAnimator a(View headerView, View contentView);
}
