package com.kk.lq.achievement;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

/**
 * Assigns the dialog's two view fields, then wires iv_close to doClose and btn_dismiss to
 * dismissTip.
 */
public class AchievementDialog_ViewBinding implements Unbinder {
  private AchievementDialog target;

  private View closeButton;
  private View dismissButton;

  public AchievementDialog_ViewBinding(final AchievementDialog target, View root) {
    this.target = target;

    // The dialog's bound fields and handler methods must stay non-private, because they are
    // assigned and called directly from here.
    target.achievementListView = b_2.a(root, R.id.achievementList, "field 'achievementListView'", AchievementListView.class);
    target.tipLL = b_2.a(root, R.id.ll_achievement_tip, "field 'tipLL'", LinearLayout.class);

    this.closeButton = b_2.a(root, R.id.iv_close, "method 'doClose'");
    // The listener captures the final target, so clicks always reach the dialog this binding was
    // built for.
    this.closeButton.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.doClose();
      }
    });
    this.dismissButton = b_2.a(root, R.id.btn_dismiss, "method 'dismissTip'");
    this.dismissButton.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.dismissTip();
      }
    });
  }
}
