/*
 * A short message that slides in from the top and leaves by itself. The constructor inflates the
 * layout, binds the label, sets the text and starts a 2 s countdown. When the countdown finishes,
 * slideOut is posted; it plays the exit animation and then sets the view GONE. The caller must
 * call slideIn, and the countdown runs from construction, not from slideIn.
 */
package com.kk.lq.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class SnackTip extends LinearLayout {
    @BindView(R.id.tv_desc)
    TextView descTV;

    private ViewGroup parent = null;
    /**
     * The ticks every 100 ms do nothing; only the finish matters.
     */
    private CountDownTimer timer = new CountDownTimer(2000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Posting runs slideOut through the view's own message queue.
            post(new Runnable() {
                @Override
                public void run() {
                    slideOut();
                }
            });

        }
    };

    public SnackTip(Context context, ViewGroup p, String title) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.v_snack_tip, this);

        ButterKnife.bind(this);

        // modify desc field
        descTV.setText(title);

        this.parent = p;

        timer.start();
    }

    public void slideIn() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_top);
        startAnimation(animation);
    }

    public void slideOut() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_from_top);
        startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE hides the tip but does not remove it from its parent.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
