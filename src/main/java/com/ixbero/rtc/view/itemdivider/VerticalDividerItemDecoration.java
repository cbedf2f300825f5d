/*
 * Builder for dividers between items of a horizontal list; it adds nothing to the library builder
 * it extends.
 */
package com.ixbero.rtc.view.itemdivider;

import android.content.Context;

/**
 * 横向列表项之间的竖向分隔（xinhuasdk 的 DividerDecoration 画线）
 */
public class VerticalDividerItemDecoration {

    public static class Builder extends com.dravator.xinhuasdk.widget.divider.VerticalDividerItemDecoration.Builder {
        public Builder(Context context) {
            super(context);
        }
    }

    /**
     * Not instantiable; only the nested Builder is used.
     */
    private VerticalDividerItemDecoration() {
    }
}
