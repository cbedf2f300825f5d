/*
 * Shows one clue row from a ClueBean: the title, with each occurrence of the adapter's search
 * keyword wrapped in a colored font tag, a short date, source-name and type labels hidden when
 * empty, a topic count hidden when zero, a significance label and a status text colored by state.
 * The item type and the keyword are read from the adapter once, at construction, so a later
 * keyword change needs a new holder.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ClueBean;

public class RelativeClueHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    int type;
    String searchKey;
    TextView tvStatus;
    CheckBox checkBox;

    public RelativeClueHolder(MultiTypeAdapter adapter) {
        super(adapter);
        type = adapter.itemType;
        searchKey = adapter.getKeyword();
    }

    @Override
    public void bindData(final BaseViewHolder2 viewHolder, BaseResponse response, int position) {
        // The response must be a ClueBean, otherwise this cast throws ClassCastException.
        ClueBean bean = (ClueBean) response;
        tvStatus = viewHolder.getTextView(R.id.tv_status);
        checkBox = (CheckBox) viewHolder.findView(R.id.checkbox);
        // The checkbox is set from the bean on every bind.
        checkBox.setChecked(bean.isChecked());
        if (TextUtils.isEmpty(searchKey)) {
            viewHolder.setText(R.id.tv_item_title, bean.getTitle());
        } else {
            // highlight the search keyword in the title
            String repacleText = "<font color='#005BBA'>" + searchKey + "</font>";
            // String.replace swaps every literal, case-sensitive match, so keyword "火" in "火灾火情"
            // yields two font spans.
            String replaceTitle = bean.getTitle().replace(searchKey, repacleText);
            viewHolder.setText(R.id.tv_item_title, replaceTitle);
        }
        viewHolder.setText(R.id.tv_time, DateUtil.formatDateShort(bean.getOccurtime()));

        if (TextUtils.isEmpty(bean.getSourceName())) {
            viewHolder.getView(R.id.tv_report_type).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.tv_report_type).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_report_type, bean.getSourceName());
        }
        if (TextUtils.isEmpty(bean.getType())) {
            viewHolder.setViewVisibility(R.id.tv_topic_type, View.GONE);
        } else {
            viewHolder.setViewVisibility(R.id.tv_topic_type, View.VISIBLE);
            viewHolder.setText(R.id.tv_topic_type, bean.getType());
        }

        if (bean.getTopicsCount() == 0) {
            viewHolder.setViewVisibility(R.id.tv_topic_count, View.GONE);
        } else {
            viewHolder.setViewVisibility(R.id.tv_topic_count, View.VISIBLE);
            viewHolder.setText(R.id.tv_topic_count, "选题" + bean.getTopicsCount());
        }

        // Only significance 1, 2 and 3 set a label; any other value leaves the label text
        // unchanged.
        if (bean.getSignificance() == 1)
            viewHolder.setText(R.id.tv_topic_level, "普通");
        else if (bean.getSignificance() == 2)
            viewHolder.setText(R.id.tv_topic_level, "重要");
        else if (bean.getSignificance() == 3)
            viewHolder.setText(R.id.tv_topic_level, "非常重要");

        // States 0, 1 and 2 each pick a color; any other state keeps the current color, but the
        // state name is still shown.
        if (bean.getState() == 0) {
            tvStatus.setTextColor(AppUtils.getContext().getResources().getColor(R.color.color_66));
        } else if (bean.getState() == 1) {
            tvStatus.setTextColor(AppUtils.getContext().getResources().getColor(R.color.color_4382D2));
        } else if (bean.getState() == 2) {
            tvStatus.setTextColor(AppUtils.getContext().getResources().getColor(R.color.color_2AAB91));
        }
        tvStatus.setText(bean.getStateName());

    }

}
