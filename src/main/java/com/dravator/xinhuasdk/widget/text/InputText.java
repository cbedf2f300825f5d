/*
 * An AppCompatEditText with no behaviour of its own; both constructors only pass through, so it
 * can be built in code or from XML.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of {@link FJEditTextCount}.
 */
public class InputText extends AppCompatEditText {
    public InputText(Context context) {
        super(context);
    }

    public InputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
