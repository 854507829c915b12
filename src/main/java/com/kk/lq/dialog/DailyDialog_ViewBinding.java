/*
 * Connects DailyDialog's btn_ok to clickOK through a debounced listener and undoes that in unbind,
 * which may run only once per binding.
 */
package com.kk.lq.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class DailyDialog_ViewBinding implements Unbinder {
  private DailyDialog target;

  private View okView;

  public DailyDialog_ViewBinding(final DailyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickOK'");
    okView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a quick double tap calls clickOK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOK();
      }
    });
  }

  @Override
  public void unbind() {
    DailyDialog viewBinding = target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (viewBinding == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
