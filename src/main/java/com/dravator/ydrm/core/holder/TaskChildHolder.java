/*
 * Binds one interview-plan row in a task's nested list: title, executor, short date, travel mode,
 * timeline connectors, a coloured status label, and either a receive button or a receive-status
 * text. The adapter's item count and listener are read once in the constructor. Tapping receive
 * hands the bound bean and position to that listener's onDetail.
 */
package com.dravator.ydrm.core.holder;

import android.view.View;
import android.widget.TextView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.InterviewAdapter;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;

public class TaskChildHolder extends BaseHolder<InterviewAdapter, BaseViewHolder2,BaseResponse> {
    InterviewAdapter reportTaskAdapter;
    public InterviewAdapter.OnInterviewListener completeClick;
    /**
     * Item count is a snapshot taken at construction, so rows added or removed later are not
     * reflected in the last-row check below.
     */
    int count;
    ConfirmPopup cancleCheckPop;
    TextView title;
    private TextView receive;
    private TextView receive_status;
    public TaskChildHolder(InterviewAdapter adapter) {
        super(adapter);
        count=adapter.getDataList().size();
        reportTaskAdapter=adapter;
        completeClick=adapter.getListener();
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse response, int position) {
        InterviewBean bean= (InterviewBean) response;

        // Both connectors are made visible first because a recycled view may still hold INVISIBLE
        // lines from its previous row; the checks below then hide only the ends.
        holder.setViewVisibility(R.id.v_line_top, View.VISIBLE);
        holder.setViewVisibility(R.id.v_line_bottom, View.VISIBLE);

        title = holder.getTextView(R.id.tv_title);
        receive = holder.getTextView(R.id.bt_receive);
        receive_status = holder.getTextView(R.id.tv_receive_status);
        holder.setTextString(R.id.tv_title, bean.getContent());
        holder.setTextString(R.id.tv_name, bean.getExecutor());
        holder.setTextString(R.id.tv_time, DateUtil.formatDateShort(bean.getTimes()));
        holder.setTextString(R.id.tv_car, bean.getTrafficWay());

        if (position == 0) {
            holder.setViewVisibility(R.id.v_line_top, View.INVISIBLE);
        }

        // Example: with count 4, only position 3 satisfies position + 1 == count, so only that row
        // loses its bottom connector.
        if ((position + 1) == count) {
            holder.setViewVisibility(R.id.v_line_bottom, View.INVISIBLE);
        }

        // States other than "0", "1" and "2" leave the status text and colour as they were; a null
        // state throws on equals.
        if (bean.getState().equals("0")) {
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.redF6));
            holder.setText(R.id.tv_status, R.string.string_no_start);
        } else if (bean.getState().equals("1")) {
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.color_4382D2));
            holder.setText(R.id.tv_status, R.string.string_executing);
        } else if (bean.getState().equals("2")) {
            holder.setText(R.id.tv_status, R.string.string_finish);
            holder.setTextColor(R.id.tv_status, holder.getContext().getResources().getColor(R.color.color_2AAB91));
        }

        // Unread plans show the receive button only when isSame() is true, otherwise a
        // not-received label; a value other than 0 or 1 changes neither view.
        if (bean.isReaded() == 0) {
            if (bean.isSame()) {
                receive.setEnabled(true);
                receive.setVisibility(View.VISIBLE);
                receive_status.setVisibility(View.GONE);
            } else {
                receive.setEnabled(false);
                receive.setVisibility(View.GONE);
                receive_status.setText(AppUtils.getString2(R.string.string_task_no_receiver));
                receive_status.setVisibility(View.VISIBLE);
            }
        } else if (bean.isReaded() == 1) {
            receive_status.setText(AppUtils.getString2(R.string.string_task_receiver));
            receive_status.setVisibility(View.VISIBLE);
            receive.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures this bind's bean and position, so a
        // recycled view reports the row it currently shows.
        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (completeClick != null) {
                    completeClick.onDetail(bean,position);
                }
            }
        });
    }

}
