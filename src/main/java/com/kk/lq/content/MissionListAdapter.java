/*
 * Fills a list of Level items through BaseMultiItemQuickAdapter. Item type 0 gets the mission
 * layout and is filled by bindMission, and type 1 gets the label layout and is left as inflated. A
 * mission row's look depends on whether the level is unlocked and passed, how many logos are still
 * open, and whether a retry timer is running. For a finished, unpassed level, the row registers a
 * callback on the Level that rewrites the button text on every tick and on finish. Button clicks
 * reach the adapter's child-click listener.
 */
package com.kk.lq.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;
import com.kk.lq.level.Level;
import org.qq.alib.core.ResourceHelper;
import org.qq.alib.thread.MainThreadPoster;

public class MissionListAdapter extends BaseMultiItemQuickAdapter<Level, BaseViewHolder> {

	public MissionListAdapter() {
		// Starts with no items; the list is supplied later.
		super(null);

		addItemType(1, R.layout.i_label_more);
		addItemType(0, R.layout.i_mission);
	}

	@Override
	protected void convert(BaseViewHolder helper, Level level) {

		// Item types other than 0 and 1 bind nothing.
		switch (level.getItemType()) {
			case 0:
				bindMission(helper, level);
				break;

			case 1:
				bindLabel(helper, level);
				break;
		}
	}

	private void bindMission(BaseViewHolder helper, Level level) {

		boolean passed = level.isPassed();
		boolean playable = level.isUnlocked();

		ImageView iconView = helper.getView(R.id.iv_icon);
		// Locked levels are dimmed to 40% opacity.
		iconView.setAlpha(playable ? 1.0f : 0.4f);
		iconView.setImageResource(level.getIconRes());

		TextView titleTV = helper.getView(R.id.tv_title);
		titleTV.setTextColor(ResourceHelper.getInstance().getColor(playable ? R.color.colorMissionUnlock : R.color.colorMissionLock));
		// The index is zero-based, so index 0 is shown as "Level 1".
		titleTV.setText("Level " + (level.getIndex() + 1));

		TextView descTV = helper.getView(R.id.tv_desc);
		descTV.setTextColor(ResourceHelper.getInstance().getColor(playable ? R.color.colorMissionUnlock : R.color.colorMissionLock));
		descTV.setText("Logos:" + level.getQuestionCount());

		LinearLayout optionLL = helper.getView(R.id.ll_option);
		// The option area shows only for playable levels, and the lock icon only for locked ones.
		optionLL.setVisibility(playable ? View.VISIBLE : View.GONE);

		ImageView lockIV = helper.getView(R.id.iv_lock);
		lockIV.setVisibility(playable ? View.GONE : View.VISIBLE);
		// The row's button remembers its level, so a recycled row ignores the old level's timer.
		helper.getView(R.id.tv_option).setTag(level);

		if (playable) {

			final TextView option = helper.getView(R.id.tv_option);
			final ImageView starIV = helper.getView(R.id.iv_star);
			TextView resultTV = helper.getView(R.id.tv_result);

			option.setVisibility(passed ? View.GONE : View.VISIBLE);
			starIV.setVisibility(passed ? View.VISIBLE : View.GONE);

			// The open count is the number of logos still unanswered. For example, with 30
			// questions and 30 open the button reads "Play", and with 12 open it reads "Continue"
			// and the row shows "12 Logos Left".
			final int rounds = level.getOpenCount();
			if (rounds > 0) {
				option.setText(rounds == level.getQuestionCount() ? "Play" : "Continue");

				resultTV.setTextColor(ResourceHelper.getInstance().getColor(R.color.colorMissionUnlock));
				resultTV.setText(rounds + " Logos Left");
			}
			else {
				resultTV.setTextColor(ResourceHelper.getInstance().getColor(R.color.colorScore));
				resultTV.setText("Result:" + level.getProgressPercent() + "%");

				if (!passed) {
					// While the level's timer runs, the button shows the remaining time; otherwise
					// it offers a retry.
					option.setText(level.isTimerRunning() ? App.getInstance().formatTime(level.getRemainingTime()) : "Retry");

					// The callback captures this row's views and level, and the tag check inside
					// it keeps a reused row from being overwritten.
					level.setCallback(new PageListener() {
						@Override
						public void onTick() {
							// Both callback updates are posted through MainThreadPoster before
							// touching the TextView, and skipped once the row shows another level.
							MainThreadPoster.getInstance().post(new Runnable() {
								@Override
								public void run() {
									if (option.getTag() == level) option.setText(App.getInstance().formatTime(level.getRemainingTime()));
								}
							});
						}

						@Override
						public void onFinish() {
							MainThreadPoster.getInstance().post(new Runnable() {
								@Override
								public void run() {
									if (option.getTag() == level) option.setText("Retry");
								}
							});
						}
					});
				}
			}
		}

		// Taps on the button are delivered through the adapter's item-child-click listener, which
		// can read the Level from the button's tag.
		helper.addOnClickListener(R.id.tv_option);
	}

	/**
	 * Label rows get no data; their layout is shown as inflated.
	 */
	private void bindLabel(BaseViewHolder helper, Level level) {
	}
}
