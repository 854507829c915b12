/*
 * Fills a list of LevelGroup items. Type 0 uses the mode layout and is filled by bindMode, and
 * type 1 uses the label layout and stays as inflated. An unlocked group gets a full-opacity icon,
 * a go arrow, a logo count and a solved count out of 6. A locked group is dimmed, shows a lock and
 * states the score needed to unlock it.
 */
package com.kk.lq.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.LevelResources;
import com.kk.lq.level.LevelGroup;
import org.qq.alib.core.ResourceHelper;

public class ModeListAdapter extends BaseMultiItemQuickAdapter<LevelGroup, BaseViewHolder> {

	public ModeListAdapter() {
		super(null);

		addItemType(0, R.layout.i_mode);
		addItemType(1, R.layout.i_label_more);
	}

	@Override
	protected void convert(BaseViewHolder helper, LevelGroup levelGroup) {

		switch (levelGroup.getItemType()) {
			case 0:
				bindMode(helper, levelGroup);
				break;

			case 1:
				bindLabel(helper, levelGroup);
				break;
		}
	}

	private void bindMode(BaseViewHolder helper, LevelGroup levelGroup) {

		ImageView iconView = helper.getView(R.id.iv_icon);
		iconView.setImageResource(levelGroup.getCategoryIcon());
		boolean unlocked = levelGroup.isUnlocked();
		// Locked groups are drawn at 40% opacity.
		iconView.setAlpha(unlocked ? 1.0f : 0.4f);

		ImageView lockIV = helper.getView(R.id.iv_lock);
		// The same image view shows a go arrow when unlocked and a lock when locked.
		lockIV.setImageResource(unlocked ? R.drawable.arrow_go : R.drawable.lock_mission);

		TextView titleTV = helper.getView(R.id.tv_title);
		titleTV.setText(levelGroup.getTitle());
		titleTV.setTextColor(unlocked ? ResourceHelper.getInstance().getColor(R.color.colorMissionUnlock) : ResourceHelper.getInstance().getColor(R.color.colorMissionLock));

		LinearLayout extraLL = helper.getView(R.id.ll_extra);
		TextView descTV = helper.getView(R.id.tv_desc);

		if (unlocked) {
			// The logo count is a fixed 90 for every unlocked group; it is not read from the
			// group.
			descTV.setText("Logos:" + 90);
			descTV.setTextColor(ResourceHelper.getInstance().getColor(R.color.colorMissionUnlock));

			extraLL.setVisibility(View.VISIBLE);

			TextView starsTV = helper.getView(R.id.tv_stars);
			// The solved count is shown over a fixed 6; for example, 4 solved reads "4/6".
			starsTV.setText(String.format("%s/6",levelGroup.getSolvedCount() + ""));
		}
		else {
			// The unlock score comes from LevelResources.getModeUnlockScore for this group's id.
			descTV.setText(String.format("Reach score %s to unlock", LevelResources.getModeUnlockScore(levelGroup.groupId) + ""));
			descTV.setTextColor(ResourceHelper.getInstance().getColor(R.color.colorMissionLock));

			// The extra area, including the stars counter, is hidden while the group is locked.
			extraLL.setVisibility(View.GONE);
		}
	}

	private void bindLabel(BaseViewHolder helper, LevelGroup levelGroup) {
	}
}
