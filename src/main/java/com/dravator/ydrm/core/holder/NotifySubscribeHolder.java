/*
 * Binds a subscription notification row by showing the message bean's name as the row title.
 */
package com.dravator.ydrm.core.holder;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.main.MainMessageBean;

public class NotifySubscribeHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {
    public NotifySubscribeHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 viewHolder2, BaseResponse item, int position) {
        // The item must be a MainMessageBean; any other BaseResponse throws ClassCastException
        // here.
        MainMessageBean bean = (MainMessageBean) item;
        viewHolder2.setText(R.id.tv_item_title, bean.getName());

    }


}
