/*
 * Binds a clue row from a ClueBean: highlighted title, occurrence date, optional source, type and
 * topic-count tags, a significance label and a colored status. Clicks on the inner ll_items
 * container are forwarded to the row's itemView. The llItems and tvStatus fields are reassigned on
 * every bind, so they refer to the views of the most recently bound row.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ClueBean;

public class ClueHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    String searchKey;

    int type;
    LinearLayout llItems;
    TextView tvStatus;

    public ClueHolder(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
        type = multiTypeAdapter.itemType;
        // Read once here, so every bind uses the keyword the adapter held when this holder was
        // created.
        searchKey = multiTypeAdapter.getKeyword();
    }

    @Override
    public void bindData(final BaseViewHolder2 holder, BaseResponse bean, int position) {
        ClueBean response = (ClueBean) bean;
        tvStatus = holder.getTextView(R.id.tv_status);
        llItems = (LinearLayout) holder.getView(R.id.ll_items);
        if (TextUtils.isEmpty(searchKey)) {
            holder.setText(R.id.tv_item_title, response.getTitle());
        } else {
            // Every case-sensitive match of the keyword is wrapped in a font tag; a null title
            // throws.
            String str = response.getTitle().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
            holder.setText(R.id.tv_item_title, str);
        }
        holder.setText(R.id.tv_time, DateUtil.formatDateShort(response.getOccurtime()));
        // An empty source hides the tag with GONE, collapsing its space. Otherwise it is made
        // visible again, which a recycled row needs after an earlier hide.
        if (TextUtils.isEmpty(response.getSourceName())) {
            holder.getView(R.id.tv_report_type).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_report_type).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_report_type, response.getSourceName());
        }
        if (TextUtils.isEmpty(response.getType())) {
            holder.setViewVisibility(R.id.tv_topic_type, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_topic_type, View.VISIBLE);
            holder.setText(R.id.tv_topic_type, response.getType());
        }
        // A count of 0 hides the tag; for example, 3 shows the label prefix followed by 3.
        if (response.getTopicsCount() == 0) {
            holder.setViewVisibility(R.id.tv_topic_count, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_topic_count, View.VISIBLE);
            holder.setText(R.id.tv_topic_count, "选题" + response.getTopicsCount());
        }
        // Only levels 1 to 3 set text. Any other value leaves whatever text the recycled view
        // already showed.
        if (response.getSignificance() == 1) {
            holder.setText(R.id.tv_topic_level, "普通");
        } else if (response.getSignificance() == 2) {
            holder.setText(R.id.tv_topic_level, "重要");
        } else if (response.getSignificance() == 3) {
            holder.setText(R.id.tv_topic_level, "非常重要");
        }
        // States 0, 1 and 2 pick a color through the app-wide context. Other states keep the
        // previous color, while the text below always updates from getStateName.
        if (response.getState() == 0) {
            tvStatus.setTextColor(AppUtils.getContext().getResources().getColor(R.color.color_66));
        } else if (response.getState() == 1) {
            tvStatus.setTextColor(AppUtils.getContext().getResources().getColor(R.color.color_4382D2));
        } else if (response.getState() == 2) {
            tvStatus.setTextColor(AppUtils.getContext().getResources().getColor(R.color.color_2AAB91));
        }
        tvStatus.setText(response.getStateName());


        // A new listener is set on each bind. performClick runs itemView's own click listener, so
        // a tap on ll_items acts like a tap on the row.
        llItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.itemView.performClick();
            }
        });
    }

}
