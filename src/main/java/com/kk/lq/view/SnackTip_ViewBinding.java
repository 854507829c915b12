/*
 * Links SnackTip.descTV to the tv_desc text view under the source view, failing if that view is
 * missing, and clears the field on unbind, which may run only once.
 */
package com.kk.lq.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class SnackTip_ViewBinding implements Unbinder {
  private SnackTip target;

  public SnackTip_ViewBinding(SnackTip target, View source) {
    this.target = target;

    target.descTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SnackTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTV = null;
  }
}
