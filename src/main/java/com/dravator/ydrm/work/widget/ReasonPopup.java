/*
 * Shows a read-only reason text and closes on the confirm button; callers fill in the text through
 * getReasonView(), which looks the view up again on every call.
 */
package com.dravator.ydrm.work.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dravator.ydrm.work.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 只读的意见/理由弹窗，点“确定”关闭
 */
public class ReasonPopup extends BasePopupWindow {

    public ReasonPopup(Activity activity) {
        super(activity);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }

    public TextView getReasonView() {
        return findViewById(R.id.tv_reason);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_reason);
    }
}
