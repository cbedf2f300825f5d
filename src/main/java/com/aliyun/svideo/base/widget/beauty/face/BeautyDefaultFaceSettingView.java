/*
 * Turns dp into whole pixels with the display density, rounding to nearest; there is nothing to
 * instantiate.
 */
package com.aliyun.svideo.base.widget.beauty.face;

import android.content.Context;

/**
 * Only the dp conversion of the beauty panel is used by the app (its list header and footer).
 */
public final class BeautyDefaultFaceSettingView {
    private BeautyDefaultFaceSettingView() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
