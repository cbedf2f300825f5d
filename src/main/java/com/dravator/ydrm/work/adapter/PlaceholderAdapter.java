/*
 * Accepts a data list for BaseMultiAdapter but renders nothing: binding does nothing, and every
 * position reports item type 0 and layout id 0, so no row content is ever produced.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.holder.BaseViewHolder2;

import java.util.List;

public class PlaceholderAdapter extends BaseMultiAdapter {

    public PlaceholderAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, int position, Object item) {

    }

    @Override
    public int getLayoutId(int viewType) {
        return 0;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
