/*
 * Links the five ModeStatisticsView labels to their views under the source view by id and type,
 * and each lookup fails when its view is missing. unbind first drops the target and then sets the
 * same five fields to null, so it can run only once.
 */
package com.kk.lq.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class ModeStatisticsView_ViewBinding implements Unbinder {
  private ModeStatisticsView target;

  public ModeStatisticsView_ViewBinding(ModeStatisticsView target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
    target.solvedTV = Utils.findRequiredViewAsType(source, R.id.tv_solved, "field 'solvedTV'", TextView.class);
    target.levelUnlockedTV = Utils.findRequiredViewAsType(source, R.id.tv_level_unlocked, "field 'levelUnlockedTV'", TextView.class);
    target.levelCompleteTV = Utils.findRequiredViewAsType(source, R.id.tv_level_complete, "field 'levelCompleteTV'", TextView.class);
    target.hintUsedTV = Utils.findRequiredViewAsType(source, R.id.tv_hint_used, "field 'hintUsedTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ModeStatisticsView target = this.target;
    // A repeat call ends up here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.solvedTV = null;
    target.levelUnlockedTV = null;
    target.levelCompleteTV = null;
    target.hintUsedTV = null;
  }
}
