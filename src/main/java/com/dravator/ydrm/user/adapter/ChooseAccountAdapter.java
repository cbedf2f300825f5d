/*
 * Adapter that binds each UserAccountBean to one row of the account chooser list. Each row shows
 * the account's username and lessee name. It also fills an AvatarView with short fallback text and
 * then asks ImageLoader to load the account's head image into that same view.
 */
package com.dravator.ydrm.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.library.adapter.base.BaseQuickAdapter;
import com.dravator.library.adapter.base.BaseViewHolder;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.dao.model.response.user.UserAccountBean;
import com.dravator.ydrm.user.R;

import java.util.List;


public class ChooseAccountAdapter extends BaseQuickAdapter<UserAccountBean, BaseViewHolder> {

    public ChooseAccountAdapter(@Nullable @org.jetbrains.annotations.Nullable List<UserAccountBean> data) {
        super(R.layout.recycler_item_choose_account, data);
    }

    @Override
    protected void convert(@NonNull @org.jetbrains.annotations.NotNull BaseViewHolder helper, UserAccountBean item) {

        String name = item.getUsername();

        helper.setText(R.id.tv_account, name);

        helper.setText(R.id.tv_tenant_name, item.getLesseeName());


        AvatarView avatarView = helper.getView(R.id.iv_icon);

        // 头像上只显示用户名的最后两个字
        if (name.length() > 2) {
            // Takes the last two characters, so "zhangsan" becomes "an"; names of one or two
            // characters skip this branch and are shown whole.
            avatarView.setText(name.substring(name.length() - 2));
        } else {
            avatarView.setText(name);
        }
        // The text is set first, then the head image URL is handed to ImageLoader for the same
        // AvatarView.
        ImageLoader.loadImage(3, mContext, avatarView, item.getHeadimg());
    }

}
