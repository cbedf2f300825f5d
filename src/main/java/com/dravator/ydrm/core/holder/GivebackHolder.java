/*
 * Binds a reporter row from a ReporterBean: the user name plus an avatar showing either the loaded
 * head image or text taken from the name. The select icon is hidden and the avatar shown on every
 * bind.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;

public class GivebackHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    private ImageView ivSelect;
    private AvatarView iv_img;

    public GivebackHolder(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, final BaseResponse baseBean, int position) {
        ReporterBean bean = (ReporterBean) baseBean;
        holder.setText(R.id.tv_item_title, bean.getUsername());
        ivSelect = (ImageView) holder.getView(R.id.iv_select_img);
        iv_img = (AvatarView) holder.getView(R.id.iv_img);
        ivSelect.setVisibility(View.GONE);
        iv_img.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.getHeadimg())) {
            if (!TextUtils.isEmpty(bean.getUsername())) {
                // Names longer than two characters show only their last two, e.g. "ABCD" gives
                // "CD". Shorter names show in full, and an empty name sets no text.
                if (bean.getUsername().length() > 2) {
                    iv_img.setText(bean.getUsername().substring(bean.getUsername().length() - 2));
                } else {
                    iv_img.setText(bean.getUsername());
                }
            }
        } else {
            // Clearing the view in Glide first cancels any earlier request, so a recycled avatar
            // does not receive another row's image.
            Glide.with(AppUtils.getContext())
                    .clear(iv_img);

            ImageLoader.loadImage(3, AppUtils.getContext(), iv_img, bean.getHeadimg());
        }
    }
}
