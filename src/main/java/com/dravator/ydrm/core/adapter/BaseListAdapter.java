/*
 * Adds updateData to MultiTypeAdapter for paged list screens; it passes the refresh flag and the
 * page to the inherited setData.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;

import java.util.List;

/**
 * List adapter over the shared item types of MultiTypeAdapter, filled page by page with updateData.
 */
public class BaseListAdapter<T> extends MultiTypeAdapter<T> {
    public BaseListAdapter(Context context) {
        super(context);
    }

    /**
     * Page 1 (refresh) replaces the rows, later pages append.
     */
    public void updateData(boolean refresh, List<T> list) {
        setData(refresh, list);
    }
}
