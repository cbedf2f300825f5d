/*
 * Supplies the load-error layout resource through onCreateView, the only StatusCallback member it
 * overrides.
 */
package com.dravator.ydrm.common.widget.empty;

import com.dravator.xinhuasdk.widget.status.callback.StatusCallback;
import com.dravator.ydrm.common.R;

/**
 * 加载错误
 */
public class EmptyErrorLayout extends StatusCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_error;
    }

}
