/*
 * Lists team members in one view type keyed by account, and caps how many rows the list reports
 * while collapsed.
 */
package com.dravator.ydrm.im.adapter;

import android.content.Context;

import com.dravator.ydrm.core.adapter.BaseMultiItemAdapter;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.holder.GroupMemberHolder;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * Member grid of the chat settings; the last tile adds members. Until all members are asked for,
 * only the first 15 tiles show.
 */
public class GroupMemberAdapter extends BaseMultiItemAdapter<TeamMember, BaseViewHolder2> {

    /**
     * The row limit used while showAllMembers is false.
     */
    private static final int COLLAPSED_COUNT = 15;
    private boolean showAllMembers;

    public GroupMemberAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_group_member, GroupMemberHolder.class);
    }

    @Override
    protected String getItemKey(TeamMember item) {
        return item.getAccount();
    }

    @Override
    protected int getViewType(TeamMember item) {
        return 1;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Collapsed, 40 members report 15 rows and 10 members report 10. Expanded, the full count
        // is reported.
        return showAllMembers ? count : Math.min(count, COLLAPSED_COUNT);
    }

    /**
     * Does not refresh the list itself. The new count applies the next time the view asks for
     * getItemCount.
     */
    public void setShowAllMembers(boolean showAllMembers) {
        this.showAllMembers = showAllMembers;
    }
}
