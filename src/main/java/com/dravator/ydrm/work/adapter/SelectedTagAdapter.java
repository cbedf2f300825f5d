/*
 * Shows each String tag as the text of tv_name in an item_selected_tag row, with no click or
 * payload handling of its own.
 */
package com.dravator.ydrm.work.adapter;

import androidx.annotation.NonNull;

import com.dravator.library.adapter.base.BaseQuickAdapter;
import com.dravator.library.adapter.base.BaseViewHolder;
import com.dravator.ydrm.work.R;

/**
 * @category 已选标签
 */
public class SelectedTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectedTagAdapter() {
        super(R.layout.item_selected_tag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
