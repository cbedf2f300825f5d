/*
 * Binds a content row with one large cover image, a title, a meta line joined from tally, time,
 * channel and author, and a colored type label. Content type 2 also shows the picture count, and
 * type 4 shows a video icon and reloads the cover.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ContentBean;
import com.dravator.ydrm.dao.model.response.work.ContentItem;

public class NewMediaQuickSendBigPicHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, T> {
    public NewMediaQuickSendBigPicHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }
    /**
     * Reassigned on every bind to this row's cover view.
     */
    ImageView iv;

    @Override
    public void bindData(BaseViewHolder2 viewHolder, T item, int position) {
        viewHolder.setIsRecyclable(false);
        ContentBean contentBean = (ContentBean) item;
        ContentItem contentItem = contentBean.getData();
        iv = viewHolder.getImageView(R.id.iv_news_pic);
        if (!TextUtils.isEmpty(contentItem.getmCoverImg())){
            // Clearing first cancels any Glide request still pending on this view, so an older
            // result cannot replace the new cover. An empty cover URL skips both steps and leaves
            // the view as it was.
            Glide.with(AppUtils.getContext()).clear(iv);
            ImageLoader.loadImage(2, viewHolder.getContext(), iv, contentItem.getmCoverImg());
        }
        viewHolder.setText(R.id.tv_item_title,contentItem.getTitle());
        // Each part is added with its separator only when non-empty. For example, tally "T",
        // channel "C" and no author give "T | ", then the formatted time, then "  |  " with the
        // channel label and "C".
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
        // Both extras are hidden first, so only the matching case below shows one of them again.
        viewHolder.setVisibility(R.id.iv_type_video, View.GONE);
        viewHolder.setVisibility(R.id.tv_imgs_num, View.GONE);
        // Types other than 1, 2, 4 and 5 match no case, so the label's text and color are not set
        // on this bind.
        switch (contentItem.getContentType()){
            case 1:
                textView.setTextColor(viewHolder.getContext().getResources().getColor(R.color.article_color));
                textView.setText("文章");
                break;
            case 2:
                textView.setTextColor(viewHolder.getContext().getResources().getColor(R.color.image_color));
                textView.setText("图片");
                viewHolder.setVisibility(R.id.tv_imgs_num, View.VISIBLE);
                // The count is the picture list's size when that list exists; otherwise it comes
                // from getPics().
                if (contentItem.getPicList()!=null){
                    viewHolder.setText(R.id.tv_imgs_num,contentItem.getPicList().size()+"");
                }else {
                    viewHolder.setText(R.id.tv_imgs_num,contentItem.getPics()+"");
                }
                break;
            case 4:
                textView.setTextColor(viewHolder.getContext().getResources().getColor(R.color.video_color));
                textView.setText("视频");
                viewHolder.setVisibility(R.id.iv_type_video, View.VISIBLE);
                // Video rows reload the cover without the empty-URL check used above.
                Glide.with(AppUtils.getContext()).clear(iv);
                ImageLoader.loadImage(2, viewHolder.getContext(), iv, contentItem.getmCoverImg());
                break;
            case 5:
                textView.setTextColor(viewHolder.getContext().getResources().getColor(R.color.audio_color));
                textView.setText("音频");
                break;
        }
    }
}
