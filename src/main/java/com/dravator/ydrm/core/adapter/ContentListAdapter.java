/*
 * Thin wrapper over BaseListAdapter that exposes its item-type and view-click setters under the
 * names the picker screens call; all row state and binding stay in the parent class.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;

/**
 * The content list of the clue/topic pickers: one item type at a time (setType), rows bound by
 * the MultiTypeAdapter holders.
 */
public class ContentListAdapter<T> extends BaseListAdapter<T> {
    public ContentListAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        setItemType(type);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        setViewClickListener(listener);
    }

    /**
     * Adds no methods, so any listener implementing it is simply a ViewClickListener.
     */
    public interface OnViewClickListener extends ViewClickListener {
    }
}
