/*
 * Binds a manuscript row from a ManusItemBean: title with keyword highlighting, creation date, a
 * department line and the audit flow joined as "A > B > C". The node row is hidden when the flow
 * list is empty. A null item leaves every view as it was.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;

public class CitculationManuscriptHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {
    private String searchKey;

    public CitculationManuscriptHolder(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
        searchKey = multiTypeAdapter.getKeyword();
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse bean, int position) {
        ManusItemBean data = (ManusItemBean) bean;
        // A null item skips all updates, so a recycled row keeps the previous item's text.
        if (data != null) {
            if (TextUtils.isEmpty(searchKey)) {
                holder.setText(R.id.tv_title, data.getTitle());
            } else {
                String str = data.getTitle().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
                holder.setText(R.id.tv_title, str);
            }
            holder.setText(R.id.tv_time, DateUtil.formatDateShort(data.getCreatetime()));
            if (!"null".equalsIgnoreCase(data.getDeptname()) && !TextUtils.isEmpty(data.getDeptname())) {
                // Only the department is checked; a null creator appears as the text null after
                // the colon.
                holder.setText(R.id.tv_dept, data.getDeptname() + "：" + data.getCreator());
                holder.getView(R.id.tv_dept).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_dept).setVisibility(View.INVISIBLE);
            }
            StringBuilder builder = new StringBuilder();
            // The flow list must be non-null. Size 0 hides transfer_node and leaves the builder
            // empty, so only the label prefix is shown.
            int size = data.getAuditflowList().size();
            if (size == 0) {
                holder.getView(R.id.transfer_node).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.transfer_node).setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < size; i++) {
                // The separator follows every element but the last: ["A","B","C"] gives "A > B >
                // C" and a single entry gives "A".
                if (size < 2 || i == size - 1) {
                    builder.append(data.getAuditflowList().get(i));
                } else {
                    builder.append(data.getAuditflowList().get(i));
                    builder.append(" > ");
                }
            }
            // State 3 takes the first label prefix and all other states the second.
            if (data.getState() == 3) {
                holder.setText(R.id.tv_flowList, "审核节点：" + builder.toString());
            } else {
                holder.setText(R.id.tv_flowList, "当前节点：" + builder.toString());
            }
        }

    }
}
