/*
 * Binds a traffic row by casting the item to TrafficBean and writing its name into tv_name; an
 * item of another type throws ClassCastException.
 */
package com.dravator.ydrm.core.holder;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.TrafficBean;

/**
 * A row of the traffic-way list (type 39): the way's name.
 */
public class TrafficHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, Object> {

    public TrafficHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, Object item, int position) {
        holder.setTextString(R.id.tv_name, ((TrafficBean) item).getName());
    }
}
