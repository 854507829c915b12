// Stand-in for the list adapter library: the item of a multi-type list, which names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The item's view type; a multi-type adapter picks the row layout registered for it. */
    int getItemType();
}
