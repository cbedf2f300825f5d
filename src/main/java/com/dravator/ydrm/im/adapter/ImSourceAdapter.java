/*
 * Lists a task's team resources in one of two layouts. The layout is picked by the list type, not
 * per item, so the whole list must hold one kind and setListType must match it.
 */
package com.dravator.ydrm.im.adapter;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.core.adapter.BaseMultiItemAdapter;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.dao.model.response.im.ImSourceInfo;
import com.dravator.ydrm.dao.model.response.work.ManuscriptBean;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.holder.ManusImHolder;
import com.dravator.ydrm.im.holder.MySourceHolder;

/**
 * Team resources of a task: manuscripts (list type 21) or materials (list type 34). Raw use takes
 * either list.
 */
public class ImSourceAdapter<T extends BaseResponse> extends BaseMultiItemAdapter<T, BaseViewHolder2> {

    /**
     * 34 selects the material layout by default. 21 selects the manuscript layout, and no other
     * value has a layout registered.
     */
    public int type = 34;

    public ImSourceAdapter(Context context) {
        super(context);
        addItemType(21, R.layout.item_im_manus, ManusImHolder.class);
        addItemType(34, R.layout.item_im_source, MySourceHolder.class);
    }

    @Override
    protected String getItemKey(T item) {
        // Anything that is not an ImSourceInfo is cast to ManuscriptBean, so a third item type
        // throws a ClassCastException here.
        return item instanceof ImSourceInfo ? ((ImSourceInfo) item).getId() : ((ManuscriptBean) item).getManuscriptId();
    }

    @Override
    protected int getViewType(T item) {
        // Every item gets the current type. Setting the type before the list is loaded keeps each
        // row's layout and holder in line with its data.
        return type;
    }

    public void setListType(int type) {
        this.type = type;
    }
}
