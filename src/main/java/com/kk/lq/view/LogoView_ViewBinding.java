package com.kk.lq.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class LogoView_ViewBinding implements Unbinder {
  private LogoView target;

  /**
   * Throws when iv_logo is missing or not an ImageView.
   */
  public LogoView_ViewBinding(LogoView target, View source) {
    this.target = target;

    target.logoIV = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logoIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogoView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIV = null;
  }
}
