/*
 * Callback that TimePickerBuilder calls with the start and end hour texts in range mode.
 */
package com.dravator.xinhuasdk.widget.timepicker;

public interface RangeSelectListener {
    void onRangeSelected(String start, String end);
}
