/*
 * Connects an AchievementDialog to its views. The constructor looks up the list and tip views by
 * id into the dialog's fields and routes the close and dismiss buttons to doClose and dismissTip.
 * unbind undoes all of it, so the dialog no longer holds the views.
 */
package com.kk.lq.achievement;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class AchievementDialog_ViewBinding implements Unbinder {
  private AchievementDialog target;

  private View closeButton;
  private View dismissButton;

  public AchievementDialog_ViewBinding(final AchievementDialog target, View root) {
    this.target = target;

    target.achievementListView = Utils.findRequiredViewAsType(root, R.id.achievementList, "field 'achievementListView'", AchievementListView.class);
    target.tipLL = Utils.findRequiredViewAsType(root, R.id.ll_achievement_tip, "field 'tipLL'", LinearLayout.class);

    // The string names the bound member and appears in the error raised when the id is missing
    // from root.
    this.closeButton = Utils.findRequiredView(root, R.id.iv_close, "method 'doClose'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // closes only once.
    this.closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClose();
      }
    });
    this.dismissButton = Utils.findRequiredView(root, R.id.btn_dismiss, "method 'dismissTip'");
    this.dismissButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissTip();
      }
    });
  }

  @Override
  public void unbind() {
    AchievementDialog target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achievementListView = null;
    target.tipLL = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    dismissButton.setOnClickListener(null);
    dismissButton = null;
  }
}
