/*
 * Shows ReporterBean items through BaseMultiItemAdapter with a single row type, TYPE_CONTACT, tied
 * to the item_share layout and TopContactHolder. Items are keyed by their id. The keyword and
 * selectable values are only stored here and exposed through getters and setters.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.TopContactHolder;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;

public class TopContactAdapter extends BaseMultiItemAdapter<ReporterBean, BaseViewHolder2> {

    public static final int TYPE_CONTACT = 1;

    private boolean selectable;

    private String keyword;


    @Override
    protected String getItemKey(ReporterBean item) {
        return item.getId();
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public TopContactAdapter(Context context) {
        super(context);
        addItemType(TYPE_CONTACT, R.layout.item_share, TopContactHolder.class);
    }

    @Override
    public BaseHolder getViewHolder(int viewType, String className) {
        return super.getViewHolder(viewType, className);
    }

    /**
     * Every item maps to TYPE_CONTACT, the only type registered in the constructor.
     */
    @Override
    protected int getViewType(ReporterBean item) {
        return TYPE_CONTACT;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
