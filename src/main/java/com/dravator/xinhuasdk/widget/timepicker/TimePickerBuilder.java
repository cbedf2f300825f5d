/*
 * Configures and shows a bottom dialog picker around the pickerview library's TimePickerView in
 * one of three modes picked by type: 1 pairs a custom day wheel with the library's hour and minute
 * columns, 2 uses the library's own columns, and 3 shows two string wheels for a start and an end
 * hour. Setters fill PickerOptions or fields. build() applies mode defaults and listeners, creates
 * the view, whose CustomListener hook runs bindView on the inflated layout, and places the dialog
 * window. show() refreshes the header text and opens the dialog. In mode 1 a background thread
 * fills dateItems, and show() defers itself through pendingRefresh until that list is complete.
 */
package com.dravator.xinhuasdk.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.contrarywind.view.WheelView;
import com.dravator.xinhuasdk.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class TimePickerBuilder {
    /**
     * The layout must contain every id that bindView looks up, because those views are used
     * without null checks.
     */
    private static final int layoutId = R.layout.layout_time_picker;
    /**
     * 日期的展示格式
     */
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日 E");
    /**
     * 日期格式
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Stays null until build(), so show() does nothing before build() has run.
     */
    public com.bigkoo.pickerview.view.TimePickerView pickerView;
    public RangeSelectListener rangeListener;
    public DateSelectListener dateListener;
    /**
     * 选择日期类型,1-日期加时分,2-年月日时分秒, 3-起止时间
     */
    public int type = 1;
    /**
     * Created only by setupDateAdapter during show(); until then the day wheel's selection
     * listener ignores events.
     */
    public DateWheelAdapter dateAdapter;
    /**
     * A single instance backs both the start and end wheels, so both offer the same items.
     */
    public StringWheelAdapter stringAdapter;
    private com.bigkoo.pickerview.configure.PickerOptions pickerOptions;
    /**
     * Null until bindView runs; setDisplayText checks for that.
     */
    private TextView timeView;
    /**
     * Zero means the layout's default is kept; bindView applies it only when non-zero.
     */
    private int textSize;
    private int textColor;
    /**
     * Zero means the layout's own background is kept, so a color whose int value is 0 cannot be
     * applied.
     */
    private int topBarColor;
    private boolean showTimeLabel = true;
    /**
     * The day wheel (id week). The background list builder also uses it to post show() back to the
     * UI thread.
     */
    public WheelView wheelView;
    // 滚轮文字X坐标偏移
    private int textXOffset;


    // 以下变量会被构建日期列表的后台线程读写
    // 当前选中的Item索引
    public volatile int selectedIndex;
    // 当前选中的日期
    public volatile Date selectedDate;
    // 日期列表构建完成前已请求显示
    public volatile boolean pendingRefresh;
    // 日期轮的天数
    public int dayCount;
    // 日期范围
    public ArrayList<DateItem> dateItems;
    // 日期格式
    public String dateFormatPattern;

    /**
     * When non-empty, setDisplayText shows this text in place of every computed header, so the
     * header never changes.
     */
    private String label;

    // 起止滚轮的文字X坐标偏移
    private int startXOffset, endXOffset;

    /**
     * Used directly as item indexes for the start and end wheels' first positions.
     */
    private int startHour, endHour;

    /**
     * Shown in the header and passed to RangeSelectListener. Until setTimeRange or a wheel
     * selection sets them they are null, and concatenation prints them as "null".
     */
    public String startTimeText, endTimeText;

    /**
     * Only stores the context; no view exists until build().
     */
    public TimePickerBuilder(Context context) {
        pickerOptions = new com.bigkoo.pickerview.configure.PickerOptions(2);
        pickerOptions.context = context;
    }

    public static TimePickerBuilder create(Context context) {
        return new TimePickerBuilder(context);
    }

    public TimePickerBuilder setConfirmText(String confirmText) {
        pickerOptions.textContentConfirm = confirmText;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        pickerOptions.textContentCancel = cancelText;
        return this;
    }

    public TimePickerBuilder setBgColor(@androidx.annotation.ColorInt int bgColor) {
        pickerOptions.bgColorWheel = bgColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(@androidx.annotation.ColorInt int cancelColor) {
        pickerOptions.textColorCancel = cancelColor;
        return this;
    }

    public TimePickerBuilder setConfirmColor(@androidx.annotation.ColorInt int confirmColor) {
        pickerOptions.textColorConfirm = confirmColor;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(@androidx.annotation.ColorInt int colorCenter) {
        pickerOptions.textColorCenter = colorCenter;
        return this;
    }

    public TimePickerBuilder setTextColorOut(@androidx.annotation.ColorInt int colorOut) {
        pickerOptions.textColorOut = colorOut;
        return this;
    }

    /**
     * Wheel item text size, applied to the custom wheels through styleWheel; setTextSize sets the
     * header size instead.
     */
    public TimePickerBuilder setItemTextSize(int textSize) {
        pickerOptions.textSizeContent = textSize;
        return this;
    }

    /**
     * The open range 1 to 4 is only an annotation; no check is done here.
     */
    public TimePickerBuilder setLineSpacing(@androidx.annotation.FloatRange(from = 1, fromInclusive = false, to = 4, toInclusive = false) float span) {
        pickerOptions.lineSpacingMultiplier = span;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        pickerOptions.dividerType = dividerType;
        return this;
    }

    public TimePickerBuilder setDividerColor(@androidx.annotation.ColorInt int dividerColor) {
        pickerOptions.dividerColor = dividerColor;
        return this;
    }

    /**
     * Header text color; 0 is ignored in bindView.
     */
    public TimePickerBuilder setTextColor(@androidx.annotation.ColorInt int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TimePickerBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TimePickerBuilder setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        return this;
    }

    public TimePickerBuilder setTopBarColor(@androidx.annotation.ColorInt int bgColor) {
        this.topBarColor = bgColor;
        return this;
    }

    /**
     * Call before setRange and build(): buildDateItems builds the day list only when type is
     * already 1, and build() applies defaults by type.
     */
    public TimePickerBuilder setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Each call makes a new adapter over the current dateItems and scrolls to selectedIndex. Only
     * buildDateItems sets that index, so every show() reopens at the day found when the list was
     * built.
     */
    private void setupDateAdapter() {
        if (type == 1) {
            dateAdapter = new DateWheelAdapter(dateItems);
            wheelView.setAdapter(dateAdapter);
            wheelView.setCurrentItem(selectedIndex);
        }
    }

    public TimePickerBuilder setDateListener(DateSelectListener listener) {
        dateListener = listener;
        return this;
    }

    public TimePickerBuilder setButtonTextSize(int textSize) {
        pickerOptions.textSizeSubmitCancel = textSize;
        return this;
    }

    public TimePickerBuilder setCenterLabel(boolean center) {
        this.pickerOptions.isCenterLabel = center;
        return this;
    }

    /**
     * False hides the header in bindView, after which setDisplayText writes nothing.
     */
    public TimePickerBuilder setTimeVisible(boolean visible) {
        this.showTimeLabel = visible;
        return this;
    }

    /**
     * Six flags, one per library column. initDefaults overwrites them in modes 1 and 3, so only
     * mode 2 keeps the caller's array, and show() reads index 5 to decide whether the header shows
     * seconds.
     */
    public TimePickerBuilder setVisibleFields(boolean[] type) {
        pickerOptions.type = type;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        pickerOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setLabel(String label) {// 添加时间轴显示字符串
        this.label = label;
        return this;
    }

    /**
     * A new SimpleDateFormat is made from this pattern each time the mode-1 header is drawn, so an
     * invalid pattern throws IllegalArgumentException only at display time.
     */
    public TimePickerBuilder setDateFormat(String requestFormat) {// 传递时间的格式
        this.dateFormatPattern = requestFormat;
        return this;
    }

    /**
     * Runs once from build(), before the library view is created, because that view reads these
     * options.
     */
    private void initDefaults() {
        switch (type) {
            case 1:// 日期
                if (pickerOptions.date == null) {
                    pickerOptions.date = (Calendar.getInstance());
                    selectedDate = pickerOptions.date.getTime();
                }
                // setRange sets both bounds and already builds the list, so this default range of
                // one year from now applies only when setRange was never called.
                if(pickerOptions.startDate == null && pickerOptions.endDate == null){
                    pickerOptions.startDate = (Calendar.getInstance());
                    pickerOptions.endDate = (Calendar.getInstance());
                    pickerOptions.endDate.add(Calendar.YEAR,1);// 默认范围为一年
                    buildDateItems(pickerOptions.startDate,pickerOptions.endDate);
                }
                // Hides the library's year, month, day and second columns and keeps hour and
                // minute; the day comes from the custom week wheel. Labels set earlier with
                // setLabels are blanked here.
                pickerOptions.type = new boolean[]{false, false, false, true, true, false};
                pickerOptions.label_year = "";
                pickerOptions.label_month = "";
                pickerOptions.label_day = "";
                pickerOptions.label_hours = "";
                pickerOptions.label_minutes = "";
                pickerOptions.label_seconds = "";
                break;
            // Mode 2 keeps the caller's visible fields and labels; only a missing date gets
            // filled.
            case 2:// 日期时间
                if(pickerOptions.date == null){
                    pickerOptions.date = (Calendar.getInstance());
                    selectedDate = pickerOptions.date.getTime();
                }
                break;
            case 3:// 起止时间
                // All library columns are hidden; only the two bucket wheels set up in bindView
                // are visible.
                pickerOptions.type = new boolean[]{false, false, false, false, false, false};
                pickerOptions.label_year = "";
                pickerOptions.label_month = "";
                pickerOptions.label_day = "";
                pickerOptions.label_hours = "";
                pickerOptions.label_minutes = "";
                pickerOptions.label_seconds = "";
                break;
        }

        // Assigned after the setters have run, so it replaces any listener given to
        // setOnTimeSelectListener before build().
        pickerOptions.timeSelectChangeListener = new com.bigkoo.pickerview.listener.OnTimeSelectChangeListener() {

            @Override
            public void onTimeSelectChanged(Date date) {
                switch (type) {
                    case 1:// 日期
                        // The day columns are hidden, so only the hour and minute of date count.
                        // copyTimeOfDay takes the day and seconds of selectedDate and the hour and
                        // minute of date, and the result is written back into date. Example:
                        // selectedDate is day D at 08:00 and the wheels show 14:30, giving day D
                        // at 14:30.
                        date.setTime(TimeUtils2.copyTimeOfDay(selectedDate, date));
                        selectedDate = date;
                        setDisplayText(dateTimeFormat.format(date));
                        break;
                    case 2:// 日期时间
                        selectedDate = date;
                        setDisplayText(dateTimeFormat.format(date));
                        break;
                    case 3:// 起止时间
                        // The hidden library columns cannot change the range; this only redraws
                        // the current start and end texts.
                        String time = startTimeText + " - " + endTimeText;
                        setDisplayText(time);
                        break;
                }

            }
        };

        // Called by pickerView.returnData() when the confirm button is tapped.
        pickerOptions.timeSelectListener = new com.bigkoo.pickerview.listener.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                switch (type) {
                    case 1:// 日期
                        // selectedDate is rewritten here only when a listener is set.
                        if(dateListener != null){
                            // 将用户选择的时分秒和已经选择的日期进行拼接
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(selectedDate);
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            calendar.setTime(date);
                            // Year, month and day come from selectedDate, which the day wheel
                            // keeps up to date; hour, minute and second come from the library's
                            // date.
                            calendar.set(year,month,day,calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),calendar.get(Calendar.SECOND));
                            selectedDate = calendar.getTime();
                            dateListener.onDateSelected(selectedDate);
                        }
                        break;
                    case 2:// 日期时间
                        // Read into a local once, so the null check and the call see the same
                        // listener.
                        DateSelectListener listener = dateListener;
                        if (listener != null) {
                            listener.onDateSelected(date);
                        }
                        break;
                    case 3:// 起止时间
                        RangeSelectListener rangeListener1 = rangeListener;
                        if (rangeListener1 != null) {
                            rangeListener1.onRangeSelected(startTimeText, endTimeText);
                        }
                        break;
                }
            }
        };
    }

    /**
     * Called by build() once pickerView exists; it pins the dialog content to the bottom at full
     * width and sets a slide animation.
     */
    private void setupDialogWindow() {
        // 设置dialog的样式
        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            View contentView = pickerView.getDialogContainerLayout();
            contentView.setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * 设置各列的单位标签
     */
    public TimePickerBuilder setLabels(String labelYear, String labelMonth, String labelDay, String labelHours, String labelMinutes, String labelSeconds) {
        // Modes 1 and 3 blank all six labels in build(), so these take effect only in mode 2.
        pickerOptions.label_year = labelYear;
        pickerOptions.label_month = labelMonth;
        pickerOptions.label_day = labelDay;
        pickerOptions.label_hours = labelHours;
        pickerOptions.label_minutes = labelMinutes;
        pickerOptions.label_seconds = labelSeconds;
        return this;
    }

    /**
     * Text x offsets for the start and end wheels in mode 3; bindView applies them.
     */
    public TimePickerBuilder setXOffsets(int xStartOffset, int xEndOffset) {
        this.startXOffset = xStartOffset;
        this.endXOffset = xEndOffset;
        return this;
    }

    /**
     * Does nothing before bindView runs or while the header is hidden.
     */
    public void setDisplayText(String text) {
        if (timeView != null && timeView.getVisibility() == View.VISIBLE) {
            timeView.setText(TextUtils.isEmpty(label) ? text : label);
        }
    }

    /**
     * Does nothing until build() has set pickerView.
     */
    public void show() {
        if (pickerView != null) {
            switch (type) {
                case 1:// 日期
                    setDisplayText(TextUtils.isEmpty(dateFormatPattern) ? dateTimeFormat.format(selectedDate) : new SimpleDateFormat(dateFormatPattern).format(selectedDate));
                    // The background thread is still adding rows, for example 100 of dayCount 365.
                    // The header is already set; the thread posts show() again when it finishes,
                    // and then the adapter is attached.
                    if (dateItems == null || dateItems.size() < dayCount) {// 日期列表尚未构建完成，构建完成后再显示
                        pendingRefresh = true;
                        return;
                    }

                    setupDateAdapter();
                    this.pickerView.show();
                    break;
                case 2:// 日期时间
                    // Seconds appear in the header only when the sixth visible-field flag is on.
                    if (pickerOptions.type.length >= 6 && pickerOptions.type[5]) {
                        dateTimeFormat.applyPattern("yyyy-MM-dd HH:mm:ss");// 显示秒
                    } else {
                        dateTimeFormat.applyPattern("yyyy-MM-dd HH:mm");
                    }
                    setDisplayText(dateTimeFormat.format(selectedDate));
                    this.pickerView.show();
                    break;
                case 3:// 起止时间
                    String time = startTimeText + " - " + endTimeText;
                    setDisplayText(time);
                    this.pickerView.show();
                    break;
            }
        }
    }

    public TimePickerBuilder setOutsideCancelable(boolean outsideCancelable) {
        pickerOptions.cancelable = outsideCancelable;
        return this;
    }

    /**
     * Sets the change listener, which fires while wheels scroll. In modes 1, 2 and 3 build()
     * replaces it with its own.
     */
    public TimePickerBuilder setOnTimeSelectListener(com.bigkoo.pickerview.listener.OnTimeSelectChangeListener listener) {
        pickerOptions.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * The hours become wheel indexes, and the texts are formatted without zero padding: 9 gives
     * "9:00" and 18 gives "18:00".
     */
    public TimePickerBuilder setTimeRange(@IntRange(from = 0, to = 24) int startHour, @IntRange(from = 0, to = 24) int endHour) {
        this.startHour = startHour;
        this.endHour = endHour;
        startTimeText = String.format("%s:00", startHour);
        endTimeText = String.format("%s:00", endHour);
        return this;
    }

    /**
     * Builds the day list at once (mode 1 only) and highlights the day of pickerOptions.date as it
     * is now, so call setDate before this for the highlight to match.
     */
    public TimePickerBuilder setRange(Calendar startDate,Calendar endDate){
        pickerOptions.startDate = startDate;
        pickerOptions.endDate = endDate;
        buildDateItems(startDate,endDate);
        return this;
    }

    /**
     * The six values go into the library's per-column x_offset_* options, year through seconds.
     */
    public TimePickerBuilder setDefaultDateFields(int defaultYear, int defaultMonth, int defaultDay, int defaultHour, int defaultMinute, int defaultSecond) {
        pickerOptions.x_offset_year = defaultYear;
        pickerOptions.x_offset_month = defaultMonth;
        pickerOptions.x_offset_day = defaultDay;
        pickerOptions.x_offset_hours = defaultHour;
        pickerOptions.x_offset_minutes = defaultMinute;
        pickerOptions.x_offset_seconds = defaultSecond;
        return this;
    }

    /**
     * The calendar must not be null. In mode 1 its day also decides the highlighted row, but only
     * when the day list is built after this call.
     */
    public TimePickerBuilder setDate(Calendar calendar) {
        pickerOptions.date = calendar;
        selectedDate = calendar.getTime();
        return this;
    }

    public TimePickerBuilder setRangeListener(RangeSelectListener listener) {
        rangeListener = listener;
        return this;
    }

    /**
     * Order matters: defaults and listeners must be set in the options before TimePickerView is
     * made from them, and the dialog window can only be set up after the view exists.
     */
    public TimePickerBuilder build() {
        initDefaults();
        pickerOptions.layoutRes = layoutId;
        pickerOptions.customListener = new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                bindView(v);
            }

        };
        pickerOptions.isDialog = true;
        pickerView = new com.bigkoo.pickerview.view.TimePickerView(pickerOptions);
        setupDialogWindow();
        return this;
    }

    public void bindView(View v) {
        View topBar = v.findViewById(R.id.rl_top_bar);
        if (topBarColor != 0) {
            topBar.setBackgroundColor(topBarColor);
        }

        timeView = v.findViewById(R.id.tv_time);
        // Once the header is hidden, setDisplayText skips it, so no header text ever appears.
        if (!showTimeLabel) timeView.setVisibility(View.GONE);
        if (textSize != 0) {
            timeView.setTextSize(textSize);
        }
        if (textColor != 0) {
            timeView.setTextColor(textColor);
        }
        TextView tvSubmit = v.findViewById(R.id.tv_confirm);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        // Applied without a zero check, unlike the colors below.
        tvSubmit.setTextSize(pickerOptions.textSizeSubmitCancel);
        tvCancel.setTextSize(pickerOptions.textSizeSubmitCancel);
        if (!TextUtils.isEmpty(pickerOptions.textContentConfirm)) {
            tvSubmit.setText(pickerOptions.textContentConfirm);
        }
        if (!TextUtils.isEmpty(pickerOptions.textContentCancel)) {
            tvCancel.setText(pickerOptions.textContentCancel);
        }

        if (pickerOptions.textColorConfirm != 0) {
            tvSubmit.setTextColor(pickerOptions.textColorConfirm);
        }
        if (pickerOptions.textColorCancel != 0) {
            tvCancel.setTextColor(pickerOptions.textColorCancel);
        }

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerView != null) {
                    // returnData fires timeSelectListener before the dialog closes, so the
                    // listener sees the final selection.
                    pickerView.returnData();
                    pickerView.dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerView != null) {
                    pickerView.dismiss();
                }
            }
        });

        wheelView = v.findViewById(R.id.week);
        // 起止时间滚轮
        WheelView bucketStart = v.findViewById(R.id.bucket_start);
        WheelView bucketEnd = v.findViewById(R.id.bucket_end);
        switch (type) {
            case 1:// 日期
                // Gives the view with id min a layout weight of 2 in its LinearLayout in mode 1.
                View min = v.findViewById(R.id.min);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) min.getLayoutParams();
                layoutParams.weight = 2f;
                min.setLayoutParams(layoutParams);
                styleWheel(wheelView);
                wheelView.setVisibility(View.VISIBLE);
                wheelView.setTextXOffset(textXOffset);

                // The background thread may not have set selectedIndex yet; setupDateAdapter sets
                // it again in show().
                wheelView.setCurrentItem(selectedIndex);
                wheelView.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Null until show() attaches the adapter, so scrolls before that change
                        // nothing.
                        if(dateAdapter != null)  {
                            Object item = dateAdapter.getItem(index);
                            if(item instanceof DateItem){
                                DateItem dateItem = (DateItem) item;
                                // copyDatePart keeps the hour, minute and second of selectedDate
                                // and takes the year, month and day of the row. selectedDate is
                                // changed in place, not replaced.
                                long l = TimeUtils2.copyDatePart(selectedDate.getTime(), dateItem.getDate().getTime());
                                selectedDate.setTime(l);// 只替换日期部分，保留时分秒
                                String time = !TextUtils.isEmpty(dateFormatPattern) ? ( new SimpleDateFormat(dateFormatPattern).format(selectedDate)) : dateTimeFormat.format(selectedDate)  ;
                                setDisplayText(time);
                            }
                        }

                    }
                });
                break;
            case 3:// 起止时间
                styleWheel(bucketStart);
                styleWheel(bucketEnd);
                bucketStart.setVisibility(View.VISIBLE);
                bucketEnd.setVisibility(View.VISIBLE);
                bucketStart.setTextXOffset(startXOffset);
                bucketEnd.setTextXOffset(endXOffset);

                // Used as item indexes into the shared list.
                bucketStart.setCurrentItem(startHour);
                bucketEnd.setCurrentItem(endHour);

                bucketStart.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        if (stringAdapter != null) {
                            Object item = stringAdapter.getItem(index);
                            if (item instanceof String) {
                                startTimeText = (String) item;
                                String time = startTimeText + " - " + endTimeText;
                                setDisplayText(time);
                            }
                        }
                    }
                });

                bucketEnd.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        if (stringAdapter != null) {
                            Object item = stringAdapter.getItem(index);
                            if (item instanceof String) {
                                endTimeText = (String) item;
                                String time = startTimeText + " - " + endTimeText;
                                setDisplayText(time);
                            }
                        }
                    }
                });
                // Both wheels get the same adapter over TimeBuckets.HOURS. It is set after the
                // listeners, but they read stringAdapter only when an item is selected.
                stringAdapter = new StringWheelAdapter(Arrays.asList(TimeBuckets.HOURS));
                bucketStart.setAdapter(stringAdapter);
                bucketEnd.setAdapter(stringAdapter);
                break;
        }
    }

    /**
     * Copies the wheel styling from the options onto a custom wheel, so the day and bucket wheels
     * follow the builder's settings.
     */
    private void styleWheel(WheelView wheelView) {
        wheelView.setCyclic(pickerOptions.cyclic);
        // 设置WheelView属性
        wheelView.setTextSize(pickerOptions.textSizeContent);
        wheelView.setTextColorCenter(pickerOptions.textColorCenter);
        wheelView.setTextColorOut(pickerOptions.textColorOut);
        wheelView.setDividerColor(pickerOptions.dividerColor);
        wheelView.setDividerType(pickerOptions.dividerType);
        wheelView.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
    }

    // 在后台线程中按天构建日期列表，并记录当前日期所在的索引
    private void buildDateItems(Calendar calendarBegin,Calendar calendarEnd){
        // Only mode 1 builds a list; for other types this does nothing.
        switch (type) {
            case 1:// 日期
                // The end day is excluded. Begin at day 1, 10:00 and end at day 4, 10:00 give
                // dayCount 3, so the rows are days 1, 2 and 3.
                dayCount = TimeUtils2.daysBetween(calendarBegin,calendarEnd);
                if (pickerOptions.date == null){
                    pickerOptions.date = Calendar.getInstance();
                    selectedDate = pickerOptions.date.getTime();
                }
                // The argument sets only capacity. The size grows as the thread adds rows, and
                // show() compares that size with dayCount to know the list is complete.
                dateItems = new ArrayList<>(dayCount);
                // A copy of the date at this moment, so a later setDate does not move the
                // highlighted row.
                Calendar current = Calendar.getInstance();
                current.setTimeInMillis(pickerOptions.date.getTimeInMillis());

                // A separate cursor is advanced, so calendarBegin is not changed.
                Calendar cursor = Calendar.getInstance();
                cursor.setTimeInMillis(calendarBegin.getTimeInMillis());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < dayCount; i++) {
                            if (i != 0){
                                cursor.add(Calendar.DAY_OF_MONTH,1);
                            }

                            // Matches on year, month and day only. If no row matches,
                            // selectedIndex keeps its earlier value, 0 by default.
                            if ((cursor.get(Calendar.YEAR) == current.get(Calendar.YEAR)) && (cursor.get(Calendar.MONTH) == current.get(Calendar.MONTH)) && (cursor.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH))) {
                                selectedIndex = i;
                            }
                            dateItems.add(i,new DateItem(cursor.getTime()));
                        }
                        // pendingRefresh is set only when show() ran too early. If show() has not
                        // run yet, nothing is posted, and a later show() finds the full list.
                        if (pendingRefresh && wheelView != null) {// 数据构建之后才会显示
                            wheelView.post((new Runnable() {
                                @Override
                                public void run() {
                                    TimePickerBuilder.this.show();
                                }
                            }));
                        }
                    }

                }).start();
                break;

        }

    }
}
