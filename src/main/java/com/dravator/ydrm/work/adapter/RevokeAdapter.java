/*
 * Binds a two-level list of DiffchannelInfo channels (type 0) and their DiffSubchannelInfo sub
 * channels (type 1) with expand/collapse and checkbox selection. Tapping a channel row opens or
 * closes it, and with singleExpand it closes every open row first. A channel checkbox sets the
 * channel and all its sub channels, while a sub channel checkbox flips itself and recomputes its
 * parent, found by getLv0Pos in mData. Each tap ends in notifyDataSetChanged so every row redraws
 * from the beans.
 */
package com.dravator.ydrm.work.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.library.adapter.base.BaseMultiItemQuickAdapter;
import com.dravator.library.adapter.base.BaseViewHolder;
import com.dravator.library.adapter.base.entity.IExpandable;
import com.dravator.library.adapter.base.entity.MultiItemEntity;
import com.dravator.ydrm.dao.model.response.work.DiffSubchannelInfo;
import com.dravator.ydrm.dao.model.response.work.DiffchannelInfo;
import com.dravator.ydrm.work.R;

import java.util.List;

/**
 * @category 上版发布和撤回栏目
 */
public class RevokeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final String TAG = RevokeAdapter.class.getSimpleName();
    /**
     * Starts as true, so the one-open-row behaviour is on unless this public field is changed.
     */
    public boolean singleExpand = true;

    public RevokeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_issue_cloumn1);
        addItemType(1, R.layout.item_issue_cloumn2);
    }

    @Override
    protected void convert(final @NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:

                DiffchannelInfo item0 = (DiffchannelInfo) item;

                // 展开或者回收icon
                holder.setText(R.id.tv_item_title, item0.getChannelName())
                        .setImageResource(R.id.iv, item0.isExpanded() ? R.drawable.ic_cloumn_open : R.drawable.ic_cloumn_close);
                // 选中按钮选中状态
                holder.getView(R.id.iv_select_img).setSelected(item0.isSelecter());
                // 选中一级条目, 下面的二级条目也全部选中
                holder.getView(R.id.iv_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean newSelect = !item0.isSelecter();
                        setSubChannelsSelected(item0, newSelect);
                        notifyDataSetChanged();
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (item0.isExpanded()) {
                            collapse(pos);
                        } else if(singleExpand){//单个展开时，先收起其他已经展开的列表
                            // Keeps the tapped entity so its index can be looked up after the
                            // collapses, which remove child rows and shift the positions after
                            // them.
                            IExpandable extendable = (IExpandable) getData().get(pos);
                            for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                IExpandable item = (IExpandable) getData().get(i);
                                if (item.isExpanded()) {
                                    collapse(i);
                                }
                            }
                            expand(getData().indexOf(extendable) + getHeaderLayoutCount());
                        }else {
                            expand(pos);
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case 1:
                DiffSubchannelInfo subChannel = (DiffSubchannelInfo) item;
                holder.setText(R.id.tv_item_title, subChannel.getSubChannelName());
                // 选中状态
                holder.getView(R.id.iv_select_img).setSelected(subChannel.isSelect());
                // Sub channels have no children, so the arrow is hidden; INVISIBLE keeps its space
                // in the layout.
                holder.getView(R.id.iv).setVisibility(View.INVISIBLE);
                holder.getView(R.id.iv_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean newSelect = !subChannel.isSelect();
                        // toggleSubChannelSelect flips the state itself and also updates the
                        // parent channel.
                        toggleSubChannelSelect(subChannel);
                        notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 选中/取消次级列表项checkbox时候需要判断并更新末级列表项选中状态
     *
     * @param data 次级checkbox对应的最末级列表项
     */
    public void toggleSubChannelSelect(DiffSubchannelInfo data) {
        // 选中的次级checkbox对应的一级列表项
        DiffchannelInfo parent = (DiffchannelInfo) mData.get(data.getLv0Pos());
        // Requires getLv0Pos to be the parent's index in mData. Clearing a sub channel always
        // clears its parent; selecting one sets the parent only if all sub channels are now
        // selected, e.g. when it is the last unselected of three.
        if (data.isSelect()) {
            // 取消清除该次级列表选中状态的同时也需要取消与之关联的一级菜单选中状态
            parent.setSelecter(false);
            data.setSelect(false);
        } else {
            data.setSelect(true);
            // 当该次级列表选中之后 其父级列表也有可能需要同步选中
            parent.setSelecter(areAllSubSelected(parent));
        }
    }

    /**
     * 遍历判断 是否二级列表项全部选中了
     */
    private boolean areAllSubSelected(DiffchannelInfo parent) {
        // No sub channel is skipped here, unlike the chkDisabled check in ExpandableItemAdapter;
        // an empty list returns true.
        for (int i = 0; i < parent.getSubItems().size(); i++) {
            DiffSubchannelInfo item = parent.getSubItems().get(i);
            if (!item.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 选中/取消一级列表项checkbox时候需要更新次级列表项选中状态
     *
     * @param data 要处理的一级列表项
     */
    public void setSubChannelsSelected(DiffchannelInfo data, boolean isSelected) {
        // Sub channels use setSelect while channels use setSelecter; the channel's own flag is set
        // even when it has no sub channels.
        if (data.getSubItems() != null && data.getSubItems().size() > 0) {
            for (int i = 0; i < data.getSubItems().size(); ++i) {
                DiffSubchannelInfo item = data.getSubItems().get(i);
                item.setSelect(isSelected);
            }
        }
        data.setSelecter(isSelected);
    }
}
