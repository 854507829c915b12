// Stand-in for the list adapter library: an adapter whose rows use a layout chosen by the item's own type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    /** Registers the row layout for items whose getItemType() returns this type. */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int itemType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected int layoutFor(int viewType) {
        int layout = layouts.get(viewType, 0);
        // An unregistered type throws here; the library returns a not-found layout id and fails
        // only when it inflates that id.
        if (layout == 0) {
            throw new IllegalStateException("No layout registered for item type " + viewType);
        }
        return layout;
    }
}
