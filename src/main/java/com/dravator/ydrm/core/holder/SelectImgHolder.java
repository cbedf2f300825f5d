/*
 * Shows one share option, setting its icon from the bean's resource id and its label from the
 * bean's name.
 */
package com.dravator.ydrm.core.holder;

import android.widget.ImageView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.ShareAdapter;
import com.dravator.ydrm.core.widget.SelectImgDiaLog;

public class SelectImgHolder extends BaseHolder<ShareAdapter, BaseViewHolder2, BaseResponse> {


    private ImageView ivSelect;

    public SelectImgHolder(ShareAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final BaseViewHolder2 viewHolder, BaseResponse response, int position) {
        // The response must be a SelectImgDiaLog.ShareBean, otherwise this cast throws
        // ClassCastException.
        SelectImgDiaLog.ShareBean shareBean = (SelectImgDiaLog.ShareBean) response;
        ivSelect = (ImageView) viewHolder.getView(R.id.share_icon);
        ivSelect.setImageResource(shareBean.getIconRes());
        viewHolder.setText(R.id.share_name, shareBean.getName());

    }

}
