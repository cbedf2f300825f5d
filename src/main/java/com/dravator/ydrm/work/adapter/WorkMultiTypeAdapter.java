/*
 * Multi-type work list whose row type comes from the adapter-wide viewType field rather than from
 * each item. The constructor registers three types: 37 with InterviewTaskHolder, 21 with
 * ManuscriptHolder and 34 with TopicSourceHolder, each with its own layout. getItemKey casts every
 * item to the bean class that matches the current viewType to read its id, so the whole list must
 * be of that one class. The checkable flag and the InterviewActionListener are stored here and
 * exposed through getters.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;

import com.dravator.ydrm.core.adapter.BaseMultiItemAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter.InterviewActionListener;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.dao.model.response.work.InterviewListPlanBean;
import com.dravator.ydrm.dao.model.response.work.ManuscriptBean;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.holder.InterviewTaskHolder;
import com.dravator.ydrm.work.holder.ManuscriptHolder;
import com.dravator.ydrm.work.holder.TopicSourceHolder;

public class WorkMultiTypeAdapter<T> extends BaseMultiItemAdapter<T, BaseViewHolder2> {
    private boolean checkable;
    private InterviewActionListener listener;
    /**
     * Every item gets this type, so set it to one of the registered values (21, 34 or 37) before
     * rows are bound.
     */
    public int viewType;

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public InterviewActionListener getListener() {
        return listener;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public WorkMultiTypeAdapter(Context context) {
        super(context);
        //访谈中
        addItemType(37, R.layout.item_interview_task, InterviewTaskHolder.class);
        //稿件
        addItemType(21, R.layout.item_manuscript, ManuscriptHolder.class);
        // Type 34 uses the music layout and takes its keys from SourceInfo.
        addItemType(34, R.layout.item_music, TopicSourceHolder.class);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the base adapter's data list, with no extra rows.
        return getDataList().size();
    }

    @Override
    protected int getViewType(T item) {
        // The item is ignored; every row uses the same type.
        return viewType;
    }

    @Override
    protected String getItemKey(T item) {
        // The cast follows viewType, so items of another class would fail here. An unregistered
        // viewType gives "" as the key for every item.
        switch (viewType) {
            case 21:
                return ((ManuscriptBean) item).getManuscriptId();
            case 37:
                return ((InterviewListPlanBean) item).getId();
            case 34:
                return ((SourceInfo)item).getId();
            default:
                return "";
        }
    }

    public void setListener(InterviewActionListener listener) {
        this.listener = listener;
    }
}
