/*
 * Binds each WorkChild of a Work section as a title and an icon in an item_work_children row.
 */
package com.dravator.ydrm.work.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.library.adapter.base.BaseQuickAdapter;
import com.dravator.library.adapter.base.BaseViewHolder;
import com.dravator.ydrm.dao.model.work.Work;
import com.dravator.ydrm.work.R;

/**
 * @category 主页菜单children适配器
 */
public class WorkChildrenAdapter extends BaseQuickAdapter<Work.WorkChild, BaseViewHolder> {

    public WorkChildrenAdapter() {
        super(R.layout.item_work_children);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Work.WorkChild item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // getIcon is passed straight to setImageResource, so it must be a drawable resource id
        // rather than an image path.
        ivIcon.setImageResource(item.getIcon());
    }
}
