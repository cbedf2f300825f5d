/*
 * Binds a contact row: an avatar showing the name's last two characters with the head image loaded
 * over it, the name with search-keyword matches wrapped in a font tag, and a select icon mirroring
 * the bean's checked flag. The keyword and selectable flag are read once, in the constructor.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.TopContactAdapter;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;

public class TopContactHolder extends BaseHolder<TopContactAdapter, BaseViewHolder2, ReporterBean> {

    AvatarView tvHead;
    ImageView ivSelect;

    private String searchKey;
    private boolean isHide;
    public TopContactHolder(TopContactAdapter adapter) {
        super(adapter);
        searchKey=adapter.getKeyword();
        isHide=adapter.isSelectable();
    }

    @Override
    public void bindData(BaseViewHolder2 holder, ReporterBean bean, int position) {
        tvHead = holder.getView(R.id.iv_img);
        ivSelect = holder.getImageView(R.id.iv_select_img);
        tvHead.setVisibility(View.VISIBLE);
        // Clearing any pending Glide request on the recycled avatar keeps a previous row's image
        // from landing on this one.
        Glide.with(AppUtils.getContext()).clear(tvHead);
        String name = bean.getUsername();//姓名
        // show at most the last two characters of the name on the avatar
        if (name.length() > 2) {
            tvHead.setText(name.substring(name.length() - 2));
        } else {
            tvHead.setText(name);
        }
        ImageLoader.loadImage(3, AppUtils.getContext(), tvHead, bean.getHeadimg());
        if (TextUtils.isEmpty(searchKey)) {
            holder.setTextString(R.id.tv_item_title, bean.getUsername());
        } else {
            // String.replace wraps every exact, case-sensitive occurrence of the keyword.
            String str = bean.getUsername().replace(searchKey, "<font color='#005BBA'>" + searchKey + "</font>");
            holder.setTextString(R.id.tv_item_title, str);
        }
        // When the adapter is selectable the icon is set GONE; this bind never sets it back to
        // VISIBLE.
        if (isHide) {
            ivSelect.setVisibility(View.GONE);

        }
        if (bean.isChecked()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }
    }
}
