/*
 * Callback that TimePickerBuilder calls with the chosen Date in its modes 1 and 2.
 */
package com.dravator.xinhuasdk.widget.timepicker;

import java.util.Date;

public interface DateSelectListener {

    void onDateSelected(Date date);
}
