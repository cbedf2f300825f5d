/*
 * Binds a channel row by casting the item to IssueChannelBean and showing its name; any other item
 * type here fails the cast.
 */
package com.dravator.ydrm.core.holder;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.IssueChannelBean;

public class IssueChannelHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    public IssueChannelHolder(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse baseBean, int position) {
        IssueChannelBean bean= (IssueChannelBean) baseBean;
        holder.setText(R.id.tv_channel_name,bean.getName());
    }
}
