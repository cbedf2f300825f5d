/*
 * Backs a multi-item list of AttachBean attachments in which every row uses the single view type
 * last passed to setViewType. TYPE_NORMAL and TYPE_INTERVIEW both map to the item_attache layout
 * and differ only in holder class. The editable constructor seeds the list with a blank
 * AttachBean, which joinIds skips and getItemKey keys as "0". The listener and callback are only
 * stored here and handed out through getters; nothing in this class invokes them.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.core.adapter.BaseMultiItemAdapter;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.dao.model.response.work.AttachBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.holder.AttachesItemHolder;
import com.dravator.ydrm.work.holder.InterviewAttachesItemHolder;

public class AttachAdapter extends BaseMultiItemAdapter<AttachBean, BaseViewHolder2> {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_INTERVIEW = 1;
    public int maxCount = 9;
    AttachItemListener listener;
    private boolean editable = true;
    private int viewType;
    private AttachCallback callback;


    /**
     * Overrides the field's default of true so this adapter starts read-only, then registers both
     * type constants; the editable constructor below makes no addItemType calls.
     */
    public AttachAdapter(Context context) {
        super(context);
        editable = false;
        addItemType(TYPE_NORMAL, R.layout.item_attache, AttachesItemHolder.class);
        addItemType(TYPE_INTERVIEW, R.layout.item_attache, InterviewAttachesItemHolder.class);
    }

    /**
     * When editable is true, appends one AttachBean with no id, so a freshly built editable
     * adapter reports one item.
     */
    public AttachAdapter(Context context, boolean editable) {
        super(context);
        this.editable =editable;
        if (editable) {
            getDataList().add(new AttachBean());
        }
    }

    public AttachAdapter.AttachItemListener getListener() {
        return listener;
    }

    @Override
    protected String getItemKey(AttachBean item) {
        // Falls back to "0" for a null item or an empty id, so all blank entries share key "0"; an
        // id of "42" gives "42".
        return item == null ? "0" : TextUtils.isEmpty(item.getId()) ? "0" : item.getId();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Ignores the bean, so every row gets the type last set, or 0 (TYPE_NORMAL) if setViewType was
     * never called; set it before rows bind.
     */
    @Override
    protected int getViewType(AttachBean bean) {
        return viewType;
    }

    public int getViewType2() {
        return viewType;
    }

    public boolean isEditable() {
        return editable;
    }

    public AttachCallback getCallback() {
        return callback;
    }

    /**
     * Joins the id of every item but the blank entry, which has none, in list order. For example,
     * ids a and b give "a,b"; an empty adapter, or one holding only the blank entry, gives "".
     */
    public String joinIds() {
        if (getItemCount() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < getItemCount(); i++) {
                if (!TextUtils.isEmpty(getDataList().get(i).getId())) {
                    stringBuffer.append(getDataList().get(i).getId()).append(",");
                }
            }
            // Cuts the trailing comma; the length check covers the case where every id was empty
            // and nothing was appended.
            return stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "";
        }
        return "";
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setListener(AttachItemListener listener) {
        this.listener = listener;
    }

    public void setCallback(AttachCallback callback) {
        this.callback = callback;
    }

    @Override
    public void removeAt(int position) {
        // Out-of-range positions are ignored. The full notifyDataSetChanged after
        // notifyItemRemoved rebinds every row, so rows below the removed one pick up their new
        // positions.
        if (position >= 0 && position < getItemCount()) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
        }
    }

    public interface AttachItemListener {
        void onAttachClick(AttachBean bean);

        void onAttachDelete(AttachBean bean);
    }

    public interface AttachCallback {
        public void onAttachChanged(int size, AttachBean bean);
    }

}
