// Stand-in for Android-PickerView's TimePickerView (not served here): year/month/day/hour/minute/second wheels within the range; returns the picked time.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] min = new int[6], max = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options.context, options);
        initViews();
        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer);
            if (options.customListener != null) options.customListener.customLayout(content);
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(IDS[i], "id", context.getPackageName());
                View w = id == 0 ? null : content.findViewById(id);
                wheels[i] = w instanceof WheelView ? (WheelView) w : null;
            }
        } else {
            contentContainer.addView(defaultLayout());
        }
        initWheels();
    }

    private View defaultLayout() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = button(mPickerOptions.textContentCancel != null ? mPickerOptions.textContentCancel : "取消", mPickerOptions.textColorCancel, pad);
        TextView submit = button(mPickerOptions.textContentConfirm != null ? mPickerOptions.textContentConfirm : "确定", mPickerOptions.textColorConfirm, pad);
        cancel.setOnClickListener(v -> { if (mPickerOptions.cancelListener != null) mPickerOptions.cancelListener.onClick(v); dismiss(); });
        submit.setOnClickListener(v -> { returnData(); dismiss(); });
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(-2, -2);
        right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(cancel);
        bar.addView(submit, right);
        if (mPickerOptions.textContentTitle != null) {
            TextView title = new TextView(context);
            title.setText(mPickerOptions.textContentTitle);
            RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(-2, -2);
            center.addRule(RelativeLayout.CENTER_IN_PARENT);
            bar.addView(title, center);
        }
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1f));
        }
        root.addView(row);
        return root;
    }

    private TextView button(String text, int color, int pad) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(mPickerOptions.textSizeSubmitCancel);
        b.setGravity(Gravity.CENTER);
        b.setPadding(pad, pad, pad, pad);
        return b;
    }

    private void initWheels() {
        PickerOptions o = mPickerOptions;
        Calendar date = o.date != null ? o.date : Calendar.getInstance();
        String[] labels = {o.label_year, o.label_month, o.label_day, o.label_hours, o.label_minutes, o.label_seconds};
        int[] offsets = {o.x_offset_year, o.x_offset_month, o.x_offset_day, o.x_offset_hours, o.x_offset_minutes, o.x_offset_seconds};
        min[0] = o.startDate != null ? o.startDate.get(Calendar.YEAR) : 1900;
        max[0] = o.endDate != null ? o.endDate.get(Calendar.YEAR) : 2100;
        // Months and days always span their full ranges here, unlike Android-PickerView, whose
        // month and day wheels also narrow to the part of startDate..endDate that falls in the
        // first and last year.
        min[1] = 1; max[1] = 12; min[2] = 1; max[2] = 31; max[3] = 23; max[4] = 59; max[5] = 59;
        for (int i = 0; i < 6; i++) {
            WheelView w = wheels[i];
            if (w == null) continue;
            w.setVisibility(o.type.length > i && o.type[i] ? View.VISIBLE : View.GONE);
            w.setCyclic(o.cyclic);
            w.setTextSize(o.textSizeContent);
            w.setTextColorCenter(o.textColorCenter);
            w.setTextColorOut(o.textColorOut);
            w.setDividerColor(o.dividerColor);
            w.setDividerType(o.dividerType);
            w.setLineSpacingMultiplier(o.lineSpacingMultiplier);
            w.setTextXOffset(offsets[i]);
            w.setLabel(labels[i] == null || labels[i].isEmpty() ? null : labels[i]);
            w.setAdapter(range(i));
            w.setCurrentItem(date.get(FIELDS[i]) + (i == 1 ? 1 : 0) - min[i]);
            final int column = i;
            w.setOnItemSelectedListener(index -> {
                if (column <= 1 && wheels[2] != null) fixDays();
                if (o.timeSelectChangeListener != null) o.timeSelectChangeListener.onTimeSelectChanged(getTime());
            });
        }
        fixDays();
    }

    private WheelAdapter<Integer> range(final int column) {
        return new WheelAdapter<Integer>() {
            @Override public int getItemsCount() { return max[column] - min[column] + 1; }
            @Override public Integer getItem(int index) { return min[column] + index; }
            @Override public int indexOf(Integer o) { return o - min[column]; }
        };
    }

    private int value(int i, int fallback) {
        return wheels[i] != null && wheels[i].getVisibility() == View.VISIBLE ? min[i] + wheels[i].getCurrentItem() : fallback;
    }

    /** Keeps the day wheel to the days of the chosen month. */
    private void fixDays() {
        if (wheels[2] == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        Calendar d = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        c.set(value(0, d.get(Calendar.YEAR)), value(1, d.get(Calendar.MONTH) + 1) - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH), cur = wheels[2].getCurrentItem();
        max[2] = days;
        wheels[2].setAdapter(range(2));
        wheels[2].setCurrentItem(Math.min(cur, days - 1));
    }

    /** The time the wheels show (hidden wheels keep the set date's fields); the range only bounds the year wheel. */
    public Date getTime() {
        Calendar d = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0, d.get(Calendar.YEAR)), value(1, d.get(Calendar.MONTH) + 1) - 1, value(2, d.get(Calendar.DAY_OF_MONTH)),
                value(3, d.get(Calendar.HOUR_OF_DAY)), value(4, d.get(Calendar.MINUTE)), value(5, d.get(Calendar.SECOND)));
        return c.getTime();
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        for (int i = 0; i < 6; i++) if (wheels[i] != null) wheels[i].setCurrentItem(date.get(FIELDS[i]) + (i == 1 ? 1 : 0) - min[i]);
        fixDays();
    }

    /** Hands the picked time to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
    }
}
