/*
 * Makes DividerDecoration draw vertical lines beside the items through a builder preset for that
 * orientation.
 */
package com.dravator.xinhuasdk.widget.divider;

import android.content.Context;

/**
 * Vertical lines between the items of a horizontal list or grid row.
 */
public class VerticalDividerItemDecoration extends DividerDecoration {
    protected VerticalDividerItemDecoration(DividerDecoration.Builder builder) {
        super(builder);
    }

    public static class Builder extends DividerDecoration.Builder {
        public Builder(Context context) {
            super(context);
            // This is the only change from the base builder: gaps and lines move to each item's
            // left and right sides.
            vertical = true;
        }
    }
}
