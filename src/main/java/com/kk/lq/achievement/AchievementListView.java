package com.kk.lq.achievement;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.a.a.a.a.b_2;
import com.a.a.a.a.c_2;
import com.veltetor.app.App;
import com.kk.lq.level.Achievement;

import java.util.List;

import org.qq.alib.list.DataListView;
import org.qq.alib.list.DataListener;

/**
 * Vertical achievement list whose rows come only from getInitialData. Loading, clicks and long
 * clicks do nothing.
 */
public class AchievementListView extends DataListView<Achievement, c_2> {
    private AchievementAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DataListener<Achievement> listener;

    public AchievementListView(Context context) {
        super(context);
        setupList();
    }

    public AchievementListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupList();
    }

    public AchievementListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupList();
    }

    /**
     * Adapter, layout manager and listener are created on first request and reused afterwards, so
     * each getter always returns the same instance.
     */
    @Override
    public b_2<Achievement, c_2> getAdapter() {
        if(adapter == null) {
            adapter = new AchievementAdapter();
        }
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if(layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        }
        return layoutManager;
    }

    @Override
    public DataListener<Achievement> getListener() {
        if(listener == null) {
            listener = new DataListener<Achievement>() {

                @Override
                public void onReady() {

                }
            };
        }
        return listener;
    }

    @Override
    public List<Achievement> getInitialData() {
        // Rows come straight from App.getCategories(). Nothing is added later, since loadData is
        // empty.
        return App.getInstance().getCategories();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getStatusPosition(int status) {
        // Every status maps to position 0.
        return 0;
    }

    @Override
    public boolean onItemChildLongClick(b_2 adapter, View view, int position) {
        return false;
    }

    @Override
    public void onItemChildClick(b_2 adapter, View view, int position) {

    }

    @Override
    public void onItemClick(b_2 adapter, View view, int position) {

    }

    @Override
    public int getEmptyLayoutId() {
        // Returns -1 rather than a layout resource, so no empty-state layout is supplied.
        return -1;
    }
}
