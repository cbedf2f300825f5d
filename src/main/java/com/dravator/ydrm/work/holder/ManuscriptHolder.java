/*
 * Binds one manuscript row: the title with a tinted source tag image in front of it, and a line
 * with creation date, department and creator. The title is set as plain text first. It is then
 * rebuilt as a spannable once the view has been laid out.
 */
package com.dravator.ydrm.work.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dravator.ydrm.common.util.BitmapUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ResourceUtil;
import com.dravator.ydrm.common.util.ScreenUtils2;
import com.dravator.ydrm.common.util.TagImageSpan;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.dao.model.response.work.ManuscriptBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.WorkMultiTypeAdapter;

public class ManuscriptHolder  extends BaseHolder<WorkMultiTypeAdapter, BaseViewHolder2, ManuscriptBean> {

        private WorkMultiTypeAdapter mAdapter;
        public ManuscriptHolder(WorkMultiTypeAdapter adapter) {
                super(adapter);
                this.mAdapter = adapter;
        }

        @Override
        public void bindData(BaseViewHolder2 holder, ManuscriptBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getTitle());
                final TextView title = holder.getTextView(R.id.tv_title);
                // Posted so the task runs after the TextView has a Layout, because getLayout()
                // returns null before the view is laid out.
                title.post(new Runnable() {
                        @Override
                        public void run() {

                                final float width = title.getLayout().getLineWidth(0);
                                final float textWidth = width / (title.getLayout().getLineEnd(0) + 1);
                                float max = title.getWidth() / textWidth;
                                double floor = Math.floor(max);

                                String source = "";
                                StringBuilder titleString = new StringBuilder(bean.getTitle());
                                // Sources other than editor and cms get an empty label, and the
                                // tag drawable is still created with it.
                                if ("editor".equals(bean.getSource())) {
                                        source = "融媒";
                                } else if ("cms".equals(bean.getSource())) {
                                        source = "新媒体";
                                }
                                // the leading blank is replaced by the source tag image
                                SpannableString spanString = new SpannableString("  " + titleString.toString());
                                // The second space of the two-space prefix stays as a gap between
                                // the tag and the title.
                                Drawable drawable = BitmapUtils.createTagDrawable(title, R.layout.icon_vote_tag, source);
                                // Tinted one fixed blue and sized 30 by 20 dp; the bounds are
                                // needed because a Drawable's bounds start empty and the span
                                // would draw nothing.
                                DrawableCompat.setTint(drawable, ResourceUtil.parseColor("#5095EB"));
                                drawable.setBounds(0, 0, ScreenUtils2.dpToPx(30), ScreenUtils2.dpToPx(20));
                                TagImageSpan imgSpan = new TagImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                                // The span covers only index 0, the first space, so the title text
                                // from index 2 onward is unchanged.
                                spanString.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                title.setText(spanString);
                        }
                });

                // Set right away, outside the posted task, because this line does not depend on
                // layout.
                holder.setText(R.id.tv_dept, "创建时间：" + DateUtil.formatDateShort(bean.getCreatetime())
                        + " │ " +  bean.getDeptName()
                        + " : " + bean.getCreator());

        }
}
