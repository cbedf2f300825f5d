/*
 * Feeds a list of strings to a WheelView by position. The list is kept by reference, not copied,
 * so the same instance can back several wheels. indexOf turns any exception from the list into -1.
 */
package com.dravator.xinhuasdk.widget.timepicker;

import java.util.List;

public class StringWheelAdapter implements com.contrarywind.adapter.WheelAdapter {
    private List<String> items;

    public StringWheelAdapter(List<String> items) {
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
