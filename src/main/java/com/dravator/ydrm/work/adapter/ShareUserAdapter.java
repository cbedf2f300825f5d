/*
 * Binds ShareUserBean rows with name, department and a check image chosen from isShared. A full
 * bind sets all three, while a partial refresh whose payloads include the Integer 66 redraws only
 * the check image.
 */
package com.dravator.ydrm.work.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.library.adapter.base.BaseQuickAdapter;
import com.dravator.library.adapter.base.BaseViewHolder;
import com.dravator.ydrm.dao.model.response.work.ShareUserBean;
import com.dravator.ydrm.work.R;

import java.util.List;

/**
 * @category 添加分享人adapter
 */
public class ShareUserAdapter extends BaseQuickAdapter<ShareUserBean, BaseViewHolder> {

    public ShareUserAdapter() {
        super(R.layout.item_share_user);
    }

    /**
     * Swaps the image resource directly instead of using selected state, choosing
     * ic_share_user_selected when the user is shared.
     */
    private void bindCheckState(BaseViewHolder holder, ShareUserBean item) {
        ImageView ivCheck = holder.getView(R.id.iv_check);
        ivCheck.setImageResource(item.isShared() ?
                R.drawable.ic_share_user_selected :
                R.drawable.ic_share_user_normal);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, ShareUserBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        // Payloads other than 66 are ignored, so such a refresh leaves the row unchanged.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer && (Integer) payload == 66) {
                    bindCheckState(holder, item);
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShareUserBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_department, item.getDeptName());
        bindCheckState(helper, item);
    }
}
