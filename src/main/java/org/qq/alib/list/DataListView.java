package org.qq.alib.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.a.a.a.a.b_2;
import com.a.a.a.a.c_2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.qq.alib.R;

/**
 * RecyclerView wrapper. getAdapter() is called many times, so it must return the same instance
 * every time.
 */
public abstract class DataListView<T, K extends c_2> extends LinearLayout implements b_2.a_2, b_2.b_3, b_2.c {

    private ScheduledExecutorService executor;
    private RecyclerView recyclerView;

    public DataListView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ll_data_based_list, this);
        recyclerView = (RecyclerView) findViewById(R.id.data_list);
    }

    public DataListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ll_data_based_list, this);
        recyclerView = (RecyclerView) findViewById(R.id.data_list);
    }

    public DataListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ll_data_based_list, this);
        recyclerView = (RecyclerView) findViewById(R.id.data_list);
    }

    /**
     * Created on first use with 10 threads, then reused.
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
     * Posted so the adapter changes on the UI thread. The list is captured by reference, so edits
     * made before the post runs are seen.
     */
    public void setData(final List<T> data, final boolean refresh) {
        post(new Runnable() {
            @Override
            public void run() {
                if (refresh) getAdapter().a(data);
                else getAdapter().a((Collection) data);
            }
        });
    }

    public abstract int getEmptyLayoutId();

    public abstract List<T> getInitialData();

    /**
     * Call once the adapter, layout manager and listener are available. The layout manager is set
     * before the adapter.
     */
    protected void setupList() {
        recyclerView.setLayoutManager(getLayoutManager());
        //set adapter
        getAdapter().c(recyclerView);
        getAdapter().a((b_2.b_3) this);
        getAdapter().a((b_2.a_2) this);
        getAdapter().a((b_2.c) this);
        getAdapter().a(false);
        int emptyLayoutId = getEmptyLayoutId();
        // -1 means no empty view.
        if (emptyLayoutId != -1) {
            getAdapter().b(false);
            getAdapter().i(emptyLayoutId);
        }
        recyclerView.setAdapter(getAdapter());
        List<T> initialData = getInitialData();
        // With no initial data, status 1 is shown and loading starts. Otherwise the data is set as
        // a refresh.
        if (initialData == null || initialData.isEmpty()) {
            setStatusView(1);
            loadData();
        } else {
            setData(initialData, true);
        }
        // Runs in both branches, and before the posted data is applied. getListener() must not
        // return null.
        getListener().onReady();
    }

    public abstract b_2<T, K> getAdapter();
    public abstract RecyclerView.LayoutManager getLayoutManager();
    protected RecyclerView getListView() {
        return recyclerView;
    }
    public abstract DataListener<T> getListener();
    /**
     * Posted, so it runs after setupList has attached the adapter.
     */
    protected void setStatusView(final int status) {
        post(new Runnable() {
            @Override
            public void run() {
                int pos = getStatusPosition(status);
                // -1 from getStatusPosition means this status has no view.
                if (pos != -1) getAdapter().a(pos, DataListView.this);
            }
        });
    }
}
