/*
 * Panel action with a write icon whose tap does nothing.
 */
package com.dravator.ydrm.im.chat.action;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.dravator.ydrm.im.activity.GroupChatDetailActivity;

public class TaskWriteAction extends BaseAction {

    public TaskWriteAction() {
        super(R.drawable.pdmi_write_selected, com.dravator.ydrm.im.R.string.pdmi_input_panel_write);
    }

    @Override
    public void onClick() {
    }

    /**
     * Reads the task id from a hosting GroupChatDetailActivity; any failure in the cast or the
     * chain returns null.
     */
    private String getId() {
        try {
            return ((GroupChatDetailActivity)getActivity()).getTaskInfo().getContent().getData().getTaskId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
