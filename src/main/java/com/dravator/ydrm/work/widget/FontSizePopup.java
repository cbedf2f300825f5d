/*
 * Only reads the stored size and never writes it; storing a new choice is left to whoever
 * registers on the bar returned by getRangeBar.
 */
package com.dravator.ydrm.work.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.work.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet with a four-step RangeBar for the detail text size. The thumb starts at the
 * stored "WORD_SIZE" (1..4, default 2); the caller listens to the bar for changes.
 */
public class FontSizePopup extends BasePopupWindow {
    private final RangeBar rangeBar;

    public FontSizePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        rangeBar = findViewById(R.id.range_bar);
        // Stored sizes 1..4 map to thumb indexes 0..3, so the default 2 puts the thumb on the
        // second tick; setThumbIndex clamps an out-of-range stored value.
        rangeBar.setThumbIndex(SpUtil.getInt(context, "WORD_SIZE", 2) - 1);
        findViewById(R.id.tv_font_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_font_size);
    }

    public RangeBar getRangeBar() {
        return rangeBar;
    }
}
