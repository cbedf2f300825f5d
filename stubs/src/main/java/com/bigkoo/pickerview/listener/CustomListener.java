// Stand-in for Android-PickerView's CustomListener (not served here).
package com.bigkoo.pickerview.listener;

public interface CustomListener {
    void customLayout(android.view.View v);
}
