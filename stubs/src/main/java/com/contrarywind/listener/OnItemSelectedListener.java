// Stand-in for WheelView's OnItemSelectedListener (not served here).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
