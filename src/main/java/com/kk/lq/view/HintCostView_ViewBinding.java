/*
 * Links HintCostView.costTV to the tv_cost view under the source view, failing if that view is
 * absent, and sets the field back to null on unbind.
 */
package com.kk.lq.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class HintCostView_ViewBinding implements Unbinder {
  private HintCostView target;

  public HintCostView_ViewBinding(HintCostView target, View source) {
    this.target = target;

    target.costTV = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'costTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HintCostView target = this.target;
    // The target is nulled just below, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.costTV = null;
  }
}
