/*
 * Binds a manuscript item to a list row with a tagged title, an author line and a creation time.
 * The title is first set as plain text. A Runnable posted to the title view then replaces it with
 * a span that puts a tinted source-tag drawable before the title. The author and time views are
 * hidden when their source fields are empty.
 */
package com.dravator.ydrm.im.holder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.BitmapUtils;
import com.dravator.ydrm.common.util.TagImageSpan;
import com.dravator.ydrm.common.util.ResourceUtil;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ScreenUtils2;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.dao.model.response.work.ManuscriptBean;
import com.dravator.ydrm.im.adapter.ImSourceAdapter;

public class ManusHolder extends BaseHolder<ImSourceAdapter, BaseViewHolder2, BaseResponse> {
    private int type;
    public TextView text;
    public ManusHolder(ImSourceAdapter ticketServiceAdapter) {
        super(ticketServiceAdapter);
        this.type = ticketServiceAdapter.type;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse item, int position) {
        // Marks this view holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false);
        ManuscriptBean entity = (ManuscriptBean) item;
        holder.setText(R.id.tv_item_title, entity.getTitle());
        // Kept in a field because the posted Runnable reads it; a later bindData on this holder
        // replaces it.
        text = holder.findTextView(R.id.tv_item_title);
        text.post(new Runnable() {
            @Override
            public void run() {
                // getLayout() is null until the view has been laid out, and posting defers this
                // read to a later message on the UI thread.
                float fontWidth = text.getLayout().getLineWidth(0)/(text.getLayout().getLineEnd(0)+1);
                float f = text.getWidth() / fontWidth;
                double v = Math.floor(f);
                String sourceLabel="";
                // Maps the source field to a label. Any other source, including null, leaves the
                // label empty, but a tag drawable is still built and inserted.
                if ("editor".equals(entity.getSource())){
                    sourceLabel="融媒";
                }else if ("cms".equals(entity.getSource())){
                    sourceLabel="新媒体";
                }

                StringBuilder sblimit=new StringBuilder(entity.getTitle());

                // the leading space is replaced by the source tag drawable
                SpannableString spannableString = new SpannableString("  " + sblimit.toString());
                Drawable tagDrawable = BitmapUtils.createTagDrawable(text,R.layout.icon_vote_tag,sourceLabel);
                DrawableCompat.setTint(tagDrawable, ResourceUtil.parseColor("#5095EB"));
                // The tag is always 30 by 20 dp, whatever the label length.
                tagDrawable.setBounds(0, 0, ScreenUtils2.dpToPx(30.0F), ScreenUtils2.dpToPx(20.0F));
                TagImageSpan imageSpan = new TagImageSpan(tagDrawable, ImageSpan.ALIGN_BASELINE);
                // The span covers index 0 only. The first of the two prefixed spaces becomes the
                // tag, and the second stays as a gap before the title.
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                text.setText(spannableString);
            }
        });
        if (!TextUtils.isEmpty(entity.getCreator())) {
            // With a department, the author reads "dept:creator"; without one, it reads just the
            // creator.
            if (TextUtils.isEmpty(entity.getDeptName())){
                holder.setText(R.id.tv_author,  entity.getCreator());
            }else {
                holder.setText(R.id.tv_author, entity.getDeptName()+":"+ entity.getCreator());
            }

            holder.setVisibility(R.id.tv_author, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_author, View.GONE);

        }
        if (!TextUtils.isEmpty(entity.getCreatetime())) {
            holder.setText(R.id.tv_time, "创建时间: " + DateUtil.formatDateShort(entity.getCreatetime()));
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);

        }

    }


}
