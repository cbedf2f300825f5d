/*
 * Supplies the no-data layout resource through onCreateView, the only StatusCallback member it
 * overrides.
 */
package com.dravator.ydrm.common.widget.empty;

import com.dravator.xinhuasdk.widget.status.callback.StatusCallback;
import com.dravator.ydrm.common.R;

/**
 * 无数据
 */
public class EmptyNoDataLayout extends StatusCallback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_no_data;
    }
}
