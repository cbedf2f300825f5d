// Stand-in for Android-PickerView's PickerOptions (not served here): the settings a time picker is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1, TYPE_PICKER_TIME = 2;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public boolean cyclic, isLunarCalendar;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;
    public int layoutRes;
    public ViewGroup decorView;
    public Context context;
    public String textContentConfirm, textContentCancel, textContentTitle;
    public int textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF, textColorTitle = 0xFF000000, bgColorWheel = 0xFFFFFFFF, bgColorTitle = 0xFFF5F5F5;
    public int textSizeSubmitCancel = 17, textSizeTitle = 18, textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5, outSideColor = -1;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isDialog, isCenterLabel, cancelable = true;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    /**
     * buildType is ignored, so layoutRes stays 0 unless set; the library's constructor picks its
     * own time or options layout from the type.
     */
    public PickerOptions(int buildType) { }
}
