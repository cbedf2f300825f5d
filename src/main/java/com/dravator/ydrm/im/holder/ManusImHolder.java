/*
 * Binds a manuscript item to a list row with the same tagged-title treatment as ManusHolder. The
 * difference is that tally, creation time and author are joined into a single metadata line. The
 * title is set as plain text, then a posted Runnable rebuilds it once the title view has a Layout.
 * The metadata string is assembled part by part, skipping empty fields, and written to
 * tv_manus_time.
 */
package com.dravator.ydrm.im.holder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.BitmapUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ResourceUtil;
import com.dravator.ydrm.common.util.ScreenUtils2;
import com.dravator.ydrm.common.util.TagImageSpan;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.dao.model.response.work.ManuscriptBean;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.adapter.ImSourceAdapter;

public class ManusImHolder extends BaseHolder<ImSourceAdapter, BaseViewHolder2, BaseResponse> {
    private int type;
    public TextView text;
    public ManusImHolder(ImSourceAdapter ticketServiceAdapter) {
        super(ticketServiceAdapter);
        this.type = ticketServiceAdapter.type;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse item, int position) {
        // Not recyclable, so RecyclerView will not reuse this view holder for another position.
        holder.setIsRecyclable(false);
        ManuscriptBean entity = (ManuscriptBean) item;
        holder.setText(R.id.tv_item_title, entity.getTitle());
        text = holder.findTextView(R.id.tv_item_title);
        text.post(new Runnable() {
            @Override
            public void run() {
                // Must run after layout, because getLayout() is null before the view is laid out.
                float fontWidth = text.getLayout().getLineWidth(0)/(text.getLayout().getLineEnd(0)+1);
                float f = text.getWidth() / fontWidth;
                double v = Math.floor(f);
                String sourceLabel="";
                // Sources other than the two matched here leave the label empty, but the tag is
                // still drawn.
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
                tagDrawable.setBounds(0, 0, ScreenUtils2.dpToPx(30.0F), ScreenUtils2.dpToPx(20.0F));
                TagImageSpan imageSpan = new TagImageSpan(tagDrawable, ImageSpan.ALIGN_BASELINE);
                // The tag image spans only index 0; the second leading space separates it from the
                // title.
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                text.setText(spannableString);
            }
        });
        // Each part brings its own separator. With tally "T", a time, department "D" and creator
        // "C", the result is "T | <time label>  |  D:C". Without the time, the tally's " | " is
        // followed directly by "  |  ".
        StringBuffer stringBuffer=new StringBuffer();
        if (!TextUtils.isEmpty(entity.getTally())){
                stringBuffer.append(entity.getTally()+" | ");
        }
        if (!TextUtils.isEmpty(entity.getCreatetime())) {
            stringBuffer.append("创建时间: " + DateUtil.formatDateShort(entity.getCreatetime()));
        }
        // The creator is shown alone only when there is no department; when a department is
        // present, it is always written as "dept:creator".
        if (TextUtils.isEmpty(entity.getDeptName())){
            if (!TextUtils.isEmpty(entity.getCreator())){
                stringBuffer.append("  |  "+entity.getCreator());
            }
        }else {
            stringBuffer.append("  |  "+entity.getDeptName()+":"+ entity.getCreator());

        }
        holder.setText(R.id.tv_manus_time, stringBuffer.toString());

    }


}
