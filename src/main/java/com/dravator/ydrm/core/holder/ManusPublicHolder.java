/*
 * Binds a manuscript row for a public list: the highlighted title, creation time, a source line,
 * the final reviewer and a draft-instructions view. The adapter's item type, copied once in the
 * constructor, picks the source line. Type 24 shows the sender and shows the instructions view
 * only when an opinion exists. Other types show the department and creator. Tapping the
 * instructions view hands the bean to the adapter's view click listener when both exist.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;

public class ManusPublicHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    private int type;

    public ManusPublicHolder(MultiTypeAdapter adapter) {
        super(adapter);
        type = adapter.itemType;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse item, int position) {
        holder.setIsRecyclable(false);
        String searchKey = getAdapter().getKeyword();
        ManusItemBean data = (ManusItemBean) item;
        String content = data.getTitle();
        if (!TextUtils.isEmpty(searchKey)) {
            String targetStr = "<font color='#0F64BE'>" + searchKey + "</font>";
            content = content.replace(searchKey, targetStr);
        }
        holder.setText(R.id.tv_item_title, content);
        // The status view is made visible on every bind.
        holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getCreatetime())) {//创建时间不为空
            holder.setText(R.id.tv_time, "创建时间: " + DateUtil.formatDateShort(data.getCreatetime()));
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);

        }
        // For example, type 24 with sender "S" shows "传稿：S"; an empty sender leaves the source
        // text untouched.
        if (type == 24) {
            if (!TextUtils.isEmpty(data.getSender())) {
                holder.setText(R.id.tv_source, "传稿：" + data.getSender());
            }
            if (TextUtils.isEmpty(data.getOpinion())) {
                holder.getView(R.id.tv_draft_instructions).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_draft_instructions).setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(data.getCreator())) {
                if (!TextUtils.isEmpty(data.getDeptname())) {
                    // For example, department "D" and creator "C" give "D：C"; with no department
                    // only "C" is shown, and an empty creator leaves the source untouched.
                    holder.setText(R.id.tv_source, data.getDeptname() + "：" + data.getCreator());
                } else {
                    holder.setText(R.id.tv_source, data.getCreator());
                }
            }
        }
        // Both the text and the visibility of the node line follow whether a final reviewer is
        // set.
        if (!TextUtils.isEmpty(data.getFinalOne())) {
            holder.getView(R.id.tv_node).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_node, "终审：" + data.getFinalOne());
        } else {
            holder.getView(R.id.tv_node).setVisibility(View.GONE);
        }
        holder.getView(R.id.tv_draft_instructions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no adapter or no listener set, a tap does nothing.
                if (getAdapter() != null && getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().onViewClick(data);
                }
            }
        });
    }
}
