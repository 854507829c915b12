/*
 * Shows a statistics dialog whose five text fields are filled once, in the constructor, from
 * GameManager's current PuzzleProgress. The values are not updated while the dialog is open; each
 * call to showStatistics builds a new dialog with fresh values.
 */
package com.kk.lq.statistics;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;

import org.qq.alib.dialog.ScaleDialog;

public class StatisticsDialog extends ScaleDialog
{
	@BindView(R.id.tv_solved)
	TextView solvedTV;
	@BindView(R.id.tv_hint_used)
	TextView hintUsedTV;
	@BindView(R.id.tv_user_level)
	TextView userLevelTV;
	@BindView(R.id.tv_user_score)
	TextView userScoreTV;
	@BindView(R.id.tv_current_streak)
	TextView currentStreakTV;

	public StatisticsDialog(Context context)
	{
		super(context);
		ButterKnife.bind(this);

		PuzzleProgress state = GameManager.getInstance().getGameState();
		// Shows solved levels over total levels; for example, 12 done out of 300 gives "12/300".
		solvedTV.setText(state.countDoneAll() + "/" + state.levelCountAll());
		// Concatenating with "" turns the number into text, because a bare int would call
		// setText(int), which treats it as a string resource id.
		hintUsedTV.setText("" + state.getHintsUsed());
		userLevelTV.setText("" + state.countUnlockedGroupsAll());
		userScoreTV.setText("" + state.sumUnlockedCounts());
		currentStreakTV.setText("" + state.totalCompleted());
	}

	public static void showStatistics(Context context)
	{
		final StatisticsDialog dialog = new StatisticsDialog(context);
		dialog.show();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.d_statistics;
	}

	@OnClick(R.id.iv_close)
	void doClose()
	{
		dismiss();
	}
}
