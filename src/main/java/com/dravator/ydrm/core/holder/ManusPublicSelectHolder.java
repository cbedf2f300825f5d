/*
 * Binds a selectable manuscript row: the plain title, creation time, a department and creator
 * line, and the final reviewer with the publish time. Selection is restored from the bean on each
 * bind. The checkbox and the row container share one toggle that flips the bean's checked flag and
 * the checkbox together, then hands the bean to the adapter's response listener.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;

public class ManusPublicSelectHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    private int type;

    public ManusPublicSelectHolder(MultiTypeAdapter adapter) {
        super(adapter);
        type = adapter.itemType;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse item, int position) {
        holder.setIsRecyclable(false);
        ManusItemBean data = (ManusItemBean) item;
        holder.setText(R.id.tv_item_title, data.getTitle());
        holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getCreatetime())) {//创建时间不为空
            holder.setText(R.id.tv_time, "创建时间: " + DateUtil.formatDateShort(data.getCreatetime()));
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);

        }
        // Department and creator are joined as "D：C"; with no department only the creator is
        // shown, and an empty creator leaves the source as it was.
        if (!TextUtils.isEmpty(data.getCreator())) {
            if (!TextUtils.isEmpty(data.getCreator())) {
                if (!TextUtils.isEmpty(data.getDeptname())) {
                    holder.setText(R.id.tv_source, data.getDeptname() + "：" + data.getCreator());
                } else {
                    holder.setText(R.id.tv_source, data.getCreator());
                }
            }
        }
        if (!TextUtils.isEmpty(data.getFinalOne())) {
            holder.getView(R.id.tv_node).setVisibility(View.VISIBLE);
            // For example, the text is the final reviewer's name, two spaces, then the
            // short-formatted publish time.
            holder.setText(R.id.tv_node, "终审：" + data.getFinalOne() + "  " + DateUtil.formatDateShort(data.getPublishtime()));
        } else {
            holder.getView(R.id.tv_node).setVisibility(View.GONE);
        }
        final ImageView checkBox = (ImageView) holder.getView(R.id.checkbox);
        // Restoring the selection from the bean keeps a reused view from showing another item's
        // state.
        checkBox.setSelected(data.isChecked());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean takes the inverted old selection before the view flips, so both end up
                // equal; the response listener must be set, since it is not null-checked.
                data.setChecked(!checkBox.isSelected());
                checkBox.setSelected(!checkBox.isSelected());
                getAdapter().getResponseListener().onResponse(data);
            }
        });
        // Tapping anywhere on the row runs the same toggle as the checkbox.
        holder.getView(R.id.rl_manus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setChecked(!checkBox.isSelected());
                checkBox.setSelected(!checkBox.isSelected());
                getAdapter().getResponseListener().onResponse(data);
            }
        });
    }
}
