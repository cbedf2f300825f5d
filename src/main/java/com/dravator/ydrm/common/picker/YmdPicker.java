package com.dravator.ydrm.common.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.e.f_2;
import com.bigkoo.pickerview.g.g_2;
import com.dravator.ydrm.common.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker limited to year, month and day. The three time columns are always off.
 */
public abstract class YmdPicker {
    private Activity activity;
    private boolean showYear;
    private boolean showMonth;
    private boolean showDay;
    private boolean cyclic;
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    private g_2 picker;

    /**
     * initPicker runs in this constructor, so buildContainer is invoked before subclass fields are
     * initialized.
     */
    public YmdPicker(Activity activity, boolean showYear, boolean showMonth, boolean showDay) {
        this.activity = activity;
        this.showYear = showYear;
        // The wheels cycle exactly when the year column is shown.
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
        initPicker();
    }

    private void initPicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        // The range starts on January 1 of last year and keeps today's time of day.
        startDate.set(selectedDate.get(Calendar.YEAR) - 1, 0, 1);

        Calendar endDate = Calendar.getInstance();
        // Month 12 rolls over in a lenient Calendar, so the range ends on January 30 of the year
        // eleven years ahead.
        endDate.set(selectedDate.get(Calendar.YEAR) + 10, 12, 30);

        picker = new com.bigkoo.pickerview.c.c_2(activity, new com.bigkoo.pickerview.e.g_2() {
            @Override
            public void a(Date date, View v) {//选中事件回调
            }
        })
                .a(R.layout.ymd_custom_time, new com.bigkoo.pickerview.e.a() {
                    @Override
                    public void a(View v) {
                    }
                })
                .a(new boolean[]{showYear, showMonth, showDay, false, false, false})
                .a(yearLabel, monthLabel, dayLabel, "", "", "")
                .e(Color.parseColor("#4282D2"))
                .d(14)//设置字体大小
                .j(Color.parseColor("#408EEF"))
                .a(selectedDate)
                .a(startDate, endDate)
                .d(false)
                .a(new f_2() {
                    @Override
                    public void a(Date date) {
                        onDateSelected(date);
                    }
                })
                .a(3f)
                .a(buildContainer())
                .g(Color.parseColor("#D9DCE7"))
                .f(false)
                .a(cyclic);
        picker.a(false);
    }

    /**
     * Shows the picker without animation.
     */
    public void show(View anchor) {
        show(anchor, false);
    }

    protected abstract void onDateSelected(Date date);

    protected abstract FrameLayout buildContainer();

    public g_2 getPicker() {
        return picker;
    }

    public void dismiss() {
        if (picker != null) {
            picker.b();
        }
    }

    /**
     * Does nothing if picker was never assigned.
     */
    public void show(View anchor, boolean animEnable) {
        if (picker != null) {
            picker.a(anchor, animEnable);
        }
    }
}
