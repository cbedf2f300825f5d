/*
 * Binds a three-level tree of IssueCloumnBean rows (view types 0, 1 and 2) with expand/collapse
 * and checkbox selection. Tapping a level-0 or level-1 row opens or closes its sub items. Tapping
 * a checkbox changes selection downward, where a row sets or clears its descendants, and upward,
 * where a child's change clears or recomputes its ancestors; ancestors are reached through each
 * bean's getLv0Pos index into mData and getLv1Pos index into the parent's sub items. Every click
 * ends in notifyDataSetChanged, so all rows redraw from the beans' flags.
 */
package com.dravator.ydrm.work.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.library.adapter.base.BaseMultiItemQuickAdapter;
import com.dravator.library.adapter.base.BaseViewHolder;
import com.dravator.library.adapter.base.entity.IExpandable;
import com.dravator.library.adapter.base.entity.MultiItemEntity;
import com.dravator.ydrm.dao.model.response.work.IssueCloumnBean;
import com.dravator.ydrm.work.R;

import java.util.List;

/**
 * @category 栏目列表可展开层级adapter
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final String TAG = ExpandableItemAdapter.class.getSimpleName();

    /**
     * When true, expanding a level-0 row first collapses every expanded row; only the level-0 row
     * click handler reads it.
     */
    public boolean singleExpand;

    /**
     * When true, a checkbox tap that turns selection on first clears all selection in the list
     * through collapseAll, so only the newly chosen branch stays selected.
     */
    public boolean collapseOnSelect = false;

    private ItemSelectListener listener;

    public interface ItemSelectListener {
        void onItemSelected(IssueCloumnBean item);
    }

    /**
     * View types 0, 1 and 2 map to the three tree levels; an entity with any other item type is
     * bound to nothing in convert.
     */
    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_issue_cloumn1);
        addItemType(1, R.layout.item_issue_cloumn2);
        addItemType(2, R.layout.item_issue_cloumn3);

    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final @NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                // The background is reset on every bind because holders are recycled and a
                // disabled row may have replaced it with ic_subscribe_cont_select.
                holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.select_subscribe_btn);
                final IssueCloumnBean item0 = (IssueCloumnBean) item;
                // INVISIBLE rather than GONE keeps the arrow's space in the layout when the row
                // has no sub items.
                if (item0.getSubItems() != null && item0.getSubItems().size() > 0) {
                    holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv).setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tv_item_title, item0.getName())
                        .setImageResource(R.id.iv, item0.isExpanded() ? R.drawable.ic_cloumn_open : R.drawable.ic_cloumn_close);
                // A disabled view gets no click callbacks from Android, so the checkbox listener
                // set below only acts on enabled rows.
                if (!item0.isChkDisabled()) {
                    holder.getView(R.id.iv_select_img).setEnabled(true);
                    holder.getView(R.id.iv_select_img).setSelected(item0.isSelecter());
                } else {
                    //已经被选中,　不可取消
                    holder.getView(R.id.iv_select_img).setEnabled(false);
                    holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.ic_subscribe_cont_select);
                }
                holder.getView(R.id.iv_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is read before collapseAll runs, since collapseAll also
                        // clears this row's own flag.
                        boolean newSelect = !item0.isSelecter();
                        // 如果是选中状态 且 collapseOnSelect为true 则先清除所有选中状态
                        if (newSelect && collapseOnSelect) {
                            collapseAll();
                        }
                        // Sets this row and its sub items down to two levels below it.
                        setItemSelected(item0, newSelect);
                        // A full refresh is needed because descendant rows shown elsewhere in the
                        // list change state too.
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
                        } else if (singleExpand) {//单个展开时，先收起其他已经展开的列表
                            // The tapped entity is kept so its index can be found again after the
                            // collapses below, which remove child rows and shift positions. For
                            // example, with no headers, if row 0 is open with three children at 1
                            // to 3 and row 4 is tapped, collapsing row 0 moves the tapped row to
                            // index 1.
                            IExpandable expandable = (IExpandable) getData().get(pos);
                            for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                if (((IExpandable) getData().get(i)).isExpanded()) {
                                    collapse(i);
                                }
                            }
                            expand(getData().indexOf(expandable) + getHeaderLayoutCount());
                        } else {
                            expand(pos);
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case 1:
                holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.select_subscribe_btn);
                final IssueCloumnBean item1 = (IssueCloumnBean) item;
                if (item1.getSubItems() != null && item1.getSubItems().size() > 0) {
                    holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv).setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tv_item_title, item1.getName())
                        .setImageResource(R.id.iv, item1.isExpanded() ? R.drawable.ic_cloumn_open : R.drawable.ic_cloumn_close);
                if (!item1.isChkDisabled()) {
                    holder.getView(R.id.iv_select_img).setEnabled(true);
                    holder.getView(R.id.iv_select_img).setSelected(item1.isSelecter());
                } else {
                    //已经被选中,　不可取消
                    holder.getView(R.id.iv_select_img).setEnabled(false);
                    holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.ic_subscribe_cont_select);
                }

                // Level-1 rows expand and collapse without the singleExpand check, so several of
                // them can be open at once.
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    Log.d(TAG, "Level 1 item pos: " + pos);
                    if (item1.isExpanded()) {
                        collapse(pos, false);
                    } else {
                        expand(pos, false);
                    }
                    notifyDataSetChanged();
                });

                holder.getView(R.id.iv_select_img).setOnClickListener(v -> {
                    boolean newSelect = !item1.isSelecter();
                    if (newSelect && collapseOnSelect) {
                        collapseAll();
                    }
                    // Updates this row and its level-0 parent first; the parent check reads only
                    // level-1 flags, so setting this row's children afterwards does not change its
                    // result.
                    toggleChildSelect(item1);
                    setSubItemsSelected(item1, newSelect);
                    notifyDataSetChanged();
                });

                break;
            case 2:
                final IssueCloumnBean item2 = (IssueCloumnBean) item;
                holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.select_subscribe_btn);
                if (!item2.isChkDisabled()) {
                    holder.getView(R.id.iv_select_img).setEnabled(true);
                    holder.getView(R.id.iv_select_img).setSelected(item2.isSelecter());
                } else {
                    //已经被选中,　不可取消
                    holder.getView(R.id.iv_select_img).setBackgroundResource(R.drawable.ic_subscribe_cont_select);
                    holder.getView(R.id.iv_select_img).setEnabled(false);
                }
                holder.setText(R.id.tv_item_title, item2.getName());
                holder.getView(R.id.iv_select_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean newSelect = !item2.isSelecter();
                        if (newSelect && collapseOnSelect) {
                            collapseAll();
                        }
                        // Leaf rows have no children, so only the leaf and its two ancestors
                        // change.
                        toggleLeafSelect(item2);
                        notifyDataSetChanged();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 重置所有选中状态
     */
    public void collapseAll() {
        // Clears selection rather than expansion: each IssueCloumnBean in mData goes through
        // setItemSelected with false, which also clears the levels under it; a null or empty list
        // is left alone.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        for (MultiItemEntity entity : mData) {
            if (entity instanceof IssueCloumnBean) {
                setItemSelected((IssueCloumnBean) entity, false);
            }
        }
    }

    /**
     * 选中/取消一级列表项时候需要更新该列表项下所有二级列表项的选中状态
     *
     * @param data 一级列表项
     */
    private void setSubItemsSelected(IssueCloumnBean data, boolean checked) {
        // Reaches only one level down: the children of data get the flag, their own children do
        // not.
        if (data.getSubItems() != null && data.getSubItems().size() > 0) {
            for (int i = 0; i < data.getSubItems().size(); i++) {
                IssueCloumnBean item = data.getSubItems().get(i);
                item.setSelecter(checked);
            }
        }
        data.setSelecter(checked);
    }

    public boolean getSingleExpand() {
        return singleExpand;
    }

    public void setSingleExpand(boolean singleExpand) {
        this.singleExpand = singleExpand;
    }

    public void setCollapseOnSelect(boolean collapseOnSelect) {
        this.collapseOnSelect = collapseOnSelect;
    }

    /**
     * 切换次级列表checkbox选中状态
     */
    private void toggleChildSelect(IssueCloumnBean data) {
        // 选中的次级checkbox对应的一级列表项
        IssueCloumnBean parent = (IssueCloumnBean) mData.get(data.getLv0Pos());
        // Relies on getLv0Pos being the parent's index in mData. Deselecting a child always clears
        // the parent, while selecting it sets the parent only if every enabled sibling is now
        // selected; e.g. with three siblings of which two are selected, selecting the third
        // selects the parent.
        if (data.isSelecter()) {
            // 取消清除该次级列表选中状态的同时也需要取消与之关联的一级菜单选中状态
            parent.setSelecter(false);
            data.setSelecter(false);
        } else {
            data.setSelecter(true);
            // 当该次级列表选中之后 其父级列表也有可能需要同步选中
            parent.setSelecter(areAllSubItemsSelected(parent));
        }
    }

    /**
     * 切换子菜单选中状态
     *
     * @param data 子菜单
     */
    public void toggleLeafSelect(IssueCloumnBean data) {
        // 选中的次级checkbox对应的一级列表项
        IssueCloumnBean parent = (IssueCloumnBean) mData.get(data.getLv0Pos());
        // 选中的次级checkbox对应的父列表
        IssueCloumnBean parentChild = parent.getSubItems().get(data.getLv1Pos());
        // getLv1Pos indexes the level-0 parent's sub items to reach the level-1 parent.
        // Deselecting a leaf clears both ancestors; selecting one recomputes the level-1 parent
        // first, because the level-0 check then reads that freshly updated flag.
        if (data.isSelecter()) {
            // 取消清除该次级列表选中状态的同时也需要取消与之关联的一级菜单选中状态
            parent.setSelecter(false);
            parentChild.setSelecter(false);
            data.setSelecter(false);
        } else {
            data.setSelecter(true);
            // 当该次级列表选中之后 其父级列表也有可能需要同步选中
            parentChild.setSelecter(areAllSubItemsSelected(parentChild));
            parent.setSelecter(areAllSubItemsSelected(parent));
        }
    }


    // 设置该项及其下级列表的选中状态
    public void setItemSelected(IssueCloumnBean data, boolean select) {
        // Each direct child goes through setSubItemsSelected, which also sets that child's
        // children, so the change reaches two levels below data and no further.
        if (data.getSubItems() != null && data.getSubItems().size() > 0) {
            for (int i = 0; i < data.getSubItems().size(); i++) {
                IssueCloumnBean item = data.getSubItems().get(i);
                setSubItemsSelected(item, select);
            }
        }
        data.setSelecter(select);
    }

    /**
     * 遍历判断 是否二级列表项全部选中了
     */
    private boolean areAllSubItemsSelected(IssueCloumnBean parent) {
        // Children with chkDisabled are skipped, so they count as selected whatever their flag,
        // and an empty sub item list yields true; e.g. children {selected, disabled and
        // unselected} yield true.
        for (int i = 0; i < parent.getSubItems().size(); i++) {
            IssueCloumnBean item = parent.getSubItems().get(i);
            if (!item.isChkDisabled() && !item.isSelecter()) {
                return false;
            }
        }
        return true;
    }
}
