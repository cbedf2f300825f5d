/*
 * Builds the bar in code from two TextViews in a FrameLayout: a back label pinned to the start
 * edge at full height, and a title centred in the bar. The setters only relabel or restyle these
 * two views.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

/**
 * A plain title bar: a back button that finishes the host activity and a centred title.
 */
public class TitleBar extends FrameLayout {
    private final TextView titleView;
    private final TextView backView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar never gets shorter than the xinhua_title_bar_height dimension, even with no
        // title.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.xinhua_title_bar_height));
        backView = new TextView(context);
        backView.setText(R.string.xinhua_back);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        // Padding values are raw pixels, not dp.
        backView.setPadding(24, 0, 24, 0);
        backView.setOnClickListener(v -> {
            // Only acts when the view's context is an Activity; under any other context the click
            // does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        titleView = new TextView(context);
        // 17 is in sp, the unit setTextSize(float) uses.
        titleView.setTextSize(17);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /**
     * One colour for both the title and the back label.
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
        backView.setTextColor(color);
    }

    public void setTitleBarBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }
}
