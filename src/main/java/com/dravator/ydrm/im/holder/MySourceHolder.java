/*
 * Binds a file-resource item to a list row: its name, an optional creator line, an optional
 * creation time, and a file-type icon. The creator and time views are hidden when the matching
 * field is empty.
 */
package com.dravator.ydrm.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.dao.model.response.im.ImSourceInfo;
import com.dravator.ydrm.im.adapter.ImSourceAdapter;

public class MySourceHolder extends BaseHolder<ImSourceAdapter, BaseViewHolder2, BaseResponse> {

    private TextView tvTitle;
    private ImSourceAdapter commonListAdapter;

    public MySourceHolder(ImSourceAdapter ticketServiceAdapter) {
        super(ticketServiceAdapter);
        this.commonListAdapter = ticketServiceAdapter;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse item, int position) {
        ImSourceInfo entity = (ImSourceInfo) item;
        // The divider view is always hidden for this row type.
        holder.setVisibility(R.id.item_line,View.GONE);
        tvTitle = ((TextView) holder.getView(R.id.tv_music_name));
        tvTitle.setText(entity.getName());
        if (!TextUtils.isEmpty(entity.getUserName())) {
            holder.setText(R.id.tv_author, "创建人:" + entity.getUserName());
            holder.setVisibility(R.id.tv_author, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_author, View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getCreatetime())) {
            holder.setText(R.id.tv_time, "创建时间: " + DateUtil.formatDateShort(entity.getCreatetime()));
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        }
        ((ImageView) holder.getView(R.id.iv_file_icon)).setImageResource(FileIcons.smallIcon(entity.getPath()));
    }


}
