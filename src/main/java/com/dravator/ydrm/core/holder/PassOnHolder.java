/*
 * Binds one entry of a hand-over history. It reads a PassOnBean when the adapter's item type is 32
 * and a CmsPassOnBean when it is 321. Both branches fill in the operation, the operator with the
 * time, and the opinion. The row at the last position hides its bottom line and gets the
 * current-step tag icon.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.CmsPassOnBean;
import com.dravator.ydrm.dao.model.response.work.PassOnBean;

public class PassOnHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {
    /**
     * Both values are read once in the constructor, so later changes to the adapter's item count
     * are not reflected in count.
     */
    int type;
    int count;

    public PassOnHolder(MultiTypeAdapter adapter) {
        super(adapter);
        count =  adapter.getItemCount();
        type = adapter.itemType;
    }

    @Override
    public void bindData(BaseViewHolder2 viewHolder2, BaseResponse item, int position) {
        viewHolder2.setVisibility(R.id.tv_tablename,View.GONE);
        if (type == 32){
            PassOnBean bean = (PassOnBean) item;
            viewHolder2.setText(R.id.tv_item_title, bean.getOperation());
            String descStr = "";
            if (!TextUtils.isEmpty(bean.getOperator())) {
                descStr += bean.getOperator()+"  ";
            }
            viewHolder2.setText(R.id.tv_time,descStr+DateUtil.formatDateTime(bean.getOperationtime()));
            String desc = bean.getOpinion();
            // For "distribution" entries, the table name line is shown when a table name is
            // present. For "reditor" entries, a non-empty opinion is shown. getCid() is
            // dereferenced, so it must not be null.
            if (bean.getCid().equals("distribution")){

                if (!TextUtils.isEmpty(bean.getTablename())){
                    viewHolder2.setVisibility(R.id.tv_tablename,View.VISIBLE);
                    viewHolder2.setText(R.id.tv_tablename,bean.getOperation()+"渠道："+bean.getTablename());
                }

            }else if (bean.getCid().equals("reditor")){
                if (!TextUtils.isEmpty(desc)){
                    viewHolder2.setText(R.id.tv_desc,"意见："+desc);
                }
            }

        }else if (type == 321){
            CmsPassOnBean bean = (CmsPassOnBean) item;
            viewHolder2.setText(R.id.tv_item_title, bean.getOperation());
            String descStr = "";
            if (!TextUtils.isEmpty(bean.getOperator())) {
                descStr += bean.getOperator()+"  ";
            }
            // Two extra spaces are added here. Operator "X" gives "X" and four spaces before the
            // time, versus two spaces in the type 32 branch.
            viewHolder2.setText(R.id.tv_time,descStr+"  "+DateUtil.formatDateTime(bean.getOperationTime()));
            viewHolder2.setText(R.id.tv_desc,bean.getOpinion());

        }
        // Only the last row is changed here; other rows keep whatever the layout defines for these
        // views.
        if (position + 1 == count) {
            viewHolder2.setVisibility(R.id.v_line_bottom,View.INVISIBLE);
            viewHolder2.getImageView(R.id.iv_tag).setImageResource(R.drawable.ic_pass_on_now);
        }
    }
}
