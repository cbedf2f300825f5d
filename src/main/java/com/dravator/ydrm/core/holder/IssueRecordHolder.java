/*
 * Binds an issue-record row from a DispenseRecordBean: a status label, a channel detail line, the
 * creator with time, and a bottom divider that is hidden on the last row.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.DispenseRecordBean;

public class IssueRecordHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    int type;

    int count;

    public IssueRecordHolder(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
        type = multiTypeAdapter.itemType;
        // Item count is read once when the holder is built; the last-row check below compares
        // against this stored value.
        count=multiTypeAdapter.getItemCount();
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse baseBean, int position) {
        DispenseRecordBean response = (DispenseRecordBean) baseBean;
        // Status 0 and any unlisted status keep the default success label, while 2 and 1 pick
        // their own. This local variable shadows the field of the same name.
        String type = "签发成功";
        if (response.status == 0) {
            type = "签发成功";
        } else if (response.status == 2) {
            type = "撤回";
        } else if (response.status == 1) {
            type = "签发失败";
        }
        holder.setText(R.id.tv_item_title,type);

        String paperDate = TextUtils.isEmpty(response.getPaperDate()) ? "" : ("-" + response.getPaperDate());
        // Optional parts get a leading "-": name N, paper date P and column C give "N-P-C" after
        // the label, and empty parts are dropped.
        String columnName = TextUtils.isEmpty(response.getColumnName()) ? "" : ("-" + response.getColumnName());

        String detail = type +"渠道：" + response.getName() + paperDate + columnName;
        holder.setText(R.id.tv_channel, detail);
        String detail1 = response.getCreator() + "    ";
        String time = DateUtil.formatWithPattern(response.getTime(), "MM/dd HH:mm");
        holder.getTextView(R.id.tv_detail).setText(detail1+time);
        // position + 1 == count marks the final row: with count 5, the divider is hidden at
        // position 4.
        if (position+1==count){
            holder.setViewVisibility(R.id.v_line_bottom, View.INVISIBLE);
        }else {
            holder.setViewVisibility(R.id.v_line_bottom, View.VISIBLE);
        }
    }
}
