// Stand-in for Android-PickerView's OnTimeSelectChangeListener (not served here).
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(java.util.Date date);
}
