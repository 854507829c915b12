// Stand-in for the list adapter library: an adapter whose rows use a layout chosen by the item's own type.
package com.a.a.a.a;

import android.util.SparseIntArray;

import java.util.List;

// Inside this class body the simple name a_2 means the inherited listener interface b_2.a_2, so
// the item interface is always written in full.
public abstract class a_2<T extends com.a.a.a.a.b.a_2, K extends c_2> extends b_2<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public a_2(List<T> data) {
        super(0, data);
    }

    /** Registers the row layout for items whose a() returns this type. */
    protected void b(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int itemType(int position) {
        return g(position).a();
    }

    @Override
    protected int layoutFor(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("No layout registered for item type " + viewType);
        }
        return layout;
    }
}
