/*
 * A single answer option drawn as a text view, with no inflated layout of its own. The caller sets
 * its text with setContent and marks it with showCorrect or showIncorrect. fadeOut shrinks it away
 * and can also hide it and report back through a callback. Each public method queues its work with
 * post, so calls made in sequence take effect in that order on the UI thread.
 */
package com.kk.lq.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

import org.qq.alib.core.ResourceHelper;
import org.qq.alib.core.ResultCallback;

public class OptionView extends AppCompatTextView {

    private boolean dismissed = false;
    private int count = 3;

    public OptionView(Context context) {
        super(context);

        dismissed = false;
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        dismissed = false;
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dismissed = false;
    }

    public void showIncorrect() {
        post(new Runnable() {
            @Override
            public void run() {
                // The correct and incorrect marks use this same text colour and differ only in
                // their background drawable.
                setTextColor(ResourceHelper.getInstance().getColor(R.color.colorMissionUnlock));
                setBackgroundResource(R.drawable.bg_option_incorrect);
            }
        });

    }

    /**
     * Shrinks to zero scale over 300 ms. callback may be null and is called only when hide is
     * true, after the view is set GONE.
     */
    public void fadeOut(final boolean hide, final ResultCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                AnimatorSet animatorSet = new AnimatorSet();
                // The scale goes from 1 to 0 on both axes together, so the option shrinks toward
                // its pivot, which is the centre by default.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(OptionView.this, "scaleX", 1.f, 0.f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(OptionView.this, "scaleY", 1.f, 0.f);


                animatorSet.setDuration(300);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.play(animator1).with(animator2);
                animatorSet.start();

                // The listener is attached after start and the end still arrives later. Android
                // also calls onAnimationEnd after a cancel, so a cancelled fade counts as
                // finished.
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Set whether or not hide is true; with hide false the view stays at
                        // scale 0 but keeps its place in the layout.
                        dismissed = true;

                        if (hide) {
                            // Posting again makes GONE and the callback run after this end
                            // callback returns, not inside it.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setVisibility(GONE);

                                    // With hide true and a null callback, the view is only hidden.
                                    if (callback != null) {
                                        callback.onSuccess(null);
                                    }
                                }
                            });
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
        });

    }

    public void showCorrect() {
        post(new Runnable() {
            @Override
            public void run() {
                setTextColor(ResourceHelper.getInstance().getColor(R.color.colorMissionUnlock));
                setBackgroundResource(R.drawable.bg_option_correct);
            }
        });
    }

    public void setContent(final String content) {
        post(new Runnable() {
            @Override
            public void run() {
                // Because the text is set in posted order, a later setContent call replaces it.
                setText(content);
            }
        });
    }
}
