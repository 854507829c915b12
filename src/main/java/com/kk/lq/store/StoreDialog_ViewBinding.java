/*
 * Binds the store dialog's fourteen StoreItemView fields and its close button from the store
 * layout. Each lookup is required and typed, so a missing id or a view that is not a StoreItemView
 * fails during ButterKnife.bind. That happens before applyOwnedItems or the refresh timer can
 * touch those fields. Only the close button gets a click listener here, a debouncing one that
 * calls clickClose.
 */
package com.kk.lq.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.view.StoreItemView;

public class StoreDialog_ViewBinding implements Unbinder
{

	private StoreDialog target;

	public StoreDialog_ViewBinding(final StoreDialog target, View source)
	{
		this.target = target;

		// The quoted name appears in the failure message and points to the field that could not be
		// bound.
		target.n15MinSTIV = Utils.findRequiredViewAsType(source, R.id.stiv_15min, "field 'n15MinSTIV'", StoreItemView.class);

		target.dailySTIV = Utils.findRequiredViewAsType(source, R.id.stiv_daily, "field 'dailySTIV'", StoreItemView.class);

		target.buy60 = Utils.findRequiredViewAsType(source, R.id.stiv_60, "field 'buy60'", StoreItemView.class);

		target.buy150 = Utils.findRequiredViewAsType(source, R.id.stiv_150, "field 'buy150'", StoreItemView.class);

		target.buy400 = Utils.findRequiredViewAsType(source, R.id.stiv_400, "field 'buy400'", StoreItemView.class);

		target.buy1000 = Utils.findRequiredViewAsType(source, R.id.stiv_1000, "field 'buy1000'", StoreItemView.class);

		target.buy2200 = Utils.findRequiredViewAsType(source, R.id.stiv_2200, "field 'buy2200'", StoreItemView.class);

		target.popE = Utils.findRequiredViewAsType(source, R.id.stiv_pop_emoji, "field 'popE'", StoreItemView.class);

		target.nameA = Utils.findRequiredViewAsType(source, R.id.stiv_name_avatar, "field 'nameA'", StoreItemView.class);

		target.cleaner = Utils.findRequiredViewAsType(source, R.id.stiv_cleaner, "field 'cleaner'", StoreItemView.class);

		target.hiFont = Utils.findRequiredViewAsType(source, R.id.stiv_hi_font, "field 'hiFont'", StoreItemView.class);

		target.emojiM = Utils.findRequiredViewAsType(source, R.id.stiv_emoji_maker, "field 'emojiM'", StoreItemView.class);

		target.aniE = Utils.findRequiredViewAsType(source, R.id.stiv_ani_emoji, "field 'aniE'", StoreItemView.class);

		target.videoView = Utils.findRequiredViewAsType(source, R.id.stiv_watch_a_video, "field 'videoView'", StoreItemView.class);

		View closeButton = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");

		closeView = closeButton;
		// A debouncing listener drops a second tap that arrives before the first has been handled,
		// so each press dismisses the dialog only once.
		closeButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.clickClose();

			}

		});
	}

	private View closeView;

	@Override

	public void unbind()
	{

	}
}
