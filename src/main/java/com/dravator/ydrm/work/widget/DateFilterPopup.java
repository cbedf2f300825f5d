/*
 * Full-screen popup for choosing a date filter: a radio group picks a preset range or, at item 5,
 * a custom range from a DateRangePopup. A chosen custom range fills the begin and end labels and
 * shows their container. Confirm turns the current choice into begin and end strings on a reused
 * RelationTaskListParams, hands it to the callback, then dismisses. Reset runs the group setup
 * again, which checks item 0.
 */
package com.dravator.ydrm.work.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.dao.model.params.work.RelationTaskListParams;
import com.dravator.ydrm.work.R;

import java.util.Date;

import razerdp.basepopup.BasePopupWindow;

public class DateFilterPopup extends BasePopupWindow implements CustomRadioGroup.OnCheckChangedListener, View.OnClickListener, DateRangePopup.DateRangeListener {
    ConstraintLayout timeContainer;
    CustomRadioGroup filterGroup;
    DateRangePopup timePicker;
    private LinearLayout beginLayout;
    private LinearLayout endLayout;
    private TextView beginTimeText;
    private TextView endTimeText;
    private final Activity activity;
    private final OnFilterConfirmListener callback;
    /**
     * One instance is reused across confirms, so each confirm overwrites begin and end on the same
     * object the callback received last time.
     */
    RelationTaskListParams taskParams = new RelationTaskListParams();

    public DateFilterPopup(Activity context, OnFilterConfirmListener callback) {
        super(context);
        activity = context;
        this.callback = callback;
        setPopupWindowFullScreen(true);
        setPopupFadeEnable(true);
        setupFilterGroup();
        timePicker = new DateRangePopup(activity);
        timePicker.setDateRangeListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        beginLayout = findViewById(R.id.custom_time_begin);
        endLayout = findViewById(R.id.custom_time_end);
        beginLayout.setOnClickListener(this);
        endLayout.setOnClickListener(this);
        beginTimeText = findViewById(R.id.tv_custom_begin_time);
        endTimeText = findViewById(R.id.tv_custom_end_time);
        timeContainer = findViewById(R.id.cl_time);
        timeContainer.setVisibility(View.GONE);
    }

    /**
     * Checks item 0 as the default and installs the listener; choosing item 5 opens the date
     * picker, and any other item hides the custom range row.
     */
    private void setupFilterGroup() {
        filterGroup = findViewById(R.id.filter_date);
        filterGroup.checkItem(0);//默认
        filterGroup.setOnCheckChangedListener(new CustomRadioGroup.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(CustomRadioGroup baseRadioGroup, int i, boolean b) {
                if (i == 5) {
                    timePicker.showPopupWindow();
                } else {
                    timeContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateTimeParams() {
        // No checked item, or item 0, clears begin and end to empty strings.
        if (filterGroup.getCheckedItems() != null && filterGroup.getCheckedItems()[0] > 0) {
            int checkedItem = filterGroup.getCheckedItems()[0];
            if (checkedItem == 5) {
                // The row is visible only after onDateRangeSelected has filled it, so choosing
                // item 5 and leaving the picker without a range gives empty begin and end;
                // otherwise each label date gets the day's first or last second appended.
                if (timeContainer.getVisibility() == View.VISIBLE) {
                    taskParams.setBegin(beginTimeText.getText().toString() + " 00:00:00");
                    taskParams.setEnd(endTimeText.getText().toString() + " 23:59:59");
                } else {
                    taskParams.setBegin("");
                    taskParams.setEnd("");
                }
            } else if (checkedItem == 2) {
                // Item 2 passes 5 to the DateUtil helpers instead of its own index; every other
                // item passes its index unchanged, e.g. item 3 uses 3.
                taskParams.setBegin(DateUtil.getStartOfDay(5));
                taskParams.setEnd(DateUtil.getEndOfDay(5));
            } else {
                taskParams.setBegin(DateUtil.getStartOfDay(checkedItem));
                taskParams.setEnd(DateUtil.getEndOfDay(checkedItem));
            }
        } else {
            taskParams.setBegin("");
            taskParams.setEnd("");
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            // Reset only checks item 0 again and installs the group listener again; the params are
            // recomputed on the next confirm.
            setupFilterGroup();
        } else if (id == R.id.tv_sure) {
            // With a null callback, confirm neither computes the params nor dismisses.
            if (callback != null) {
                updateTimeParams();
                callback.onConfirm(taskParams);
                dismiss();
            }
        } else if (id == R.id.custom_time_begin || id == R.id.custom_time_end) {
            timePicker.showPopupWindow();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_task_filter);
    }

    @Override
    public void onCheckChanged(CustomRadioGroup baseRadioGroup, int i, boolean b) {
        int id = baseRadioGroup.getId();

    }

    @Override
    public void onDateRangeSelected(Date startDate, Date endDate) {
        // Labels use DateUtil's date-only format; updateTimeParams adds the time of day to them
        // later.
        beginTimeText.setText(DateUtil.formatDateOnly(startDate));
        endTimeText.setText(DateUtil.formatDateOnly(endDate));

        timeContainer.setVisibility(View.VISIBLE);
    }

    public interface OnFilterConfirmListener {
        void onConfirm(RelationTaskListParams params);
    }
}
