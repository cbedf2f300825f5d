/*
 * Binds a content row with three cover images sized together at 3:2 through ImageLayoutHelper,
 * followed by the title, the joined meta line and a colored type label. All three images are
 * cleared and reloaded on every bind.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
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

public class NewMediaQuickSendThreePicHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, T> {
    public NewMediaQuickSendThreePicHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }
    /**
     * These three fields are reassigned on every bind to the three image views of this row.
     */
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;

    @Override
    public void bindData(BaseViewHolder2 viewHolder, T item, int position) {
        viewHolder.setIsRecyclable(false);
        ContentBean contentBean = (ContentBean) item;
        ContentItem contentItem = contentBean.getData();
        iv1 = viewHolder.getImageView(R.id.iv_news_pic1);
        iv2 = viewHolder.getImageView(R.id.iv_news_pic2);
        iv3 = viewHolder.getImageView(R.id.iv_news_pic3);

        // All three views are sized together before any of them is loaded.
        ImageLayoutHelper.getInstance().setTripleImageSizes(viewHolder.getContext(), iv1, iv2, iv3, "3:2");

        // Each clear cancels a pending Glide request on that view, so an earlier row's image
        // cannot land in it. Unlike the single-image holders, no URL is checked for emptiness
        // before loading.
        Glide.with(AppUtils.getContext()).clear(iv1);
        Glide.with(AppUtils.getContext()).clear(iv2);
        Glide.with(AppUtils.getContext()).clear(iv3);
        ImageLoader.loadImage(2, viewHolder.getContext(), iv1, contentItem.getmCoverImg1_s());
        ImageLoader.loadImage(2, viewHolder.getContext(), iv2, contentItem.getmCoverImg2_s());
        ImageLoader.loadImage(2, viewHolder.getContext(), iv3, contentItem.getmCoverImg3_s());

        viewHolder.setText(R.id.tv_item_title,contentItem.getTitle());
        // Tally, channel and author are each added with their separator only when non-empty. The
        // formatted time is always present.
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
        // Only types 1, 2, 4 and 5 set the label's text and color.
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
