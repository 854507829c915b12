/*
 * Shows the achievement list in a ScaleDialog with an optional tip strip. The tip's visibility
 * follows a flag on the App instance, and dismissing the tip clears that flag so later dialogs
 * open without it.
 */
package com.kk.lq.achievement;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;

import org.qq.alib.dialog.ScaleDialog;

public class AchievementDialog extends ScaleDialog {
    @BindView(R.id.achievementList) AchievementListView achievementListView;
    @BindView(R.id.ll_achievement_tip) LinearLayout tipLL;

    public AchievementDialog(Context context) {
        super(context);
        // Must run before tipLL is used below, since binding is what assigns both view fields and
        // the click handlers.
        ButterKnife.bind(this);
        // The tip shows only while App's showAchievementTip flag is true.
        tipLL.setVisibility(App.getInstance().showAchievementTip ? View.VISIBLE : View.GONE);
    }

    public static void show(Context context) {
        AchievementDialog dialog = new AchievementDialog(context);
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.d_achievement;
    }


    /*** EVENTS ***/

    @OnClick(R.id.btn_dismiss)
    void dismissTip() {
        // Clearing the shared flag, not just hiding the view, keeps the tip hidden in dialogs
        // opened later.
        App.getInstance().showAchievementTip = false;
        tipLL.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_close)
    void doClose() {
        dismiss();
    }
}
