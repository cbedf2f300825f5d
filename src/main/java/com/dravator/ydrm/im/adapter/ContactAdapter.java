/*
 * Shows the contact and team results of a search as one view type, keyed by contact id, and stores
 * the search keyword for the row holders to read through getSearchKey.
 */
package com.dravator.ydrm.im.adapter;

import android.content.Context;

import com.dravator.ydrm.core.adapter.BaseMultiItemAdapter;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.holder.RecentSearchTeamHolder;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;

/**
 * Contacts and teams found by the teamwork search; the keyword is highlighted in the names.
 */
public class ContactAdapter extends BaseMultiItemAdapter<AbsContactItem, BaseViewHolder2> {

    private String searchKey;

    public ContactAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_recent_search_team, RecentSearchTeamHolder.class);
    }

    @Override
    protected String getItemKey(AbsContactItem item) {
        // Every item is cast to ContactItem, so any other AbsContactItem subtype added to the list
        // throws a ClassCastException here.
        return ((ContactItem) item).getContact().getContactId();
    }

    @Override
    protected int getViewType(AbsContactItem item) {
        return 1;
    }

    /**
     * Only stores the value. Rows already bound keep their old highlighting until they are bound
     * again.
     */
    public void setKeyword(String keyword) {
        this.searchKey = keyword;
    }

    public String getSearchKey() {
        return searchKey;
    }
}
