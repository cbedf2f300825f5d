/*
 * Adds nothing to DividerDecoration. Its builder leaves vertical false, so the lines run under the
 * rows.
 */
package com.dravator.xinhuasdk.widget.divider;

/**
 * Horizontal lines between the rows of a vertical list (built by {@link DividerDecoration.Builder}).
 */
public class HorizontalDividerItemDecoration extends DividerDecoration {
    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }
}
