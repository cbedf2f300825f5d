/*
 * A share-option list built on BaseMultiItemAdapter. It registers view type 1 with the share_item
 * layout and SelectImgHolder, sends every item to that type, and uses each item's name as its key.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.SelectImgHolder;
import com.dravator.ydrm.core.widget.SelectImgDiaLog;

public class ShareAdapter extends BaseMultiItemAdapter<SelectImgDiaLog.ShareBean, BaseViewHolder2> {

    public ShareAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.share_item, SelectImgHolder.class);
    }

    @Override
    protected String getItemKey(SelectImgDiaLog.ShareBean item) {
        return item.getName();
    }

    @Override
    protected int getViewType(SelectImgDiaLog.ShareBean data) {
        return 1;
    }
}
