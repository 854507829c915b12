/*
 * Links ShiningItemView's icon and shine fields to iv_icon and iv_shining under the source view,
 * and each lookup fails on a missing view or a wrong type. unbind sets both fields back to null.
 */
package com.kk.lq.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class ShiningItemView_ViewBinding implements Unbinder {
  private ShiningItemView target;

  public ShiningItemView_ViewBinding(ShiningItemView target, View source) {
    this.target = target;

    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIV'", ImageView.class);
    target.shiningIV = Utils.findRequiredViewAsType(source, R.id.iv_shining, "field 'shiningIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShiningItemView target = this.target;
    // This fires on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIV = null;
    target.shiningIV = null;
  }
}
