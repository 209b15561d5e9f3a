// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.util.MultiTypeDelegate),
// which no registry here serves; written from the app's callers, not from that library.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Tells a {@code BaseQuickAdapter} the view type of each item and, for each type, the layout id
 * that the adapter hands to {@code getItemView(layoutResId, parent)}.
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    /** The view type of {@code item}; it must have been registered. */
    protected abstract int getItemType(T item);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
        return this;
    }

    /** The view type of {@code data.get(position)}. */
    public final int typeOf(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** The layout id registered for {@code type}. */
    public final int layoutIdOf(int type) {
        int index = mLayouts.indexOfKey(type);
        if (index < 0) {
            throw new IllegalStateException("item type " + type + " is not registered");
        }
        return mLayouts.valueAt(index);
    }
}
