/*
 * Binds a text-only content row: a title, a meta line joined from tally, formatted creation time,
 * channel and author, and a type label whose text and color depend on the content type. Each
 * optional part is added with its separator only when non-empty, and the time is always present.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.widget.TextView;

import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ContentBean;
import com.dravator.ydrm.dao.model.response.work.ContentItem;

public class NewMediaQuickSendHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, T> {
    public NewMediaQuickSendHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 viewHolder, T item, int position) {
        ContentBean contentBean = (ContentBean) item;
        ContentItem contentItem = contentBean.getData();
        viewHolder.setText(R.id.tv_item_title,contentItem.getTitle());
        // For example, with no tally, no channel and author "A", the line is the formatted time
        // followed by "  |  A".
        StringBuffer builder =  new StringBuffer();
        if (!TextUtils.isEmpty(contentItem.getTally())){
            builder.append(contentItem.getTally()+" | ");
        }
        builder.append(DateUtil.formatDateTime(contentItem.getCreatetime()));
        if (!TextUtils.isEmpty(contentItem.getChannelName())){
            builder.append("  |  频道：" +contentItem.getChannelName());
        }
        if (!TextUtils.isEmpty(contentItem.getAuthor())){
            builder.append("  |  " +contentItem.getAuthor());
        }
        viewHolder.setText(R.id.tv_time,builder.toString());
        TextView textView =  viewHolder.getView(R.id.tv_article_type);
        // Only types 1, 2, 4 and 5 set the label. Any other value leaves its text and color as
        // they were.
        switch (contentItem.getContentType()){
            case 1:
                textView.setTextColor(viewHolder.getContext().getResources().getColor(R.color.article_color));
                textView.setText("文章");
                break;
            case 2:
                textView.setTextColor(viewHolder.getContext().getResources().getColor(R.color.image_color));
                textView.setText("图片");
                break;
            case 4:
                textView.setTextColor(viewHolder.getContext().getResources().getColor(R.color.video_color));
                textView.setText("视频");
                break;
            case 5:
                textView.setTextColor(viewHolder.getContext().getResources().getColor(R.color.audio_color));
                textView.setText("音频");
                break;
        }

    }
}
