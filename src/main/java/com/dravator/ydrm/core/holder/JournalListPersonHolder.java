/*
 * Binds a ReporterBean into a reporter row: avatar, name, telephone, department and address. The
 * avatar loads the head image URL through ImageLoader when one is present. Otherwise it shows text
 * cut from the username. The item is cast from T, so the adapter must supply ReporterBean items.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;

public class JournalListPersonHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, T> {

    public JournalListPersonHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, T item, int position) {
        ReporterBean responseBean = (ReporterBean) item;
        // Recycling is off, so this row's avatar view is not reused for another item; the text
        // branch below never clears an image loaded earlier.
        holder.setIsRecyclable(false);
        // 无头像时显示用户名的后两个字
        AvatarView avatarView = (AvatarView) holder.getView(R.id.journalist_p_head);
        if (TextUtils.isEmpty(responseBean.getHeadimg())){
            if (!TextUtils.isEmpty(responseBean.getUsername())){
                // Usernames longer than two characters keep their last two; for example, "abcd"
                // shows "cd". Names of one or two characters show in full, and an empty name
                // leaves the avatar as it was.
                if (responseBean.getUsername().length()>2){
                    avatarView.setText(responseBean.getUsername().substring(responseBean.getUsername().length()-2));
                }else {
                    avatarView.setText(responseBean.getUsername());
                }
            }
        }else {
            // Clearing any pending Glide request first keeps an older load from landing on this
            // avatar after the new one starts.
            Glide.with(AppUtils.getContext()).clear(avatarView);
            ImageLoader.loadImage(3, AppUtils.getContext(), avatarView, responseBean.getHeadimg());
        }
        holder.setText(R.id.journalist_p_name,responseBean.getUsername());
        holder.setText(R.id.journalist_p_num,responseBean.getTelephone());
        holder.setText(R.id.journalist_p_post,responseBean.getDeptName());
        holder.setText(R.id.journalist_p_addr,responseBean.getAddr());
    }
}
