/*
 * Shows WorkListBean rows in two layouts picked by the mode fixed at construction. Mode 0 shows
 * the theme with the creation time. Any other mode disables swiping and shows the work time plus
 * the submitter's name. Taps on the editor view and on the row root arrive as child clicks.
 */
package com.dravator.ydrm.work.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.dravator.ydrm.dao.model.work.WorkListBean;
import com.dravator.ydrm.work.R;

public class WorkListAdapter extends BaseQuickAdapter<WorkListBean, BaseViewHolder> {
    private final int mode;

    public WorkListAdapter(int mode) {
        super(R.layout.item_work_list);
        addChildClickViewIds(R.id.tv_editor, R.id.constraint_layout);
        this.mode = mode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkListBean item) {
        helper.setText(R.id.tv_title, item.getTheme());
        if (mode == 0) {
            helper.setText(R.id.tv_time, getContext().getString(R.string.submit_time, item.getCreateTime()));
        } else {
            SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
            // Only non-zero modes switch off swiping and reveal the name view; mode 0 leaves both
            // as the layout defines them.
            swipeMenuLayout.setSwipeEnable(false);
            helper.setText(R.id.tv_time, getContext().getString(R.string.submit_time, item.getWorkTime()));
            helper.setText(R.id.tv_name, getContext().getString(R.string.work_submit, item.getUserName()));
            helper.setVisible(R.id.tv_name, true);
        }
    }
}
