/*
 * Mission page: inflates p_mission, binds the mission list and the star counter, and passes
 * requests between the list and ContentFragment. showGroup fills the list and shows completed
 * sub-groups out of 26 for group 999 or 6 otherwise, the same sub-group counts CacheService uses.
 * setFragment must be called before openQuestion or showSnack.
 */
package com.kk.lq.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.achievement.AchievementDialog;
import com.kk.lq.level.Level;
import com.kk.lq.level.LevelGroup;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;

public class MissionPage extends LinearLayout {

    @BindView(R.id.missionList)
    MissionListView missionListView;
    @BindView(R.id.tv_stars)
    TextView starTV;

    private ContentFragment fragment;
    private Context context;

    public MissionPage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.p_mission, this);
        // Binding must come before setMissionPage, since it assigns missionListView.
        ButterKnife.bind(this);
        missionListView.setMissionPage(this);
        // Kept for opening the achievement dialog.
        this.context = context;
    }

    public MissionPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.p_mission, this);
        ButterKnife.bind(this);
        missionListView.setMissionPage(this);
        this.context = context;
    }

    public MissionPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.p_mission, this);
        ButterKnife.bind(this);
        missionListView.setMissionPage(this);
        this.context = context;
    }

    @OnClick(R.id.container_badge)
    void gotoBadge() {
        AchievementDialog.show(context);
    }

    public void refreshList() {
        missionListView.refreshMissions();
    }

    public void openQuestion(Level level) {
        fragment.openQuestion(level);
    }

    public void showGroup(final LevelGroup group) {
        missionListView.showGroup(group);
        // Posted so the label updates on the UI thread after the list. Example: 3 completed daily
        // sub-groups show "3/26".
        post(new Runnable() {
            @Override
            public void run() {
                final PuzzleProgress state = GameManager.getInstance().getGameState();
                int subTotal = group.groupId == 999 ? 26 : 6;
                starTV.setText("" + state.countCompletedGroupsOfType(group.groupId) + "/" + subTotal);
            }
        });
    }

    public void setFragment(ContentFragment fragment) {
        this.fragment = fragment;
    }

    public void showSnack(String msg) {
        fragment.showSnack(msg);
    }

}
