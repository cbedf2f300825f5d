/*
 * Adds only a constructor; all behaviour, including when the caller finishes, comes from
 * FinishOnArrivalCallback.
 */
package com.dravator.ydrm.core.navigation;

import android.content.Context;

import com.dravator.ydrm.core.callback2.FinishOnArrivalCallback;

/**
 * Route callback that finishes the calling screen once the target is shown.
 */
public class ActivityNavigationCallback extends FinishOnArrivalCallback {
    public ActivityNavigationCallback(Context context) {
        super(context);
    }
}
