/*
 * Stores an item's sub items and its expanded flag for the adapter's expand and collapse. The sub
 * list stays null until setSubItems or the first addSubItem, and getSubItem returns null for any
 * index outside it.
 */
package com.dravator.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** Holds the sub items and the expanded flag of an expandable item. */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() { return mExpandable; }

    @Override
    public void setExpanded(boolean expanded) { mExpandable = expanded; }

    @Override
    public List<T> getSubItems() { return mSubItems; }

    /**
     * The list is kept as given, so later changes the caller makes to it change what expand shows.
     */
    public void setSubItems(List<T> list) { mSubItems = list; }

    public T getSubItem(int position) {
        return mSubItems != null && position >= 0 && position < mSubItems.size() ? mSubItems.get(position) : null;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) mSubItems = new ArrayList<>();
        mSubItems.add(subItem);
    }
}
