/*
 * Binds a manuscript-review list row by casting the item to CheckManusBean and filling the title,
 * submit date, a department and creator line, and an audit-flow line. The keyword is copied from
 * the adapter once, in the constructor. Every bind then uses that stored value to decide whether
 * the title is highlighted.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.utils.AuditFlowUtils;
import com.dravator.ydrm.dao.model.response.work.CheckManusBean;

public class CheckManuscriptHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    int type;

    String searchKey;

    public CheckManuscriptHolder(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
        type = multiTypeAdapter.itemType;
        // Read only here, so bindData uses the keyword the adapter held when this holder was
        // built.
        searchKey = multiTypeAdapter.getKeyword();
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse bean, int position) {
        CheckManusBean response = (CheckManusBean) bean;
        if (TextUtils.isEmpty(searchKey)) {
            holder.setText(R.id.tv_item_title, response.getTitle());
        } else {
            // String.replace wraps every literal, case-sensitive occurrence of the keyword in a
            // font tag. For example, title "a cat b cat" with key "cat" gets both matches wrapped.
            // A null title throws here.
            String str = response.getTitle().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
            holder.setText(R.id.tv_item_title, str);
        }
        holder.setText(R.id.tv_time, DateUtil.formatDateShort(response.getSubmittime()));
        // Visibility is reset on every bind because a recycled row may have been made INVISIBLE by
        // an earlier item.
        holder.getView(R.id.tv_department).setVisibility(View.VISIBLE);
        // A value counts as absent when it is empty or the text "null" in any case. Both present
        // gives "dept：creator", one present shows it alone, and neither hides the view.
        if (!"null".equalsIgnoreCase(response.getDeptname()) && !TextUtils.isEmpty(response.getDeptname())) {
            if (!"null".equalsIgnoreCase(response.getCreator()) && !TextUtils.isEmpty(response.getCreator())) {
                holder.setText(R.id.tv_department, response.getDeptname() + "：" + response.getCreator());
            } else {
                holder.setText(R.id.tv_department, response.getDeptname());
            }
        } else {
            if (!"null".equalsIgnoreCase(response.getCreator()) && !TextUtils.isEmpty(response.getCreator())) {
                holder.setText(R.id.tv_department, response.getCreator());
            } else {
                // INVISIBLE rather than GONE keeps the line's space, so row height stays the same.
                holder.getView(R.id.tv_department).setVisibility(View.INVISIBLE);
            }
        }
        String s = AuditFlowUtils.formatAuditFlow(response.getAuditflowList());
        // Only state 3 takes the first label prefix; every other state takes the second, with the
        // same formatted flow text.
        if (response.getState()==3){
            holder.setText(R.id.tv_trial_pos, "审核节点：" + s);
        }else {
            holder.setText(R.id.tv_trial_pos, "当前节点：" + s);
        }
    }

}
