/*
 * Flattens a list of selectable groups into RecyclerView rows: a header row for each group,
 * followed by its children while it is expanded. setGroups stores the list and marks every group
 * expanded. The count, view-type and bind methods then map each row through positionOf to a group
 * index, child index and type 0 or 1. Clicking a header flips its expanded flag and notifies the
 * child rows as inserted or removed, and subclasses supply the holders, the binding and the toggle
 * and child-click callbacks.
 */
package com.dravator.ydrm.core.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组的可折叠的 adapter，
 * 仅产生两种子 view type：group children，具体布局交给外部控制
 */
public abstract class SelectableGroupAdapter<GVH,
        SVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 记录每个group的展开状态
     */
    private List<Boolean> expandedStates = new ArrayList<>();

    private List<Boolean> flags = new ArrayList<>();

    /**
     * Index-aligned with expandedStates; replaceGroups is the only place that replaces it, and it
     * rebuilds the state list in the same call.
     */
    private List<SelectableGroup> groups = new ArrayList<>();


    /**
     * type 0 marks a header and 1 a child; childIndex stays -1 on headers.
     */
    private static class FlatPosition {
        private int groupIndex;
        private int childIndex = -1;
        private int type;

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }

        public int getType() {
            return type;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public void setChildIndex(int childIndex) {
            this.childIndex = childIndex;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * selected starts false and changes only through setSelected; children is kept by reference,
     * and its size sets how many rows an expanded group adds.
     */
    public static final class SelectableGroup<K, V> {
        private boolean selected;
        private K key;
        private List<V> children;

        public SelectableGroup(K key, List<V> children) {
            this.key = key;
            this.children = children;
        }

        public K getKey() {
            return key;
        }

        public List<V> getChildren() {
            return children;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Replaces any existing entries with a true entry for each current group, so groups start
     * expanded.
     */
    private void fillExpanded(List expandedStates) {
        expandedStates.clear();
        for (int i = 0; i < groups.size(); i++) {
            expandedStates.add(true);
        }
    }

    private void replaceGroups(List groups) {
        // Set before fillExpanded because that method sizes the state list from groups.size().
        this.groups = groups;
        fillExpanded(expandedStates);
        notifyDataSetChanged();
    }

    public void setGroups(List groups) {
        replaceGroups(groups);
    }

    @Override
    public final int getItemCount() {
        // Counts one header per group plus the children of expanded groups: sizes 1 and 4 with the
        // first collapsed give 1 + 5 = 6 rows.
        if (expandedStates.size() == 0) return 0;
        int flatPosition = 0;
        for (int i = 0; i < groups.size(); i++) {
            if (expandedStates.get(i)) {
                flatPosition += groups.get(i).getChildren().size() + 1;
            } else {
                flatPosition++;
            }
        }
        return flatPosition;
    }

    @Override
    public final int getItemViewType(int position) {
        FlatPosition flatPosition = positionOf(position);
        return flatPosition.getType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
                                       int position) {
        // The listeners below close over this lookup, so they use the indices from this bind until
        // the row is bound again.
        FlatPosition flatPosition = positionOf(position);
        SelectableGroup group = groups.get(flatPosition.getGroupIndex());
        if (flatPosition.getType() == 0) {
            bindGroupViewHolder(holder, flatPosition.getGroupIndex());
            // onGroupToggled runs before expandedStates flips, so it sees the state being left;
            // afterwards the child range following the header is notified as inserted or removed.
            holder.itemView.setOnClickListener(v -> {
                int groupPos = flatPosition.getGroupIndex();
                if (!expandedStates.get(groupPos)) {
                    onGroupToggled(false, (GVH) holder, groupPos);
                    expandedStates.set(groupPos, true);
                    notifyItemRangeInserted(holder.getAdapterPosition() + 1, group.getChildren().size());
                    if (holder.getAdapterPosition() + 1 != group.getChildren().size()){
                        notifyItemRangeChanged(holder.getAdapterPosition() + 1,group.getChildren().size() - (holder.getAdapterPosition() + 1 ));
                    }

                } else {
                    onGroupToggled(true, (GVH) holder, groupPos);
                    expandedStates.set(groupPos, false);
                    notifyItemRangeRemoved(holder.getAdapterPosition() + 1, group.getChildren().size());
                    if (holder.getAdapterPosition() + 1 != group.getChildren().size()){
                        notifyItemRangeChanged(holder.getAdapterPosition() + 1,group.getChildren().size() - (holder.getAdapterPosition() + 1 ));
                    }
                }
                // Refreshes the header row so its bind reflects the new state.
                notifyItemChanged(holder.getAdapterPosition());
            });
        } else if (flatPosition.getType() == 1) {
            bindChildViewHolder(holder, flatPosition.getGroupIndex(),
                    flatPosition.getChildIndex());
            holder.itemView.setOnClickListener(v -> onChildClick((SVH) holder,
                    flatPosition.getGroupIndex(),
                    flatPosition.getChildIndex()));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        // Only 0 and 1 come from positionOf, so null is not returned for this adapter's rows.
        if (viewType == 0) {
            return createGroupViewHolder(parent);
        } else if (viewType == 1) {
            return createChildViewHolder(parent);
        } else {
            return null;
        }
    }


    /**
     * itemCnt is the row of the next group's header. Each step either matches it as a header,
     * skips the header plus any expanded children, or, once past the target, places the row among
     * the previous group's children, which start at itemCnt minus that group's child count. With
     * sizes 1 and 4 and the first collapsed, row 1 stops at itemCnt 1 as the header of group 1.
     */
    private FlatPosition positionOf(int flatPosition) {
        FlatPosition flat = new FlatPosition();
        int expandedGroupCnt = 0;
        int itemCnt = 0;
        while (expandedGroupCnt < expandedStates.size()) {
            if (itemCnt == flatPosition) {
                // group position
                flat.setType(0);
                flat.setGroupIndex(expandedGroupCnt);
                break;
            } else if (itemCnt <= flatPosition) {
                itemCnt += 1;
                if (expandedStates.get(expandedGroupCnt)) {
                    itemCnt += groups.get(expandedGroupCnt).getChildren().size();
                }
                expandedGroupCnt++;
            } else {
                // child position
                flat.setType(1);
                flat.setGroupIndex(expandedGroupCnt - 1);
                flat.setChildIndex(flatPosition - (itemCnt - groups.get(expandedGroupCnt - 1).getChildren().size()));
                break;
            }
        }
        // Covers rows among the last group's children, where the walk runs out of groups: row 3 in
        // that example ends at itemCnt 6, giving group 1, child 3 - (6 - 4) = 1.
        if (expandedGroupCnt >= expandedStates.size()) {
            flat.setGroupIndex(expandedGroupCnt - 1);
            flat.setType(1);
            flat.setChildIndex(flatPosition - (itemCnt - groups.get(expandedGroupCnt - 1).getChildren().size()));
        }
        return flat;
    }

    public abstract RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent);

    public abstract void bindGroupViewHolder(RecyclerView.ViewHolder holder,
                                             int groupIndex);


    /**
     * @param state      正要折叠时为true，正要展开时为false
     * @param group      group 的 ViewHolder
     * @param groupIndex group 的下标
     */

    public abstract void onGroupToggled(Boolean state, GVH group,
                                        int groupIndex);


    public abstract RecyclerView.ViewHolder createChildViewHolder(
            ViewGroup parent);

    public abstract void bindChildViewHolder(RecyclerView.ViewHolder holder,
                                             int groupIndex, int childIndex);

    /**
     * Gets the child holder cast unchecked to SVH, along with the indices captured at bind time.
     */
    public abstract void onChildClick(SVH holder, int groupIndex, int childIndex);
}
