/*
 * Binds a NewMediaListResponse into a media row: the title, the short-formatted creation time, the
 * user name and the media name, each written directly with no empty checks. The item is cast from
 * T, so the adapter must supply this type.
 */
package com.dravator.ydrm.core.holder;

import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.NewMediaListResponse;

public class MediaHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, T> {

    public MediaHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, T item, int position) {
        NewMediaListResponse responseBean = (NewMediaListResponse) item;
        holder.setText(R.id.tv_item_title, responseBean.getTitle());
        holder.setText(R.id.tv_time, DateUtil.formatDateShort(responseBean.getCreatetime()));
        holder.setText(R.id.tv_person_name, responseBean.getUserName());
        holder.setText(R.id.tv_source, responseBean.getMediaName());
    }
}
