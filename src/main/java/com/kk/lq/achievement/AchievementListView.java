/*
 * Vertical RecyclerView list of achievements built on DataListView. The base class gets its
 * adapter, layout manager and listener through the overridden getters, each created on first call
 * and then reused, and it takes its rows from App's getCategories. Paging, status rows and item
 * clicks are all no-ops here, so the list only shows what getInitialData returns.
 */
package com.kk.lq.achievement;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltetor.app.App;
import com.kk.lq.level.Achievement;

import java.util.List;

import org.qq.alib.list.DataListView;
import org.qq.alib.list.DataListener;

public class AchievementListView extends DataListView<Achievement, BaseViewHolder> {
    private AchievementAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DataListener<Achievement> listener;

    public AchievementListView(Context context) {
        super(context);
        // Each constructor ends with setupList, so the list is set up however the view is created.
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

    @Override
    public BaseQuickAdapter<Achievement, BaseViewHolder> getAdapter() {
        // Created lazily and kept, so every caller gets the same adapter instance.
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
        // The whole list comes from here; loadData below adds nothing further.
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
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves the long click unhandled.
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public int getLoadAnimationType() {
        // Returns -1, so rows appear without a load animation.
        return -1;
    }
}
