/*
 * Binds a draft row: the creation time with a label prefix, and the title or a fixed placeholder
 * when the title is empty.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;

import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.work.DraftsInfo;

public class DraftsHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, T> {
    public DraftsHolder(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, T o, int position) {
        // T is cast to DraftsInfo, so the adapter must supply only DraftsInfo items to this holder
        // or a ClassCastException follows.
        DraftsInfo bean = (DraftsInfo) o;
        holder.setText(R.id.tv_create_time, "创建时间：" + DateUtil.formatTimestamp(Long.valueOf(bean.getCreateTime())));
        // A null or empty title shows the fixed draft label instead.
        if(TextUtils.isEmpty(bean.getTitle())){
            holder.setText(R.id.tv_manus_title, "草稿");
        }else{
            holder.setText(R.id.tv_manus_title, bean.getTitle());
        }
    }
}
