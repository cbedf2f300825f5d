/*
 * Contract for items whose getItemType value picks the row layout.
 */
package com.dravator.library.adapter.base.entity;

/** An item of a multi-type list: its type picks the layout. */
public interface MultiItemEntity {
    int getItemType();
}
