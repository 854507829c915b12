/*
 * Builds a configurable message dialog by chaining setters on create's result: an optional icon,
 * title, text or custom view, and up to two buttons that each run a Runnable before dismissing.
 * Each setter ignores its unset input (-1, null or empty text). The setters only ever make views
 * visible, never hide them, so such input keeps the current state. They touch bound views, so they
 * depend on the constructor's bind having run.
 */
package com.kk.lq.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import org.qq.alib.dialog.ScaleDialog;

public class TipDialog extends ScaleDialog {


    @BindView(R.id.iv_icon)
    ImageView iconIV;
    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.tv_content)
    TextView contentTV;
    @BindView(R.id.rl_content)
    RelativeLayout contentRL;
    @BindView(R.id.btn_left)
    TextView leftBTN;
    @BindView(R.id.btn_right)
    TextView rightBTN;
    @BindView(R.id.ll_btn)
    LinearLayout btnLL;

    /**
     * Both stay null until a button is set with a non-null action; a null action means that button
     * only dismisses.
     */
    private Runnable leftAction ,rightAction;


    public TipDialog(Context context) {
        super(context);
        ButterKnife.bind(this);
    }

    public static TipDialog create(Context context) {
        return new TipDialog(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_tip;
    }

    public TipDialog setIcon(int iconResId) {
        if(iconResId != -1) {
            iconIV.setImageResource(iconResId);
            iconIV.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TipDialog addCustomContent(View customView) {
        if(customView != null) {
            contentRL.setVisibility(View.VISIBLE);
            // Each call appends another child; nothing here removes earlier ones.
            contentRL.addView(customView);
        }
        return this;
    }


    public TipDialog setTitle(String title) {
        if(!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        }
        return this;
    }

    /**
     * Showing either button also shows the button row btnLL. A null action keeps any action set
     * earlier rather than clearing it, and empty text keeps the layout's label.
     */
    public TipDialog setLeftButton(String text,Runnable action) {
        btnLL.setVisibility(View.VISIBLE);
        leftBTN.setVisibility(View.VISIBLE);
        if(action != null) {
            this.leftAction = action;
        }
        if(!TextUtils.isEmpty(text)) {
            leftBTN.setText(text);
        }
        return this;
    }

    public TipDialog setContentResId(int contentResId) {
        if(contentResId != -1) {
            contentTV.setVisibility(View.VISIBLE);
            // This setText takes a string resource id, unlike setContent, which takes literal
            // text; whichever runs last wins.
            contentTV.setText(contentResId);
        }
        return this;
    }


    public TipDialog setContent(String content) {
        if(!TextUtils.isEmpty(content)) {
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(content);
        }
        return this;
    }

    public TipDialog setRightButton(String text,Runnable action) {
        btnLL.setVisibility(View.VISIBLE);
        rightBTN.setVisibility(View.VISIBLE);
        if(action != null) {
            this.rightAction = action;
        }
        if(!TextUtils.isEmpty(text)) {
            rightBTN.setText(text);
        }
        return this;
    }


    @OnClick(R.id.btn_left)
    void clickLeft() {
        // The action runs before dismiss, while the dialog is still showing; dismiss follows
        // whether or not an action was set.
        if(leftAction != null) {
            leftAction.run();
        }
        dismiss();
    }

    @OnClick(R.id.btn_right)
    void clickRight() {
        if(rightAction != null) {
            rightAction.run();
        }
        dismiss();
    }

}
