/*
 * Reads the checked child's tag as a colour string, so the layout alone decides which colour each
 * button stands for.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * Row of colour buttons; each child carries its colour as its tag ("#RRGGBB").
 */
public class XyColorRadioGroup extends RadioGroup {

    public XyColorRadioGroup(Context context) {
        super(context);
    }

    public XyColorRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colour of the checked button; red when none is checked or its tag is no colour. */
    public int getCheckColor() {
        // With nothing checked the id is -1 and findViewById returns null, so the red fallback
        // applies.
        View checked = findViewById(getCheckedRadioButtonId());
        if (checked != null && checked.getTag() != null) {
            try {
                return Color.parseColor(checked.getTag().toString());
            } catch (IllegalArgumentException ignored) {
            }
        }
        return Color.RED;
    }
}
