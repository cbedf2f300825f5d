/*
 * A Dialog that shows a message in a fixed layout, can be cancelled by back press but not by
 * outside touch, and is sized in onStart to a square one third of the display width.
 */
package com.dravator.ydrm.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.ydrm.common.R;

/**
 * Description: 加载框
 */
public class LoadingView extends Dialog {

    private final TextView messageView;

    public LoadingView(@NonNull Context context) {
        super(context, R.style.LoadingView);
        setContentView(R.layout.item_loading_view);
        messageView = findViewById(R.id.tv_message);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Null falls back to the default label, while an empty string is shown as empty.
     */
    public void setMessage(String message) {
        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setText("加载中");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For a display 1080 px wide the window becomes 360 by 360 px; it is recomputed on each
        // onStart.
        params.height = params.width = width / 3;
        getWindow().setAttributes(params);
    }


}
