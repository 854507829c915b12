/*
 * Shows a logo image and can shake it sideways. setLogo and shake each queue their view work with
 * post, so it runs on the UI thread after any work already queued there. shake reports back
 * through the ResultCallback when its animation ends. Every constructor inflates v_logo and binds
 * logoIV first, because both public methods depend on that field.
 */
package com.kk.lq.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

import org.qq.alib.core.ResultCallback;

public class LogoView extends RelativeLayout {

    private boolean busy = false;

    @BindView(R.id.iv_logo)
    ImageView logoIV;

    public LogoView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.v_logo, this);

        ButterKnife.bind(this);

        busy = false;
    }

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.v_logo, this);

        ButterKnife.bind(this);

        busy = false;
    }

    public LogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.v_logo, this);

        ButterKnife.bind(this);

        busy = false;
    }

    public void shake(final ResultCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                // Keyframes in pixels: 12 values give 11 steps of about 36 ms within the 400 ms,
                // which makes three full swings that end at 0, so the view returns to its place.
                ObjectAnimator animator = ObjectAnimator.ofFloat(LogoView.this, "translationX", -10f, 0f,
                        10f, 0f, -10f, 0f, 10f, 0f, -10f, 0f, 10f, 0f);
                animator.setDuration(400);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();

                // The listener is added after start and still hears the end, because the end comes
                // later. Android also calls onAnimationEnd after a cancel, so the callback fires
                // then too.
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // callback must not be null; it receives null as its result.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {}

                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                });
            }
        });
    }

    public void setLogo(final Bitmap bitmap) {
        // A null bitmap leaves the current image unchanged.
        if (bitmap == null) return;

        post(new Runnable() {
            @Override
            public void run() {
                logoIV.setImageBitmap(bitmap);
            }
        });
    }
}
