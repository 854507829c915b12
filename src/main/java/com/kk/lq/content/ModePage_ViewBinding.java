/*
 * Binds the p_mode layout's modeList view into ModePage.modeListView. unbind clears that field and
 * drops the target, so a second unbind throws IllegalStateException instead of clearing it twice.
 */
package com.kk.lq.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class ModePage_ViewBinding implements Unbinder {
  private ModePage target;

  public ModePage_ViewBinding(ModePage target, View source) {
    this.target = target;

    target.modeListView = Utils.findRequiredViewAsType(source, R.id.modeList, "field 'modeListView'", ModeListView.class);
  }

  @Override
  public void unbind() {
    ModePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeListView = null;
  }
}
