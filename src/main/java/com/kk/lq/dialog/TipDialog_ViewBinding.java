/*
 * Binds TipDialog's seven view fields by id and routes taps on btn_left and btn_right to clickLeft
 * and clickRight through debounced listeners. unbind clears the fields and removes both listeners,
 * and it can run only once per binding.
 */
package com.kk.lq.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View leftView;

  private View rightView;

  public TipDialog_ViewBinding(TipDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes binding fail at once, with the field named in
    // the message.
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTV'", TextView.class);
    target.contentRL = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentRL'", RelativeLayout.class);
    target.btnLL = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'btnLL'", LinearLayout.class);
    // Each button is both a field and a click target: one lookup, then castView checks the type
    // for the field while the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'leftBTN' and method 'clickLeft'");
    target.leftBTN = Utils.castView(view, R.id.btn_left, "field 'leftBTN'", TextView.class);
    // leftView and rightView hold the same objects as leftBTN and rightBTN, so unbind can still
    // detach the listeners after nulling the dialog's fields.
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'rightBTN' and method 'clickRight'");
    target.rightBTN = Utils.castView(view, R.id.btn_right, "field 'rightBTN'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
  }

  @Override
  public void unbind() {
    TipDialog viewBinding = target;
    if (viewBinding == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    target = null;

    viewBinding.iconIV = null;
    viewBinding.titleTV = null;
    viewBinding.contentTV = null;
    viewBinding.contentRL = null;
    viewBinding.btnLL = null;
    viewBinding.leftBTN = null;
    viewBinding.rightBTN = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
