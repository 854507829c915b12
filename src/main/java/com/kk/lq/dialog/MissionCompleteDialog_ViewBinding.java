/*
 * Fills MissionCompleteDialog's six view fields by id, with a type check, and wires btn_next to
 * clickNext through a debounced listener. unbind reverses both once: it nulls the fields and
 * detaches the listener, and a second call throws.
 */
package com.kk.lq.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class MissionCompleteDialog_ViewBinding implements Unbinder {
  private MissionCompleteDialog target;

  private View nextView;

  public MissionCompleteDialog_ViewBinding(MissionCompleteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIV'", ImageView.class);
    target.statusIV = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'statusIV'", ImageView.class);
    target.percentTV = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'percentTV'", TextView.class);
    target.progressTV = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'progressTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
    target.starLL = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'starLL'", LinearLayout.class);
    // btn_next has no field in the dialog, so nextView is the only reference kept for detaching
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'clickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  public void unbind() {
    MissionCompleteDialog viewBinding = target;
    if (viewBinding == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated call hit the throw above.
    target = null;

    viewBinding.iconIV = null;
    viewBinding.statusIV = null;
    viewBinding.percentTV = null;
    viewBinding.progressTV = null;
    viewBinding.titleTV = null;
    viewBinding.starLL = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
