/*
 * Vertical list of one group's levels. It starts empty and gets data only through showGroup. A tap
 * on an item is checked against lock, timer and passed state before the level is handed to
 * MissionPage, which routes it to the fragment's question page. A tap on the option button also
 * asks App to cache logos for the next four levels. refreshMissions clears every level's callback
 * and empties the list.
 */
package com.kk.lq.content;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;
import com.kk.lq.level.Level;
import com.kk.lq.level.LevelGroup;

import java.util.List;

import org.qq.alib.list.DataListener;
import org.qq.alib.list.DataListView;

public class MissionListView extends DataListView<Level, BaseViewHolder> {

    /**
     * The adapter, layout manager and listener are each created on first request by their getters.
     */
    private MissionListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DataListener<Level> listener;
    /**
     * Set through setMissionPage. Both click handlers call it.
     */
    private MissionPage missionPage;

    public MissionListView(Context context) {
        super(context);
        setupList();
    }

    public MissionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupList();
    }

    public MissionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupList();
    }

    @Override
    public DataListener<Level> getListener() {
        if (listener == null) {
            listener = new DataListener<Level>() {
                @Override
                public void onReady() {
                }
            };
        }
        return listener;
    }

    @Override
    public BaseQuickAdapter<Level, BaseViewHolder> getAdapter() {
        if (adapter == null) {
            adapter = new MissionListAdapter();
        }
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        }
        return layoutManager;
    }

    @Override
    public List<Level> getInitialData() {
        // No initial data: levels arrive only through showGroup.
        return null;
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getStatusPosition(int index) {
        // Index 1 maps to the loading layout; every other index returns -1.
        if (index == 1) {
            return R.layout.v_list_loading;
        }
        return -1;
    }

    @Override
    public int getLoadAnimationType() {
        return 1;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Level level = getAdapter().getItem(position);
        // The checks run in order: locked, then timer running, then already passed. Only a level
        // that clears all three opens. The locked message shows the level's unlock score as the score to
        // reach.
        if (!level.isUnlocked()) {
            missionPage.showSnack(String.format("Reach score %s to unlock!", level.getUnlockScore() + ""));
            return;
        }
        if (level.isTimerRunning()) {
            missionPage.showSnack("Counting, please wait!");
            return;
        }
        if (level.isPassed()) {
            missionPage.showSnack("You have already complete the mission!");
            return;
        }
        missionPage.openQuestion(level);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tv_option child reacts. It applies the same three checks as onItemClick but
        // shows no message when one fails. Example: for a level at index 2, logos are cached for
        // indexes 3, 4, 5 and 6 of the same group.
        if (view.getId() == R.id.tv_option) {
            Level level = getAdapter().getItem(position);
            if (level.isUnlocked() && !level.isPassed() && !level.isTimerRunning()) {
                missionPage.openQuestion(level);
                App.getApp().startLogoCache(level.getGroupId(),
                        level.getIndex() + 1, level.getIndex() + 2,
                        level.getIndex() + 3, level.getIndex() + 4);
            }
        }
    }

    public void showGroup(LevelGroup group) {
        // Replaces the whole list with the group's levels.
        getAdapter().setNewData(group.getLevels());
    }

    public void setMissionPage(MissionPage missionPage) {
        this.missionPage = missionPage;
    }

    public void refreshMissions() {
        // Posted to run after the current UI work. Callbacks are cleared on every level still
        // shown before the list is dropped.
        post(new Runnable() {
            @Override
            public void run() {
                for (Level level : getAdapter().getData()) {
                    level.clearCallback();
                }
                getAdapter().setNewData(null);
            }
        });
    }
}
