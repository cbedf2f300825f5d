/*
 * Shows each String tag as the text of tv_name in an item_common_tag row.
 */
package com.dravator.ydrm.work.adapter;

import androidx.annotation.NonNull;

import com.dravator.library.adapter.base.BaseQuickAdapter;
import com.dravator.library.adapter.base.BaseViewHolder;
import com.dravator.ydrm.work.R;

import java.util.List;

/**
 * @category 常用标签
 */
public class CommonTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommonTagAdapter() {
        super(R.layout.item_common_tag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Forwards the payload list unchanged, so partial binds behave exactly as in the base
        // adapter.
        super.onBindViewHolder(holder, position, payloads);
    }
}
