/*
 * A DividerDecoration subclass with no behaviour of its own; the constructor is protected, so
 * instances come from a builder.
 */
package com.dravator.xinhuasdk.recycler.divider;

import com.dravator.xinhuasdk.widget.divider.DividerDecoration;

/**
 * Horizontal row divider for the recycler fragments (built by {@link DividerDecoration.Builder}).
 */
public class HorizontalDivider extends DividerDecoration {
    protected HorizontalDivider(Builder builder) {
        super(builder);
    }
}
