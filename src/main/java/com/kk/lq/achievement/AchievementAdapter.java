package com.kk.lq.achievement;

import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.a.a.b_2;
import com.a.a.a.a.c_2;
import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

/**
 * Fills one i_achievement_item row per Achievement with its icon, title and "solved/total" text.
 */
public class AchievementAdapter extends b_2<com.kk.lq.level.Achievement, c_2> {

    public AchievementAdapter() {
        super(R.layout.i_achievement_item);
    }

    /**
     * Icon and text read game state on each bind, so a rebound row shows current progress.
     */
    @Override
    protected void a(c_2 helper, com.kk.lq.level.Achievement item) {
        ((ImageView) helper.d(R.id.iv_icon)).setImageResource(item.getIconRes());
        ((TextView) helper.d(R.id.tv_title)).setText(item.getTitle());
        ((TextView) helper.d(R.id.tv_info)).setText(item.getProgressText());
    }
}
