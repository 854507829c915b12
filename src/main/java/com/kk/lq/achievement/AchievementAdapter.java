/*
 * Binds each Achievement row in a BaseQuickAdapter list: convert fills the icon, title and
 * progress text of the i_achievement_item layout from the item, so a row shows game progress as it
 * was when the row was bound.
 */
package com.kk.lq.achievement;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

public class AchievementAdapter extends BaseQuickAdapter<com.kk.lq.level.Achievement, BaseViewHolder> {

    public AchievementAdapter() {
        super(R.layout.i_achievement_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, com.kk.lq.level.Achievement item) {
        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(item.getIconRes());
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_info)).setText(item.getProgressText());
    }
}
