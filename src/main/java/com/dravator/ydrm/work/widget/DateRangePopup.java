/*
 * Lets the user pick a start day and an end day on two DatePickers and reports them as a Date pair
 * when confirmed. The start is taken at the very beginning of its day and the end at the last
 * second of its day, so the same day for both gives a range covering that whole day. An end
 * earlier than the start shows an error toast and leaves the popup open.
 */
package com.dravator.ydrm.work.widget;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;

import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.work.R;

import java.util.Calendar;
import java.util.Date;

import razerdp.basepopup.BasePopupWindow;

/**
 * 自定义时间段：开始、结束两个日期，确定时回调 DateRangeListener（开始不能晚于结束）
 */
public class DateRangePopup extends BasePopupWindow {

    public interface DateRangeListener {
        void onDateRangeSelected(Date begin, Date end);
    }

    private DateRangeListener listener;

    public DateRangePopup(Activity activity) {
        super(activity);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            Date begin = dateOf(findViewById(R.id.dp_begin), false);
            Date end = dateOf(findViewById(R.id.dp_end), true);
            // Same-day picks pass, since midnight comes before 23:59:59 of that day; a start one
            // day after the end fails.
            if (begin.after(end)) {
                ToastUtils2.showShort(getContext().getString(R.string.work1_date_range_error));
                return;
            }
            if (listener != null) {
                listener.onDateRangeSelected(begin, end);
            }
            dismiss();
        });
    }

    public void setDateRangeListener(DateRangeListener listener) {
        this.listener = listener;
    }

    private static Date dateOf(DatePicker picker, boolean endOfDay) {
        Calendar c = Calendar.getInstance();
        // DatePicker months are 0-based like Calendar's, so they pass through unchanged;
        // milliseconds keep whatever the current time had, because this set call leaves them
        // alone.
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), endOfDay ? 23 : 0, endOfDay ? 59 : 0, endOfDay ? 59 : 0);
        return c.getTime();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_date_range);
    }
}
