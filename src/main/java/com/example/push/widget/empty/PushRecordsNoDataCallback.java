/*
 * Empty state for the push records list: onCreateView gives EmptyCallback the no-data layout to
 * show.
 */
package com.example.push.widget.empty;

import com.dravator.xinhuasdk.widget.load.callback.EmptyCallback;
import com.example.pushlibrary.R;

/**
 * 我的推流：无记录
 */
public class PushRecordsNoDataCallback extends EmptyCallback {
    @Override
    protected int onCreateView() {
        return R.layout.push_layout_records_no_data;
    }
}
