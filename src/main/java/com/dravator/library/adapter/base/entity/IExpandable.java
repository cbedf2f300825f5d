/*
 * Contract an item meets so the adapter can show or hide its sub items below it.
 */
package com.dravator.library.adapter.base.entity;

import java.util.List;

/** An item whose sub items the adapter shows below it when expanded. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
