// Stand-in for the list adapter library: a RecyclerView adapter over a list of items, one row layout, click listeners, an empty view and row animations.
package com.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class b_2<T, K extends c_2> extends RecyclerView.Adapter<K> {

    /** Tapping a child registered with c_2.c(id). */
    public interface a_2 {
        void onItemChildClick(b_2 adapter, View view, int position);
    }

    /** Tapping a row. */
    public interface b_3 {
        void onItemClick(b_2 adapter, View view, int position);
    }

    /** Long-pressing a registered child; true when consumed. */
    public interface c {
        boolean onItemChildLongClick(b_2 adapter, View view, int position);
    }

    /** View type of the single row that holds the empty view while there are no items. */
    private static final int EMPTY_VIEW = Integer.MIN_VALUE;

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;
    private View emptyView;
    private boolean fillEmpty = true;
    private boolean firstOnly = true;
    private int animationType;
    private int lastAnimated = -1;
    private b_3 itemClickListener;
    a_2 childClickListener;
    c childLongClickListener;

    public b_2(int layoutResId) {
        this(layoutResId, null);
    }

    protected b_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    /** Fills one row with its item. */
    protected abstract void a(K helper, T item);

    /** The view type of the item at this position (one type unless a subclass says otherwise). */
    protected int itemType(int position) {
        return 0;
    }

    /** The row layout for a view type. */
    protected int layoutFor(int viewType) {
        return layoutResId;
    }

    /** Replaces all items (null means none). */
    public void a(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : new ArrayList<T>(newData);
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    /** Appends items after the current ones. */
    public void a(Collection<? extends T> more) {
        if (more != null) data.addAll(more);
        notifyDataSetChanged();
    }

    /** The item at this position, or null outside the list. */
    public T g(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** The items shown, in order (never null). */
    public List<T> i() {
        return data;
    }

    /** Binds the adapter to this RecyclerView and sets itself as its adapter. */
    public void c(RecyclerView view) {
        recyclerView = view;
        if (view.getAdapter() != this) view.setAdapter(this);
    }

    public void a(b_3 listener) {
        itemClickListener = listener;
    }

    public void a(a_2 listener) {
        childClickListener = listener;
    }

    public void a(c listener) {
        childLongClickListener = listener;
    }

    /** Whether rows animate only the first time they appear (true, the default) or every time. */
    public void a(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    /** Whether the empty view is stretched to the list's height (true, the default) or keeps its own height. */
    public void b(boolean fill) {
        fillEmpty = fill;
    }

    /** How rows appear: 1 fades them in, 3 slides them up from below; anything else shows them at once. */
    public void i(int animationType) {
        this.animationType = animationType;
    }

    /** Shows this layout, inflated against parent, while there are no items; 0 (no resource) removes it. */
    public void a(int layoutResId, ViewGroup parent) {
        emptyView = layoutResId == 0 ? null
                : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        notifyDataSetChanged();
    }

    private boolean showingEmpty() {
        return data.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        return showingEmpty() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showingEmpty() ? EMPTY_VIEW : itemType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == EMPTY_VIEW ? new FrameLayout(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(layoutFor(viewType), parent, false);
        final K holder = (K) new c_2(view);
        holder.adapter = this;
        if (viewType != EMPTY_VIEW) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(b_2.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            a(holder, data.get(position));
            return;
        }
        FrameLayout box = (FrameLayout) holder.itemView;
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fillEmpty ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        if (emptyView.getParent() != box) {
            if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            box.removeAllViews();
            box.addView(emptyView);
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        int position = holder.getLayoutPosition();
        if (holder.getItemViewType() == EMPTY_VIEW || (firstOnly && position <= lastAnimated)) return;
        lastAnimated = Math.max(lastAnimated, position);
        View row = holder.itemView;
        if (animationType == 1) {
            row.setAlpha(0f);
            row.animate().alpha(1f).setDuration(300).start();
        } else if (animationType == 3) {
            row.setTranslationY(row.getHeight() > 0 ? row.getHeight() : 100);
            row.animate().translationY(0f).setDuration(300).start();
        }
    }
}
