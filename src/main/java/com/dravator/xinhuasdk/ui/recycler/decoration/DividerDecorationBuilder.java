/*
 * Builder that takes resource ids through chainable setters returning its own type, each
 * forwarding to a DividerDecoration.Builder method.
 */
package com.dravator.xinhuasdk.ui.recycler.decoration;

import android.content.Context;

import com.dravator.xinhuasdk.widget.divider.DividerDecoration;

/**
 * Row divider builder taking resource ids.
 */
public class DividerDecorationBuilder extends DividerDecoration.Builder {
    public DividerDecorationBuilder(Context context) {
        super(context);
    }

    public DividerDecorationBuilder colorRes(int colorRes) {
        colorResId(colorRes);
        return this;
    }

    public DividerDecorationBuilder sizeRes(int sizeRes) {
        sizeResId(sizeRes);
        return this;
    }

    public DividerDecorationBuilder marginRes(int marginRes) {
        // Returns this builder typed as DividerDecorationBuilder, so calls keep chaining through
        // these methods.
        bothMarginResId(marginRes);
        return this;
    }
}
