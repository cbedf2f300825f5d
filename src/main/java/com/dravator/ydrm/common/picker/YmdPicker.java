/*
 * Builds a year, month and day wheel picker on a custom layout inside a container supplied by the
 * subclass, and reports each wheel change through onDateSelected. The constructor records which
 * wheels to show, derives labels and looping from those flags, and builds the picker at once;
 * show, dismiss and getPicker act on that single instance.
 */
package com.dravator.ydrm.common.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.dravator.ydrm.common.R;

import java.util.Calendar;
import java.util.Date;

public abstract class YmdPicker {
    private Activity activity;
    private boolean showYear;
    private boolean showMonth;
    private boolean showDay;
    private boolean cyclic;
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    private BasePickerView picker;

    public YmdPicker(Activity activity, boolean showYear, boolean showMonth, boolean showDay) {
        this.activity = activity;
        this.showYear = showYear;
        // Wheels loop only when the year wheel is shown.
        this.cyclic = showYear;
        this.showMonth = showMonth;
        this.showDay = showDay;
        if (showYear) {
            yearLabel = "年";
        }
        if (showMonth) {
            monthLabel = "月";
        }
        if (showDay) {
            dayLabel = "日";
        }
        // buildContainer is called from this constructor through initPicker, before subclass field
        // initializers run, so an override must not depend on subclass instance fields.
        initPicker();
    }

    private void initPicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        // The range starts on January 1 of the previous year, and the initial selection is the
        // current moment.
        startDate.set(selectedDate.get(Calendar.YEAR) - 1, 0, 1);

        Calendar endDate = Calendar.getInstance();
        // The range ends about ten years after the current year.
        endDate.set(selectedDate.get(Calendar.YEAR) + 10, 12, 30);

        picker = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setLayoutRes(R.layout.ymd_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setType(new boolean[]{showYear, showMonth, showDay, false, false, false})
                .setLabel(yearLabel, monthLabel, dayLabel, "", "", "")
                .setDividerColor(Color.parseColor("#4282D2"))
                .setContentTextSize(14)//设置字体大小
                .setTextColorCenter(Color.parseColor("#408EEF"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        onDateSelected(date);
                    }
                })
                .setLineSpacingMultiplier(3f)
                .setDecorView(buildContainer())
                .setTextColorOut(Color.parseColor("#D9DCE7"))
                .setOutSideCancelable(false)
                .isCyclic(cyclic).build();
        // Neither the back key nor a tap outside closes the picker, so callers close it with
        // dismiss().
        picker.setKeyBackCancelable(false);
    }

    public void show(View anchor) {
        // Shows the picker without animation.
        show(anchor, false);
    }

    protected abstract void onDateSelected(Date date);

    protected abstract FrameLayout buildContainer();

    public BasePickerView getPicker() {
        return picker;
    }

    public void dismiss() {
        if (picker != null) {
            picker.dismiss();
        }
    }

    public void show(View anchor, boolean animEnable) {
        if (picker != null) {
            picker.show(anchor, animEnable);
        }
    }
}
