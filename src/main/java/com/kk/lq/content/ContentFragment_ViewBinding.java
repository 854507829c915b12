/*
 * Fills ContentFragment's view fields from the inflated root and wires clicks on the hint counter
 * and the add-hint button to the fragment's handlers. Each required lookup throws when the id is
 * missing or the view has another type. Debouncing listeners drop rapid repeat clicks. unbind
 * clears the fields and listeners and may run only once.
 */
package com.kk.lq.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.view.MultiTextView;

import org.qq.alib.view.StaticViewPager;

public class ContentFragment_ViewBinding implements Unbinder {
  private ContentFragment target;

  /**
   * Kept so unbind can detach the hint click listener.
   */
  private View hintView;

  private View addHintView;

  public ContentFragment_ViewBinding(final ContentFragment target, View source) {
    this.target = target;

    View view;
    target.tipIV = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'tipIV'", ImageView.class);
    target.contentRL = Utils.findRequiredViewAsType(source, R.id.rl_content_fragment, "field 'contentRL'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", StaticViewPager.class);
    target.doneMTV = Utils.findRequiredViewAsType(source, R.id.mtv_done, "field 'doneMTV'", MultiTextView.class);
    target.progressTV = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'progressTV'", TextView.class);
    // mtv_hint is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.mtv_hint, "field 'hintMTV' and method 'clickMtvHint'");
    target.hintMTV = Utils.castView(view, R.id.mtv_hint, "field 'hintMTV'", MultiTextView.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMtvHint();
      }
    });
    // Only a click target, with no field on the fragment.
    addHintView = Utils.findRequiredView(source, R.id.iv_hint_add, "method 'clickAddHint'");
    addHintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddHint();
      }
    });
  }

  @Override
  public void unbind() {
    ContentFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipIV = null;
    target.contentRL = null;
    target.viewPager = null;
    target.doneMTV = null;
    target.progressTV = null;
    target.hintMTV = null;

    hintView.setOnClickListener(null);
    hintView = null;
    addHintView.setOnClickListener(null);
    addHintView = null;
  }
}
