/*
 * Button handler for the task row's ConfirmPopup; it reads the popup and adapter from
 * package-visible TaskHolder fields and captures the task at construction.
 */
package com.dravator.ydrm.core.holder;

import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.model.response.work.TaskBean;

/**
 * The task row's delete confirmation: "确定" hands the task to the list's task listener (which
 * deletes it), both buttons close the popup.
 */
class DeleteTaskConfirmListener implements ConfirmPopup.ConfirmListener {
    private final TaskHolder holder;
    private final TaskBean task;

    DeleteTaskConfirmListener(TaskHolder holder, TaskBean task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onRightClick() {
        // The popup closes first, so it is gone even when no task listener is set and nothing else
        // happens.
        holder.cancleCheckPop.dismiss();
        if (holder.commonListAdapter.getTaskListener() != null) {
            holder.commonListAdapter.getTaskListener().onTaskClick(task);
        }
    }

    @Override
    public void onleftClick() {
        holder.cancleCheckPop.dismiss();
    }
}
