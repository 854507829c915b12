/*
 * Binds MissionPage's list and star label, and sends clicks on the badge container to gotoBadge
 * through a debouncing listener. unbind clears them and may run only once; a second call throws.
 */
package com.kk.lq.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class MissionPage_ViewBinding implements Unbinder {
  private MissionPage target;

  /**
   * Kept so unbind can detach the badge click listener.
   */
  private View badgeView;

  public MissionPage_ViewBinding(final MissionPage target, View source) {
    this.target = target;

    View view;
    target.missionListView = Utils.findRequiredViewAsType(source, R.id.missionList, "field 'missionListView'", MissionListView.class);
    target.starTV = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'starTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_badge, "method 'gotoBadge'");
    badgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBadge();
      }
    });
  }

  @Override
  public void unbind() {
    MissionPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.missionListView = null;
    target.starTV = null;

    badgeView.setOnClickListener(null);
    badgeView = null;
  }
}
