/*
 * Shows interview entries in one of three row styles, chosen for all rows at once by viewType.
 * Types 29 and 39 share ReporterChildHolder with different layouts, and type 30 uses
 * TaskChildHolder. Unless showAll is set, at most three rows are shown. The editable flag and the
 * listener are only stored here for holders to read.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.ReporterChildHolder;
import com.dravator.ydrm.core.holder.TaskChildHolder;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;

/**
 * 采访子项列表，未全部展示时最多显示三项
 */
public class InterviewAdapter<T> extends BaseMultiItemAdapter<T, BaseViewHolder2> {
    private boolean showAll;
    private boolean editable;
    /**
     * Must be one of the registered types, 29, 39 or 30, before rows are created; it applies to
     * every item.
     */
    public int viewType;
    private OnInterviewListener listener;

    public InterviewAdapter(Context context) {
        super(context);
        addItemType(29, R.layout.item_reporter_child, ReporterChildHolder.class);
        addItemType(39, R.layout.item_my_reporter_child, ReporterChildHolder.class);
        addItemType(30, R.layout.item_task_child, TaskChildHolder.class);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        if (showAll) {
            return getDataList().size();
        }
        // For example, five items show three rows and two items show two. setShowAll does not
        // notify the adapter, so the caller must refresh.
        return getDataList().size() <= 3 ? getDataList().size() : 3;
    }

    @Override
    protected String getItemKey(T item) {
        // For types 30 and 29 the items must be InterviewBean, or the cast throws. Type 39 and any
        // other value give every item the same "" key.
        if (viewType == 30) {
            return ((InterviewBean) item).getId();
        }else if(viewType==29){
            return ((InterviewBean) item).getId();
        }
        return "";
    }

    @Override
    protected int getViewType(T item) {
        return viewType;
    }

    public void setListener(OnInterviewListener listener) {
        this.listener = listener;
    }

    public OnInterviewListener getListener() {
        return listener;
    }

    public interface OnInterviewListener {
        void onAccept(InterviewBean msg, int position);

        void onReject(InterviewBean msg, int position);

        void onDetail(InterviewBean msg, int position);

    }

}
