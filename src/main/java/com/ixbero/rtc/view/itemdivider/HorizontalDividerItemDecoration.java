/*
 * Builder for gaps between rows of a vertical list, built on a divider builder from a widget
 * library.
 */
package com.ixbero.rtc.view.itemdivider;

import android.content.Context;

import com.dravator.xinhuasdk.widget.divider.DividerDecoration;

/**
 * 纵向列表行之间的横向分隔；spaceResId 为透明间隔
 */
public class HorizontalDividerItemDecoration {

    public static class Builder extends DividerDecoration.Builder {
        public Builder(Context context) {
            super(context);
        }

        /**
         * Takes the size from a dimension resource and sets colour 0, fully transparent, so the
         * divider is only blank space.
         */
        public Builder spaceResId(int sizeRes) {
            sizeResId(sizeRes);
            color(0);
            return this;
        }
    }

    /**
     * Holder class only; use Builder.
     */
    private HorizontalDividerItemDecoration() {
    }
}
