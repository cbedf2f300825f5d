/*
 * Flattens a list of groups, each a key plus a list of children, into RecyclerView rows: a header
 * row for each group, followed by its children while that group is expanded. setGroups stores the
 * list and marks every group expanded. The count, view-type and bind methods then map each row
 * through positionOf to a group index, child index and type 0 or 1. Clicking a header flips its
 * expanded flag and notifies its child rows as inserted or removed, while subclasses create and
 * bind both holder kinds and receive the callbacks.
 */
package com.dravator.ydrm.core.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组的可折叠的 adapter，
 * 仅产生两种子 view type：group children，具体布局交给外部控制
 *
 */
public abstract class GroupedExpandableAdapter<GVH,
        SVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 记录每个group的展开状态
     */
    private List<Boolean> expandedStates = new ArrayList<>();

    /**
     * Index-aligned with expandedStates; replaceGroups is the only place that replaces it, and it
     * rebuilds the state list in the same call.
     */
    private List<Group2> groups = new ArrayList<>();

    /**
     * Result of positionOf: type 0 is a group header and 1 a child row; childIndex keeps its -1
     * default on header rows.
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
     * Holds one group; children is kept by reference, and its size decides how many rows the group
     * adds while expanded.
     */
    public static final class Group2<K, V> {
        private K key;
        private List<V> children;

        public Group2(K key, List<V> children) {
            this.key = key;
            this.children = children;
        }

        public K getKey() {
            return key;
        }

        public List<V> getChildren() {
            return children;
        }


    }

    /**
     * Resets the list to one true per group in the current list, so every group starts expanded.
     */
    private void fillExpanded(List expandedStates) {
        expandedStates.clear();
        for (int i = 0; i < groups.size(); i++) {
            expandedStates.add(true);
        }
    }

    private void replaceGroups(List groups) {
        // Assigned before fillExpanded because that method sizes the state list from
        // groups.size(); in the other order it would use the old groups.
        this.groups = groups;
        fillExpanded(expandedStates);
        notifyDataSetChanged();
    }

    public void setGroups(List groups) {
        replaceGroups(groups);
    }

    @Override
    public final int getItemCount() {
        // An empty state list means no groups, so no rows. Otherwise each group counts its header
        // plus, if expanded, its children: sizes 2 and 3 both expanded give 3 + 4 = 7 rows.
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
        // The click listeners below close over this lookup, so they act on the indices from this
        // bind until the row is bound again.
        FlatPosition flatPosition = positionOf(position);
        Group2 group = groups.get(flatPosition.getGroupIndex());
        if (flatPosition.getType() == 0) {
            bindGroupViewHolder(holder, flatPosition.getGroupIndex());
            // onGroupToggled runs before expandedStates flips, so the callback sees the state
            // being left; then the child range right after this header is notified as inserted or
            // removed.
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
                // Rebinds the header itself so bindGroupViewHolder can draw the new state.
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
        // positionOf only yields 0 or 1, so null is not returned for this adapter's own rows.
        if (viewType == 0) {
            return createGroupViewHolder(parent);
        } else if (viewType == 1) {
            return createChildViewHolder(parent);
        } else {
            return null;
        }
    }


    /**
     * itemCnt holds the row of the next group's header. Equal means that header; smaller skips the
     * header plus any expanded children; larger places the row among the previous group's
     * children, which start at itemCnt minus its child count. With expanded sizes 2 and 3, row 2
     * stops at itemCnt 3: group 0, child 2 - (3 - 2) = 1.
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
        // Reached when the walk used up every group, so the row is a child of the last one: in
        // that example row 5 ends at itemCnt 7, giving group 1, child 5 - (7 - 3) = 1.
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
     * holder is the bound child holder cast unchecked to SVH, so SVH has to match what
     * createChildViewHolder returns.
     */
    public abstract void onChildClick(SVH holder, int groupIndex, int childIndex);

}
