/*
 * Binds StatisticsDialog's five TextView fields and its close button from the dialog layout. Every
 * lookup is required and typed, so a missing id or a view of the wrong type makes the bind fail.
 * The close button gets a debouncing listener that calls doClose.
 */
package com.kk.lq.statistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class StatisticsDialog_ViewBinding implements Unbinder
{

	private StatisticsDialog target;

	public StatisticsDialog_ViewBinding(final StatisticsDialog target, View source)
	{
		this.target = target;

		// These assignments finish inside ButterKnife.bind, before the dialog constructor's
		// setText calls read the fields.
		target.solvedTV = Utils.findRequiredViewAsType(source, R.id.tv_solved, "field 'solvedTV'", TextView.class);

		target.hintUsedTV = Utils.findRequiredViewAsType(source, R.id.tv_hint_used, "field 'hintUsedTV'", TextView.class);

		target.userLevelTV = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'userLevelTV'", TextView.class);

		target.userScoreTV = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'userScoreTV'", TextView.class);

		target.currentStreakTV = Utils.findRequiredViewAsType(source, R.id.tv_current_streak, "field 'currentStreakTV'", TextView.class);

		View closeButton = Utils.findRequiredView(source, R.id.iv_close, "method 'doClose'");

		closeView = closeButton;
		closeButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.doClose();

			}
		});
	}

	private View closeView;

	@Override

	public void unbind()
	{

	}
}
