/*
 * Feeds a list of DateItem rows to a WheelView by position. The list is kept by reference, not
 * copied, so rows its owner adds later count at once in getItemsCount. indexOf turns any exception
 * from the list into -1.
 */
package com.dravator.xinhuasdk.widget.timepicker;

import java.util.ArrayList;

public class DateWheelAdapter implements com.contrarywind.adapter.WheelAdapter {
    private ArrayList<DateItem> items;

    public DateWheelAdapter(ArrayList<DateItem> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(Object object) {
        try {
            return items.indexOf(object);
        } catch (Exception e) {
            return -1;
        }
    }
}
