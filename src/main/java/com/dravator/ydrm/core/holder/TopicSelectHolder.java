/*
 * Binds a selectable topic row: the keyword-highlighted title, a date range, the type, a coloured
 * state label, and a checkbox image mirroring the bean's checked flag. Tapping the checkbox or the
 * rl_file row toggles both the bean and the checkbox, then passes the bean to the adapter's
 * response listener. When isShowHeader() is true the checkbox is hidden, but the row tap still
 * toggles.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.TopicBean;

public class TopicSelectHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    int type;
    String searchKey;
    private boolean selectOne;

    public TopicSelectHolder(MultiTypeAdapter adapter) {
        super(adapter);
        type = adapter.itemType;
        searchKey = adapter.getKeyword();
        // Read once at construction; when true, every bind hides the checkbox.
        selectOne=adapter.isShowHeader();
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse response, int position) {
        TopicBean bean = (TopicBean) response;
        if (TextUtils.isEmpty(searchKey)) {
            holder.setTextString(R.id.tv_item_title, bean.getTitle());
        } else {
            String str = bean.getTitle().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
            holder.setTextString(R.id.tv_item_title, str);
        }
        holder.setTextString(R.id.tv_time, DateUtil.formatDateShort(bean.getBegintime()) + "——" + DateUtil.formatDateShort(bean.getEndtime()));
        holder.setTextString(R.id.tv_topic_type, bean.getTopicsType());
        holder.setTextString(R.id.tv_status, bean.getTopicsState());
        // endsWith is called on the fixed label, so a state equal to the label or to its trailing
        // part matches. Unmatched states keep the previous colour.
        if ("未生效".endsWith(bean.getTopicsState())) {
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.color_66));
        } else if ("待执行".endsWith(bean.getTopicsState())) {
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.redF6));
        } else if ("已完成".endsWith(bean.getTopicsState())) {
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.color_2AAB91));
        } else if ("执行中".endsWith(bean.getTopicsState())) {
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.color_4382D2));
        }
        ImageView checkBox = (ImageView) holder.getView(R.id.checkbox);
        checkBox.setSelected(bean.isChecked());
        checkBox.setVisibility(selectOne ? View.GONE : View.VISIBLE);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's new value is computed before the checkbox flips, so both end up
                // equal. For example, an unselected box gives bean checked true and box selected
                // true.
                bean.setChecked(!checkBox.isSelected());
                checkBox.setSelected(!checkBox.isSelected());
                // The adapter's response listener must be set, and it receives the same bean whose
                // checked flag was just changed.
                getAdapter().getResponseListener().onResponse(bean);
            }
        });
        holder.getView(R.id.rl_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setChecked(!checkBox.isSelected());
                checkBox.setSelected(!checkBox.isSelected());
                getAdapter().getResponseListener().onResponse(bean);
            }
        });
    }
}
