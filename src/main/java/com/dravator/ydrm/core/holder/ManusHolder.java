/*
 * Binds a ManusItemBean manuscript row: the title with the search keyword highlighted, the
 * creation time, an audit node line and a coloured status label. AuditFlowUtils builds the node
 * text from the audit flow list. The state then picks the status colour and label, and states 0
 * and 3 also override the node line. A state outside 0 to 5 leaves the status text and colour as
 * they were.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.utils.AuditFlowUtils;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;

public class ManusHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    /**
     * The adapter's item type, copied once at construction.
     */
    private int type;

    public ManusHolder(MultiTypeAdapter adapter) {
        super(adapter);
        type = adapter.itemType;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse item, int position) {
        // Views hidden below (source, time, node) are never shown again here, and holding the row
        // out of recycling keeps that hidden state from leaking to other items.
        holder.setIsRecyclable(false);
        String searchKey = getAdapter().getKeyword();
        ManusItemBean data = (ManusItemBean) item;
        holder.setViewVisibility(R.id.tv_source, View.GONE);

        String content = data.getTitle();
        if (!TextUtils.isEmpty(searchKey)) {
            // String.replace is literal and case-sensitive and wraps every occurrence; for
            // example, keyword "ab" in "abcab" yields two font tags.
            String targetStr = "<font color='#0F64BE'>" + searchKey + "</font>";
            content = content.replace(searchKey, targetStr);
        }
        holder.setText(R.id.tv_item_title, content);
        if (!TextUtils.isEmpty(data.getCreatetime())) {//创建时间不为空
            holder.setText(R.id.tv_time, "创建时间: " + DateUtil.formatDateShort(data.getCreatetime()));
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);

        }

        // A null flow list leaves the node view untouched, and an empty list hides it.
        if (data.getAuditflowList() != null) {
            String auditName = AuditFlowUtils.formatAuditFlow(data.getAuditflowList());
            if (data.getAuditflowList().size() == 0) {
                holder.getView(R.id.tv_node).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_node).setVisibility(View.VISIBLE);
                // Returned manuscripts (state 4) label the node as the audit node; other states
                // label it as the current node.
                if (4 == data.getState()) {
                    holder.setText(R.id.tv_node, "审核节点：" + auditName);
                } else {
                    holder.setText(R.id.tv_node, "当前节点：" + auditName);
                }
            }
        }
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // State 0 hides the node line whatever the flow list contained.
        if (data.getState() == 0) {
            tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.article_color));
            holder.setViewVisibility(R.id.tv_node, View.GONE);
            tvStatus.setText("初稿");
        }
        if (1 == data.getState()) {
            tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.check_color));
            tvStatus.setText("待审核");
        }
        if (2 == data.getState()) {
            tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.to_be_check_color));
            tvStatus.setText("审核中");
        }
        if (3 == data.getState()) {
            tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.published_color));
            // State 3 replaces the node text with the final reviewer but does not change
            // visibility, so it shows only if the flow list made the view visible.
            holder.setText(R.id.tv_node, "终审：" + data.getFinalOne());
            tvStatus.setText("终审");
        }
        if (4 == data.getState()) {
            tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.offline_color));
            tvStatus.setText("退回");
        }
        // States 1 and 5 share the same label and differ only in colour.
        if (5 == data.getState()) {
            tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.on_check_color));
            tvStatus.setText("待审核");
        }
    }
}
