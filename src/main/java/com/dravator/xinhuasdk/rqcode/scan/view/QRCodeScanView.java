/*
 * FrameLayout with only the two standard constructors, so it can be made in code or inflated from
 * XML; it adds no behaviour of its own.
 */
package com.dravator.xinhuasdk.rqcode.scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera area of the QR scan page.
 */
public class QRCodeScanView extends FrameLayout {
    public QRCodeScanView(Context context) {
        super(context);
    }

    public QRCodeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
