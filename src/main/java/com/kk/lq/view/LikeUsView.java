/*
 * A static panel that only inflates the v_like_us layout into itself; all three constructors do
 * the same thing, so it behaves the same whether built in code or from XML, and it holds no fields
 * or state.
 */
package com.kk.lq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class LikeUsView extends LinearLayout {
    public LikeUsView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.v_like_us, this);
    }

    public LikeUsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.v_like_us, this);
    }

    public LikeUsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.v_like_us, this);
    }
}
