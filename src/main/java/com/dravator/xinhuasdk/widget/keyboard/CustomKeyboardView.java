/*
 * A KeyboardView that adds nothing of its own; its two-argument constructor lets it be inflated
 * from XML layouts.
 */
package com.dravator.xinhuasdk.widget.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The key area of the safe keyboard popup.
 */
public class CustomKeyboardView extends KeyboardView {
    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
