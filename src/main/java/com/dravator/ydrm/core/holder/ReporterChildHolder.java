/*
 * Binds one interview-plan row in a vertical timeline: content, date and traffic way, connector
 * lines hidden at the first and last rows, a status label taken from the state string, a complete
 * icon, and a receive button or receive status chosen from the read flag. Clicks go to the
 * adapter's OnInterviewListener: the complete icon calls onReject, the receive button calls
 * onDetail, and a long press on a deletable item opens a confirmation popup whose delete button
 * calls onAccept. The row count, view type and listener are captured from the adapter at
 * construction.
 */
package com.dravator.ydrm.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.InterviewAdapter;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;

public class ReporterChildHolder extends BaseHolder<InterviewAdapter, BaseViewHolder2, BaseResponse> {
    private InterviewAdapter reportTaskAdapter;
    private int count;
    private int type;
    private ImageView complete;
    private TextView receive, receive_status;
    public InterviewAdapter.OnInterviewListener completeClick;
    public ConfirmPopup cancleCheckPop;

    public ReporterChildHolder(InterviewAdapter reportTaskAdapter) {
        super(reportTaskAdapter);
        this.reportTaskAdapter = reportTaskAdapter;
        // A snapshot of the list size at construction; with 4 items, position 3 counts as last and
        // hides its bottom line.
        count = reportTaskAdapter.getDataList().size();
        this.completeClick = reportTaskAdapter.getListener();
        type = reportTaskAdapter.viewType;
    }

    @Override
    public void bindData(final BaseViewHolder2 viewHolder, BaseResponse response, int position) {
        InterviewBean interviewBean = (InterviewBean) response;
        complete = viewHolder.getImageView(R.id.tv_complete);
        receive = viewHolder.getTextView(R.id.bt_receive);
        receive_status = viewHolder.getTextView(R.id.tv_receive_status);
        // Both lines are made visible first, so a bound view never keeps a line hidden by an
        // earlier edge row; only the edges hide them again.
        viewHolder.setViewVisibility(R.id.v_line_top, View.VISIBLE);
        viewHolder.setViewVisibility(R.id.v_line_bottom, View.VISIBLE);
        viewHolder.setText(R.id.tv_title, interviewBean.getContent());
        viewHolder.setText(R.id.tv_time, DateUtil.formatDateShort(interviewBean.getTimes()));
        // View type 39 hides the left image area; the type comes from the adapter at construction.
        if (type == 39) {
            viewHolder.getView(R.id.rl_left_img).setVisibility(View.GONE);
        }

        viewHolder.setText(R.id.tv_car, interviewBean.getTrafficWay());
        if (position == 0) {
            viewHolder.setViewVisibility(R.id.v_line_top, View.INVISIBLE);
        }
        if (position + 1 == count) {
            viewHolder.setViewVisibility(R.id.v_line_bottom, View.INVISIBLE);
        }
        //0未开始   1开始  2完成
        if (interviewBean.getState().equals("0")) {
            viewHolder.setTextColor(R.id.tv_status, viewHolder.getContext().getResources().getColor(R.color.redF6));
            viewHolder.setText(R.id.tv_status, R.string.string_no_start);
        } else {
            // A state other than "0", "1" or "2" leaves the status text and color unchanged.
            if (interviewBean.getState().equals("1")){
                viewHolder.setTextColor(R.id.tv_status, viewHolder.getContext().getResources().getColor(R.color.color_4382D2));
                viewHolder.setText(R.id.tv_status, R.string.string_executing);
            }else if (interviewBean.getState().equals("2")){
                viewHolder.setText(R.id.tv_status, R.string.string_finish);
                viewHolder.setTextColor(R.id.tv_status, viewHolder.getContext().getResources().getColor(R.color.color_2AAB91));
            }
        }
        if (interviewBean.isCanFinal()) {
            complete.setVisibility(View.VISIBLE);
        } else {
            complete.setVisibility(View.GONE);
        }

        // Unread and same: an enabled receive button is shown; unread and not same: the button is
        // disabled and hidden and a not-received status is shown. Read value 1 shows the received
        // status, and any other value changes neither view.
        if (interviewBean.isReaded() == 0){
            if (interviewBean.isSame()){
                receive.setEnabled(true);
                receive.setVisibility(View.VISIBLE);
                receive_status.setVisibility(View.GONE);
            }else {
                receive.setEnabled(false);
                receive.setVisibility(View.GONE);
                receive_status.setText(AppUtils.getString2(R.string.string_task_no_receiver));
                receive_status.setVisibility(View.VISIBLE);
            }

        }else if (interviewBean.isReaded() == 1){
            receive_status.setText(AppUtils.getString2(R.string.string_task_receiver));
            receive_status.setVisibility(View.VISIBLE);
            receive.setVisibility(View.GONE);
        }

            // The completeClick null checks keep taps harmless when the adapter has no listener.
            complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (completeClick != null)
                    completeClick.onReject(interviewBean, position);
            }
        });
        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completeClick != null)
                    completeClick.onDetail(interviewBean, position);
            }
        });

        // This listener is set on the whole adapter, so each bind replaces it. The isCanDel check,
        // the deleted item and the position all come from the long-click arguments.
        reportTaskAdapter.setOnItemLongClickListener(new BaseMultiAdapter.OnItemLongClickListener() {
            @Override
            public void itemLongClick(int position, final Object item) {
                if (((InterviewBean) item).isCanDel()) {
                    // The popup is kept in a field so that its own button callbacks can dismiss
                    // it.
                    cancleCheckPop = new ConfirmPopup(viewHolder.getContext(), "删除采访安排？", "取消", "删除", new ConfirmPopup.ConfirmListener() {
                        @Override
                        public void onleftClick() {
                            cancleCheckPop.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            completeClick.onAccept((InterviewBean) item, position);
                            cancleCheckPop.dismiss();
                        }
                    });
                    cancleCheckPop.showPopupWindow();
                }
            }
        });
        // Fills the manuscript/material counter from the bean's two counts through the view
        // holder's formatCounts.
        viewHolder.setTextValue(R.id.tv_manus_material, viewHolder.formatCounts(interviewBean.getManuNum(), interviewBean.getAvmNum()));
    }
}
