/*
 * Connects the settings layout to SettingDialog's click handlers. Each required view is looked up
 * in the source view, stored in a field, and given a debouncing listener that calls the matching
 * dialog method. All lookups happen in the constructor, so the layout must contain every id or
 * binding fails immediately.
 */
package com.kk.lq.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class SettingDialog_ViewBinding implements Unbinder
{

	private SettingDialog target;

	public SettingDialog_ViewBinding(final SettingDialog target, View source)
	{
		this.target = target;

		// The quoted text names the handler and appears in the failure message if the id is
		// missing from the layout.
		View closeButton = Utils.findRequiredView(source, R.id.iv_close, "method 'doClose'");

		closeView = closeButton;
		// A debouncing listener drops a second tap that arrives before the first has been handled,
		// so a double tap runs doClose once.
		closeButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.doClose();

			}
		});


		View view = Utils.findRequiredView(source, R.id.set_no_ad, "method 'removeAD'");

		noAdView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.removeAD();

			}
		});

		View view2 = Utils.findRequiredView(source, R.id.set_like_us, "method 'likeUs'");

		likeUsView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.likeUs();

			}
		});


		View view3 = Utils.findRequiredView(source, R.id.set_report, "method 'report'");

		reportView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.report();

			}
		});


		// resetGame shows its own confirmation dialog, so a click here only opens that prompt.
		View view4 = Utils.findRequiredView(source, R.id.set_reset, "method 'resetGame'");

		resetView = view4;
		view4.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.resetGame();
			}
		});
	}

	private View closeView;
	private View noAdView;
	private View likeUsView;
	private View reportView;
	private View resetView;

	@Override

	public void unbind()
	{

	}
}
