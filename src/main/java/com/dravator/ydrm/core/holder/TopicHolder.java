/*
 * Binds a topic row: the title with search-keyword matches wrapped in a font tag, the topic type,
 * a short-date range and a state label coloured by that state. The keyword is read from the
 * adapter once at construction, so later keyword changes are not seen by this holder.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.TopicBean;

public class TopicHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    int type;
    String searchKey;


    public TopicHolder(MultiTypeAdapter adapter) {
        super(adapter);
        type= adapter.itemType;
        searchKey=adapter.getKeyword();
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse response, int position) {
        TopicBean bean= (TopicBean) response;
        if (TextUtils.isEmpty(searchKey)) {
            holder.setTextString(R.id.tv_item_title, bean.getTitle());
        } else {
            // String.replace marks every exact, case-sensitive occurrence; a null title throws
            // here.
            String str = bean.getTitle().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
            holder.setTextString(R.id.tv_item_title, str);
        }
        holder.setTextString(R.id.tv_topic_type, bean.getTopicsType());
        holder.setTextString(R.id.tv_time, DateUtil.formatDateShort(bean.getBegintime()) + "─" + DateUtil.formatDateShort(bean.getEndtime()));
        holder.setTextString(R.id.tv_status, bean.getTopicsState());
        // endsWith is called on the fixed label, so a state matches when it equals the label or is
        // a trailing part of it. A state matching none of the four keeps whatever colour the view
        // already had, and a null state throws.
        if ("未生效".endsWith(bean.getTopicsState())) {
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.color_66));
        } else if ("待执行".endsWith(bean.getTopicsState())) {
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.redF6));
        } else if ("已完成".endsWith(bean.getTopicsState())) {
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.color_2AAB91));
        } else if ("执行中".endsWith(bean.getTopicsState())) {
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.color_4382D2));
        }
    }
}
