/*
 * Lets one adapter show several row layouts. Subclasses register a layout per type with
 * addItemType, getItemViewType reads the type from the item, and the base class inflates
 * getLayoutId(viewType).
 */
package com.dravator.library.adapter.base;

import android.util.SparseIntArray;

import com.dravator.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** A BaseQuickAdapter whose items pick their layout by item type. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) { super(data); }

    protected void addItemType(int type, int layoutResId) { layouts.put(type, layoutResId); }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        // A position outside the data has no item, so it gets type -255 instead of a type read
        // from null.
        return item != null ? item.getItemType() : -255;
    }

    @Override
    protected int getLayoutId(int viewType) { return layouts.get(viewType); }
}
