// Stand-in for the list adapter library: a RecyclerView adapter over a list of items, one row layout, click listeners, an empty view and row animations.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Tapping a child registered with BaseViewHolder.addOnClickListener(id). */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Tapping a row. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Long-pressing a registered child; true when consumed. */
    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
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
    private OnItemClickListener itemClickListener;
    OnItemChildClickListener childClickListener;
    OnItemChildLongClickListener childLongClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // Copies the caller's list here and in setNewData, so later changes to that list are not
        // shown; the library keeps the list it is given.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    /** Fills one row with its item. */
    protected abstract void convert(K helper, T item);

    /** The view type of the item at this position (one type unless a subclass says otherwise). */
    protected int itemType(int position) {
        return 0;
    }

    /** The row layout for a view type. */
    protected int layoutFor(int viewType) {
        return layoutResId;
    }

    /** Replaces all items (null means none). */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : new ArrayList<T>(newData);
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    /** Appends items after the current ones. */
    public void addData(Collection<? extends T> more) {
        if (more != null) data.addAll(more);
        notifyDataSetChanged();
    }

    /** The item at this position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** The items shown, in order (never null). */
    public List<T> getData() {
        return data;
    }

    /** Binds the adapter to this RecyclerView and sets itself as its adapter. */
    public void bindToRecyclerView(RecyclerView view) {
        recyclerView = view;
        // A second bind is accepted here; the library throws when the adapter is already bound to
        // a RecyclerView.
        if (view.getAdapter() != this) view.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    // Nothing here ever calls this listener, as BaseViewHolder has no addOnLongClickListener; in
    // the library, children registered that way report long presses to it.
    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        childLongClickListener = listener;
    }

    /** Whether rows animate only the first time they appear (true, the default) or every time. */
    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    /** Whether the empty view is stretched to the list's height (true, the default) or keeps its own height. */
    public void setEmptyFillsList(boolean fill) {
        fillEmpty = fill;
    }

    /** How rows appear: 1 fades them in, 3 slides them up from below; anything else shows them at once. */
    public void openLoadAnimation(int animationType) {
        // Types 2, 4 and 5, which scale rows in or slide them in from the left or right in the
        // library, show rows at once here.
        this.animationType = animationType;
    }

    /** Shows this layout, inflated against parent, while there are no items; 0 (no resource) removes it. */
    public void setEmptyView(int layoutResId, ViewGroup parent) {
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
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType != EMPTY_VIEW) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, data.get(position));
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
