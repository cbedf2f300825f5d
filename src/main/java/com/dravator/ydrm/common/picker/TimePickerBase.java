/*
 * Builds an hour and minute wheel picker on a custom layout, placed inside a container supplied by
 * the subclass, and reports every wheel change through onTimeSelected. The constructor sets labels
 * from its two flags and builds the picker at once; show, dismiss and getPicker then act on that
 * single instance.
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

public abstract class TimePickerBase {
    private Activity activity;
    /**
     * showYear, showMonth, showDay and cyclic are never assigned in this class, so they stay
     * false: those wheels are hidden and none loop.
     */
    private boolean showYear;
    private boolean showMonth;
    private boolean showDay;
    private boolean showHours;
    private boolean showMinutes;
    private boolean cyclic;
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    private String hourLabel = "";
    private String minuteLabel = "";
    private BasePickerView picker;

    public TimePickerBase(Activity activity, boolean showHours, boolean showMinutes) {
        this.activity = activity;
        this.showHours = showHours;
        this.showMinutes = showMinutes;
        // Labels are only set for shown wheels, so hidden ones keep the empty string.
        if(showHours) {
            hourLabel = "时";
        }
        if(showMinutes) {
            minuteLabel = "分";
        }
        // initPicker calls the abstract buildContainer from this constructor, before subclass
        // field initializers run, so an override must not rely on subclass instance fields.
        initPicker();
    }

    private void initPicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), 8, 0);//8:00:00
        startDate.set(1000, 2, 2, 8, 0);//8:00:00
        Calendar endDate = Calendar.getInstance();
        // The end year is read from startDate after its last set call and placed ten years later,
        // in December (month index 11), day 28.
        endDate.set(startDate.get(Calendar.YEAR) + 10, 11, 28);
        // The confirm listener does nothing; selections reach subclasses only through the change
        // listener below.
        picker = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setType(new boolean[]{showYear, showMonth, showDay, showHours, showMinutes, false})
                .setLabel(yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, "")
                .setDividerColor(Color.parseColor("#4282D2"))
                .setContentTextSize(16)//设置字体大小
                .setTextColorCenter(Color.parseColor("#408EEF"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        onTimeSelected(date);
                    }
                })
                .setLineSpacingMultiplier(2f)
                .setDecorView(buildContainer())
                .setTextColorOut(Color.parseColor("#D9DCE7"))
                .setOutSideCancelable(false)
                .isCyclic(cyclic).build();
        // Together with setOutSideCancelable(false), neither the back key nor a tap outside closes
        // the picker, so callers close it with dismiss().
        picker.setKeyBackCancelable(false);
    }

    public void show(View anchor) {
        // Shows the picker without animation.
        show(anchor, false);
    }

    protected abstract void onTimeSelected(Date date);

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
