/*
 * Binds a content row with one cover image sized through ImageLayoutHelper at a 3:2 ratio, a
 * title, a meta line of tally, time, channel and author, and a colored type label. Audio content,
 * type 5, also shows an audio icon.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ImageLayoutHelper;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ContentBean;
import com.dravator.ydrm.dao.model.response.work.ContentItem;

public class NewMediaQuickSendOnePicHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, T> {
    public NewMediaQuickSendOnePicHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }
    /**
     * Reassigned on every bind to this row's image view.
     */
    ImageView iv;

    @Override
    public void bindData(BaseViewHolder2 viewHolder, T item, int position) {
        // Keeps RecyclerView from reusing this row's view for another position.
        viewHolder.setIsRecyclable(false);
        ContentBean contentBean = (ContentBean) item;
        ContentItem contentItem = contentBean.getData();
        iv = viewHolder.getImageView(R.id.iv_news_pic);
        // The view is sized on every bind, before any image is loaded into it.
        ImageLayoutHelper.getInstance().setThirdWidthRatio(viewHolder.getContext(),iv,"3:2");

        if (!TextUtils.isEmpty(contentItem.getmCoverImg())){
            // Clearing cancels any pending Glide request on this view before the new load. An
            // empty cover URL skips both steps.
            Glide.with(AppUtils.getContext()).clear(iv);
            ImageLoader.loadImage(2, viewHolder.getContext(), iv, contentItem.getmCoverImg());
        }
        viewHolder.setText(R.id.tv_item_title,contentItem.getTitle());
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
        // The audio icon is hidden first and shown again only for content type 5.
        viewHolder.setVisibility(R.id.iv_type_audio, View.GONE);
        // Types other than 1, 2, 4 and 5 match no case and leave the label's text and color unset.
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
                viewHolder.setVisibility(R.id.iv_type_audio, View.VISIBLE);
                break;
        }
    }
}
