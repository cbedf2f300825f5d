/*
 * Wraps a Date as a picker row whose label is that date formatted with TimePickerBuilder's shared
 * static dayFormat; setDate replaces the date in place.
 */
package com.dravator.xinhuasdk.widget.timepicker;

import java.util.Date;

public class DateItem implements com.contrarywind.interfaces.IPickerViewData {

    private Date date;

    public DateItem(Date date) {
        this.date = date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String getPickerViewText() {
        return TimePickerBuilder.dayFormat.format(date);
    }
}
