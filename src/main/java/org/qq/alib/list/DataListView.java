/*
 * Hosts a RecyclerView inflated from a library layout and leaves the adapter, layout manager, data
 * source and status mapping to subclasses. A subclass calls setupList once its adapter is ready.
 * That wires the adapter to the list and routes its click callbacks to this view. It then either
 * shows the initial data, or shows status 1 and calls loadData. setData and setStatusView post
 * their work to the view's message queue, so a loader on another thread can call them and the
 * changes still apply on the UI thread.
 */
package org.qq.alib.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.qq.alib.R;

public abstract class DataListView<T, K extends BaseViewHolder> extends LinearLayout implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildLongClickListener {

    private ScheduledExecutorService executor;
    private RecyclerView recyclerView;

    /**
     * Each constructor inflates the shared layout directly into this LinearLayout and finds the
     * list by id; the list has no adapter until setupList runs.
     */
    public DataListView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ll_data_based_list, this);
        recyclerView = findViewById(R.id.data_list);
    }

    public DataListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ll_data_based_list, this);
        recyclerView = findViewById(R.id.data_list);
    }

    public DataListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ll_data_based_list, this);
        recyclerView = findViewById(R.id.data_list);
    }

    /**
     * Creates a ten-thread scheduled pool on first use and returns that same pool afterwards.
     */
    private ScheduledExecutorService getScheduledExecutor() {
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(10);
        }
        return executor;
    }

    public abstract void loadData();
    public abstract int getStatusPosition(int status);

    /**
     * With refresh true the adapter's data is replaced; with false the items are appended after
     * the existing ones. getAdapter() is evaluated inside the posted Runnable, so it must keep
     * returning the same adapter instance.
     */
    public void setData(final List<T> data, final boolean refresh) {
        post(new Runnable() {
            @Override
            public void run() {
                if (refresh) getAdapter().setNewData(data);
                else getAdapter().addData(data);
            }
        });
    }

    public abstract int getLoadAnimationType();

    public abstract List<T> getInitialData();

    /**
     * Must run only once the subclass can return its adapter, layout manager, initial data and
     * listener, since all of them are fetched here.
     */
    protected void setupList() {
        recyclerView.setLayoutManager(getLayoutManager());
        //set adapter
        getAdapter().bindToRecyclerView(recyclerView);
        getAdapter().setOnItemClickListener(this);
        getAdapter().setOnItemChildClickListener(this);
        getAdapter().setOnItemChildLongClickListener(this);
        // With false, the item animation is not limited to each item's first appearance.
        getAdapter().isFirstOnly(false);
        int animationType = getLoadAnimationType();
        // -1 means no load animation.
        if (animationType != -1) {
            getAdapter().setEmptyFillsList(false);
            getAdapter().openLoadAnimation(animationType);
        }
        recyclerView.setAdapter(getAdapter());
        List<T> initialData = getInitialData();
        // Null and empty initial data are treated alike: status 1 is shown, and loadData is
        // expected to deliver items later through setData.
        if (initialData == null || initialData.isEmpty()) {
            setStatusView(1);
            loadData();
        } else {
            setData(initialData, true);
        }
        // setData and setStatusView only posted their work, so onReady fires before the initial
        // items or the status view reach the adapter. getListener() is used without a null check
        // and must return a listener.
        getListener().onReady();
    }

    public abstract BaseQuickAdapter<T, K> getAdapter();
    public abstract RecyclerView.LayoutManager getLayoutManager();
    protected RecyclerView getListView() {
        return recyclerView;
    }
    public abstract DataListener<T> getListener();
    /**
     * The position is resolved through getStatusPosition on the UI thread; a result of -1 leaves
     * the current empty view in place.
     */
    protected void setStatusView(final int status) {
        post(new Runnable() {
            @Override
            public void run() {
                int pos = getStatusPosition(status);
                if (pos != -1) getAdapter().setEmptyView(pos, DataListView.this);
            }
        });
    }
}
