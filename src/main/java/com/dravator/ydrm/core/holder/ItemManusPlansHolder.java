/*
 * Binds a related interview-plan row from a RelationPlanBean, showing the name, content, time with
 * sender, and reporter, plus a delete icon that drops the item from the adapter's list.
 */
package com.dravator.ydrm.core.holder;

import android.view.View;

import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.RelationPlanBean;

/**
 * 关联采访计划的holder
 */

public class ItemManusPlansHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2,T> {

    MultiTypeAdapter adapter;
    public ItemManusPlansHolder(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
        adapter=multiTypeAdapter;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, T baseBean, final int position) {
        // T is cast to RelationPlanBean, so only those items may be bound here.
        RelationPlanBean bean= (RelationPlanBean) baseBean;
        holder.setText(R.id.tv_title,bean.getName());
        holder.setText(R.id.tv_content,bean.getContent() );
        // Time and sender share one line, separated by " │ ".
        holder.setText(R.id.tv_time,"采访时间："+DateUtil.formatDateShort(bean.getTimes())+" │ "+"下发人："+bean.getSendName());
        holder.setText(R.id.tv_executor_name,"采访记者："+bean.getExecutorName());
        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the bind-time position, then refreshes everything so rows rebind with
                // their current positions.
                adapter.getDataList().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

}
