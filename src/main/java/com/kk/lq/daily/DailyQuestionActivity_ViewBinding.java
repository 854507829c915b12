/*
 * Connects DailyQuestionActivity's annotated fields and click methods to views in its layout. The
 * constructor finds the hint and logo views and gives each option and the close button a
 * DebouncingOnClickListener that calls the matching click method. It also fills the option array
 * in option1 to option4 order, so array positions match chooseOption's indexes 0 to 3. unbind
 * clears the fields and listeners and may run only once.
 */
package com.kk.lq.daily;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.view.LogoView;
import com.kk.lq.view.MultiTextView;
import com.kk.lq.view.OptionView;

public class DailyQuestionActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which uses it to detect a second call.
	 */
	private DailyQuestionActivity target;

	/**
	 * Kept so unbind can detach their click listeners.
	 */
	private View option1View;
	private View option2View;
	private View option3View;
	private View option4View;
	private View closeView;

	public DailyQuestionActivity_ViewBinding(DailyQuestionActivity target, View source) {
		this.target = target;

		// Throws if the view is missing or has another type; the text names the field in the
		// error.
		target.hintTV = Utils.findRequiredViewAsType(source, R.id.mtv_hint, "field 'hintTV'", MultiTextView.class);
		target.logoView = Utils.findRequiredViewAsType(source, R.id.logoView, "field 'logoView'", LogoView.class);

		option1View = Utils.findRequiredView(source, R.id.option1, "method 'clickOption1'");
		// The debouncing listener suppresses repeated clicks that arrive in quick succession.
		option1View.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View source) {
				target.clickOption1();
			}
		});

		option2View = Utils.findRequiredView(source, R.id.option2, "method 'clickOption2'");
		option2View.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View source) {
				target.clickOption2();
			}
		});

		option3View = Utils.findRequiredView(source, R.id.option3, "method 'clickOption3'");
		option3View.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View source) {
				target.clickOption3();
			}
		});

		option4View = Utils.findRequiredView(source, R.id.option4, "method 'clickOption4'");
		option4View.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View source) {
				target.clickOption4();
			}
		});

		closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
		closeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View source) {
				target.clickClose();
			}
		});

		// The order here fixes which view sits at each index of optionTVList.
		target.optionTVList = Utils.arrayOf(new OptionView[]{
				Utils.findRequiredViewAsType(source, R.id.option1, "field 'optionTVList'", OptionView.class),
				Utils.findRequiredViewAsType(source, R.id.option2, "field 'optionTVList'", OptionView.class),
				Utils.findRequiredViewAsType(source, R.id.option3, "field 'optionTVList'", OptionView.class),
				Utils.findRequiredViewAsType(source, R.id.option4, "field 'optionTVList'", OptionView.class)
		});
	}

	@Override
	public void unbind() {
		DailyQuestionActivity target = this.target;
		// A second unbind throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.hintTV = null;
		target.logoView = null;
		target.optionTVList = null;

		// Removing the listeners stops the views from keeping references to the activity.
		option1View.setOnClickListener(null);
		option1View = null;
		option2View.setOnClickListener(null);
		option2View = null;
		option3View.setOnClickListener(null);
		option3View = null;
		option4View.setOnClickListener(null);
		option4View = null;
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
