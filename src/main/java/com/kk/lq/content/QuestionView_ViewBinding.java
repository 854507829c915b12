/*
 * Wires QuestionView's layout: it finds the logo, both hint icons and the four option views, and
 * attaches debounced click listeners that call the matching QuestionView handlers. The iv_hint,
 * iv_info1 and iv_info2 views keep no QuestionView field; this class holds them only so unbind can
 * detach their listeners. unbind clears the target's fields and every listener, and throws if it
 * is called twice.
 */
package com.kk.lq.content;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.view.LogoView;
import com.kk.lq.view.OptionView;

public class QuestionView_ViewBinding implements Unbinder {
  private QuestionView target;

  private View freeHintView;
  private View moreHintView;
  private View hintView;
  private View info1View;
  private View info2View;

  public QuestionView_ViewBinding(final QuestionView target, View source) {
    this.target = target;

    target.logoView = Utils.findRequiredViewAsType(source, R.id.logoView, "field 'logoView'", LogoView.class);

    // One lookup serves both the freeHintIV field and its click handler, so the view must exist
    // and must be an ImageView.
    View freeHint = Utils.findRequiredView(source, R.id.iv_free_hint, "field 'freeHintIV' and method 'clickFreeHint'");
    target.freeHintIV = Utils.castView(freeHint, R.id.iv_free_hint, "field 'freeHintIV'", ImageView.class);
    freeHintView = freeHint;
    freeHintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFreeHint();
      }
    });

    View moreHint = Utils.findRequiredView(source, R.id.iv_more_hint, "field 'moreHintIV' and method 'clickMoreHint'");
    target.moreHintIV = Utils.castView(moreHint, R.id.iv_more_hint, "field 'moreHintIV'", ImageView.class);
    moreHintView = moreHint;
    moreHintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMoreHint();
      }
    });

    // Held only here, because QuestionView needs this view solely for clickHint.
    hintView = Utils.findRequiredView(source, R.id.iv_hint, "method 'clickHint'");
    hintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHint();
      }
    });

    info1View = Utils.findRequiredView(source, R.id.iv_info1, "method 'showInfo1'");
    info1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfo1();
      }
    });

    info2View = Utils.findRequiredView(source, R.id.iv_info2, "method 'showInfo2'");
    info2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfo2();
      }
    });

    // The array order option1 to option4 sets the indices 0 to 3 that QuestionView uses for option
    // picks and answers.
    target.optionTVList = Utils.arrayOf(new OptionView[]{
        Utils.findRequiredViewAsType(source, R.id.option1, "field 'optionTVList'", OptionView.class),
        Utils.findRequiredViewAsType(source, R.id.option2, "field 'optionTVList'", OptionView.class),
        Utils.findRequiredViewAsType(source, R.id.option3, "field 'optionTVList'", OptionView.class),
        Utils.findRequiredViewAsType(source, R.id.option4, "field 'optionTVList'", OptionView.class)
    });
  }

  @Override
  public void unbind() {
    QuestionView target = this.target;
    // The target is taken and nulled first, so a repeated unbind fails here before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoView = null;
    target.freeHintIV = null;
    target.moreHintIV = null;
    target.optionTVList = null;

    // Detaching the listeners stops taps on this layout from reaching a target whose fields are
    // now null.
    freeHintView.setOnClickListener(null);
    freeHintView = null;
    moreHintView.setOnClickListener(null);
    moreHintView = null;
    hintView.setOnClickListener(null);
    hintView = null;
    info1View.setOnClickListener(null);
    info1View = null;
    info2View.setOnClickListener(null);
    info2View = null;
  }
}
