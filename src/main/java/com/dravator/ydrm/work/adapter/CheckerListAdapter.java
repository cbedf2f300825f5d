/*
 * Binds ReporterBean rows from the item_share layout: an avatar with the image from getHeadimg and
 * the last two characters of the username as text, the full username as title, and a check image
 * driven by isChecked. A full bind goes through convert, while a partial refresh carrying the
 * Integer payload 111 rebinds only the check image through bindCheckState.
 */
package com.dravator.ydrm.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.library.adapter.base.BaseQuickAdapter;
import com.dravator.library.adapter.base.BaseViewHolder;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.work.R;

import java.util.List;

/**
 * @category 校对人适配器
 */
public class CheckerListAdapter extends BaseQuickAdapter<ReporterBean, BaseViewHolder> {

    public CheckerListAdapter() {
        super(R.layout.item_share);
    }

    /**
     * Uses setSelected rather than swapping images, so the look comes from the view's
     * selected-state drawable.
     */
    private void bindCheckState(@NonNull BaseViewHolder holder, ReporterBean item) {
        ImageView ivCheck = holder.getView(R.id.iv_select_img);
        ivCheck.setSelected(item.isChecked());
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, ReporterBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        // Other payload values do nothing here, so a partial update with only unrelated payloads
        // leaves the row as it was.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload != null && payload instanceof Integer && (Integer) payload == 111) {
                    bindCheckState(holder, item);
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReporterBean item) {
        TextView name = helper.getView(R.id.tv_item_title);
        AvatarView ivImg = helper.getView(R.id.iv_img);
        ivImg.setVisibility(View.VISIBLE);
        String username = item.getUsername();
        // Names longer than two characters are cut to their last two, e.g. "abcde" gives "de";
        // shorter names are shown whole.
        if (username.length() > 2) {
            String text = username.substring(username.length() - 2);
            ivImg.setText(text);
        } else {
            ivImg.setText(username);
        }
        ImageLoader.loadImage(3, mContext, ivImg, item.getHeadimg());
        name.setText(item.getUsername());
        bindCheckState(helper, item);

    }
}
