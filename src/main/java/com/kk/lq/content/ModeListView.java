/*
 * Vertical list of level groups on the mode page, filled once from App's levels as its initial
 * data. A tap on an unlocked group hands it to ModePage.selectMode. A tap on a locked group shows
 * a snack with the score needed. Child clicks and long clicks do nothing.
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
import com.kk.lq.level.LevelGroup;

import java.util.List;

import org.qq.alib.list.DataListener;
import org.qq.alib.list.DataListView;

public class ModeListView extends DataListView<LevelGroup, BaseViewHolder> {

    /**
     * The adapter, layout manager and listener are each created on first request by their getters.
     */
    private ModeListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DataListener<LevelGroup> listener;
    private ModePage modePage;

    public ModeListView(Context context) {
        super(context);
        setupList();
    }

    public ModeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupList();
    }

    public ModeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupList();
    }

    @Override
    public DataListener<LevelGroup> getListener() {
        if (listener == null) {
            listener = new DataListener<LevelGroup>() {
                @Override
                public void onReady() {
                }
            };
        }
        return listener;
    }

    @Override
    public BaseQuickAdapter<LevelGroup, BaseViewHolder> getAdapter() {
        if (adapter == null) {
            adapter = new ModeListAdapter();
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
    public List<LevelGroup> getInitialData() {
        // The list's only data source, since loadData does nothing.
        return App.getApp().getLevels();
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
        return 3;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LevelGroup group = getAdapter().getItem(position);
        // A locked group shows its unlock score as the score to reach instead of opening.
        if (group.isUnlocked()) {
            modePage.selectMode(group);
        } else {
            modePage.showSnack(String.format("Reach score %s to unlock!", group.getUnlockScore() + ""));
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // do nothing
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Must be set before any item tap, since both branches of onItemClick call it.
     */
    public void setModePage(ModePage modePage) {
        this.modePage = modePage;
    }
}
