/*
 * applyAttributes sets the icon, the shine image's visibility and whether shining starts right
 * away. startShining posts the first rotation and pulse. After that, each animator's end listener
 * builds a new animator while stopped is false, and rotation and pulse point at the newest pair.
 * stopShining sets stopped before cancelling that pair, and onDetachedFromWindow calls it; nothing
 * restarts shining on reattach.
 */
package com.kk.lq.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

/**
 * Icon plus a shine image; while shining, a rotation and a pulse each restart themselves at the
 * end of every cycle until stopShining or the view leaves its window.
 */
public class ShiningItemView extends RelativeLayout {

    @BindView(R.id.iv_icon)
    ImageView iconIV;
    @BindView(R.id.iv_shining)
    ImageView shiningIV;

    /**
     * Both end listeners read this flag; once it is true, no new cycle starts.
     */
    private boolean stopped = false;
    /**
     * Only the latest animators are kept here, so that stopShining can cancel the running cycle.
     */
    private Animator rotation, pulse;
    int state = 0;

    public ShiningItemView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.v_shining_item, this);

        ButterKnife.bind(this);
    }

    public ShiningItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.v_shining_item, this);

        ButterKnife.bind(this);

        // This runs after bind, because applyAttributes writes to both image views.
        applyAttributes(attrs);
    }

    public ShiningItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.v_shining_item, this);

        ButterKnife.bind(this);

        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShiningItemView);

        // icon field
        Drawable drawable = a.getDrawable(0);
        if (drawable != null) {
            iconIV.setImageDrawable(drawable);
        }

        boolean shiningVisible = a.getBoolean(2, false);
        // INVISIBLE keeps the shine's space in the layout, unlike the GONE used by hideShining.
        shiningIV.setVisibility(shiningVisible ? VISIBLE : INVISIBLE);

        // Starting here only posts the animations, so they begin when the posted Runnable runs on
        // the UI thread.
        boolean isShining = a.getBoolean(1, false);
        if (isShining) {
            startShining();
        }

        // recycle the Typed Array
        a.recycle();
    }

    private void startRotation() {
        // One full turn takes 12 s with the default accelerate-decelerate interpolator, so each
        // turn eases in and out rather than spinning evenly.
        ObjectAnimator animator = ObjectAnimator.ofFloat(shiningIV, "rotation", 0f, 360f);
        animator.setDuration(12000);
        // The listener is added after start but is still heard, because the end comes later.
        animator.start();
        rotation = animator;

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancel also arrives here, so stopped must already be true for the chain to
                // stop.
                if (!stopped) {
                    startRotation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void startIconPulse() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The icon grows to 1.2 and back twice: four linear 1 s steps fill the 4 s.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iconIV, "scaleX", 1f, 1.2f, 1f, 1.2f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iconIV, "scaleY", 1f, 1.2f, 1f, 1.2f, 1f);


        animatorSet.setDuration(4000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(animator1).with(animator2);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!stopped) {
                    startIconPulse();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Unlike in startRotation, the listener is attached before start.
        animatorSet.start();
        pulse = animatorSet;
    }

    public void startShining() {
        // stopped is cleared before posting so the new chain can continue. Calling this again
        // while already shining starts a second chain, and only the newest chain is held in the
        // fields; the older one stops at its next end once stopped is set.
        stopped = false;

        post(new Runnable() {
            @Override
            public void run() {
                startRotation();
                startIconPulse();
            }
        });
    }

    /**
     * Cancels the current cycles, so a later startShining runs a single rotation and pulse.
     */
    public void stopShining() {
        // This must come before the cancels, because cancel triggers onAnimationEnd, which would
        // otherwise start a new cycle.
        stopped = true;
        if (rotation != null) rotation.cancel();
        if (pulse != null) pulse.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This keeps the endless chain from running on after the view leaves the window.
        stopShining();
    }

    public void hideShining() {
        post(new Runnable() {
            @Override
            public void run() {
                shiningIV.setVisibility(GONE);
            }
        });
    }

    public void showShining() {
        post(new Runnable() {
            @Override
            public void run() {
                shiningIV.setVisibility(VISIBLE);
            }
        });
    }

    public void setIcon(final int resId) {
        post(new Runnable() {
            @Override
            public void run() {
                iconIV.setImageResource(resId);
            }
        });
    }
}
