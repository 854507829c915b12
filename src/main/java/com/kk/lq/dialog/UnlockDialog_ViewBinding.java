/*
 * Looks up UnlockDialog's description and icon views by id, with a type check, and sends debounced
 * btn_continue taps to clickContinue. unbind undoes both once and throws if called again.
 */
package com.kk.lq.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class UnlockDialog_ViewBinding implements Unbinder {
  private UnlockDialog target;

  private View continueView;

  public UnlockDialog_ViewBinding(UnlockDialog target, View source) {
    this.target = target;

    View view;
    target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTV'", TextView.class);
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIV'", ImageView.class);
    // btn_continue has no field in the dialog, so continueView is the only reference kept for
    // detaching the listener later.
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'clickContinue'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    UnlockDialog viewBinding = target;
    if (viewBinding == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind throw.
    target = null;

    viewBinding.descTV = null;
    viewBinding.iconIV = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
