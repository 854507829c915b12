package com.kk.lq.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class MultiTextView_ViewBinding implements Unbinder {
  private MultiTextView target;

  /**
   * Both views are required; a missing id or wrong type throws when binding.
   */
  public MultiTextView_ViewBinding(MultiTextView target, View source) {
    this.target = target;

    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIV'", ImageView.class);
    target.hintTV = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiTextView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIV = null;
    target.hintTV = null;
  }
}
