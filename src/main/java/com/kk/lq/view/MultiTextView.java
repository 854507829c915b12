/*
 * An icon beside a hint label that can pulse. The constructors that take an AttributeSet inflate,
 * bind and then apply any hint text and icon given in XML. setHint and setIcon change these later,
 * and pulse briefly scales the whole view. All three public methods queue their work with post, so
 * it runs on the UI thread in order with other posted work.
 */
package com.kk.lq.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class MultiTextView extends RelativeLayout {

    @BindView(R.id.iv_icon)
    ImageView iconIV;
    @BindView(R.id.tv_hint)
    TextView hintTV;

    public MultiTextView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.v_multi_textview, this);

        ButterKnife.bind(this);
    }

    public MultiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.v_multi_textview, this);

        ButterKnife.bind(this);

        applyAttributes(attrs);
    }

    public MultiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.v_multi_textview, this);

        ButterKnife.bind(this);

        applyAttributes(attrs);
    }

    public void pulse() {
        post(new Runnable() {
            @Override
            public void run() {
                AnimatorSet animatorSet = new AnimatorSet();
                // The scale goes from 1 to 1.1 and back, twice: four linear steps of 125 ms fill
                // the 500 ms, and the view ends at normal size.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(MultiTextView.this, "scaleX", 1f, 1.1f, 1f, 1.1f, 1f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(MultiTextView.this, "scaleY", 1f, 1.1f, 1f, 1.1f, 1f);


                animatorSet.setDuration(500);
                animatorSet.setInterpolator(new LinearInterpolator());
                // Playing both animators together keeps the scale uniform. Calling pulse again
                // during a run starts another set on the same properties.
                animatorSet.play(animator1).with(animator2);
                animatorSet.start();
            }
        });
    }

    /**
     * This method is public but also runs from the constructors; a null set is ignored.
     */
    public void applyAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MultiTextView);

        // hint text
        String title = a.getString(0);
        // A missing or empty hint leaves the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            hintTV.setText(title);
        }

        // icon field
        Drawable drawable = a.getDrawable(1);
        // Without an icon attribute, the layout's image stays.
        if (drawable != null) {
            iconIV.setImageDrawable(drawable);
        }

        // recycle the Typed Array
        a.recycle();
    }

    public void setHint(final String hint) {
        post(new Runnable() {
            @Override
            public void run() {
                hintTV.setText(hint);
            }
        });
    }

    /**
     * icon is a drawable resource id.
     */
    public void setIcon(final int icon) {
        post(new Runnable() {
            @Override
            public void run() {
                iconIV.setImageResource(icon);
            }
        });
    }
}
