/*
 * Binds a content row by unwrapping a ContentBean into its ContentItem, then shows the title, a
 * meta line joining tally, date and channel, and a status label colored by state. Colors are
 * resolved through the holder's context.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.widget.TextView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ContentBean;
import com.dravator.ydrm.dao.model.response.work.ContentItem;

public class ContentManusHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {
    public ContentManusHolder(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse bean, int position) {
        ContentBean contentBean = (ContentBean) bean;
        // getData is dereferenced without a check, so it must not return null.
        ContentItem contentItem = contentBean.getData();
        holder.setText(R.id.tv_item_title, contentItem.getTitle());
        // With tally T, formatted date D and channel C, the text is "T | D  |  频道：C". An empty
        // tally or channel drops that piece with its separator, leaving just D at the shortest.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(contentItem.getTally())) {
            buffer.append(contentItem.getTally() + " | ");
        }
        buffer.append(DateUtil.formatDateShort(contentItem.getCreatetime()));
        if (!TextUtils.isEmpty(contentItem.getChannelName())) {
            buffer.append("  |  频道：" + contentItem.getChannelName());
        }
        holder.setText(R.id.tv_time, buffer.toString());
        TextView tvStatus= (TextView) holder.getView(R.id.tv_status);
        // States 1 to 5 each set a color and label. With no default case, any other state leaves
        // the status view's previous text and color.
        switch (contentItem.getState()) {
            case 1:
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.article_color));
                tvStatus.setText("初稿");
                break;
            case 2:
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.to_be_check_color));
                tvStatus.setText("待审核");
                break;
            case 3:
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.published_color));
                tvStatus.setText("已发布");
                break;
            case 4:
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.offline_color));
                tvStatus.setText("已下线");
                break;
            case 5:
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.on_check_color));
                tvStatus.setText("审核中");
                break;
        }
    }
}
