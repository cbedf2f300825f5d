/*
 * Supplies the loading layout. After the view is created, it replaces the contents of the
 * loadingProgress switcher with one animated grey indicator of type 23.
 */
package com.dravator.ydrm.common.widget.empty;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.github.jdsjlzx.view.SimpleViewSwitcher;
import com.dravator.xinhuasdk.widget.status.callback.StatusCallback;
import com.dravator.ydrm.common.R;

/**
 * 加载中
 */
public class EmptyLoadingLayout extends StatusCallback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_loading;
    }

    @Override
    protected void onViewCreate(Context context, View convertView) {
        // The super call runs first, so the base class finishes its own view setup before the
        // indicator is swapped in.
        super.onViewCreate(context, convertView);

        SimpleViewSwitcher progressView = convertView.findViewById(R.id.loadingProgress);
        // Existing children are cleared so the switcher holds only the newly built indicator.
        progressView.removeAllViews();
        View indicatorView = createIndicator(context, 23);
        progressView.addView(indicatorView);
    }

    /**
     * A type of -1 gives a platform ProgressBar. Any other value inflates an
     * AVLoadingIndicatorView with that indicator id and a grey color.
     */
    private View createIndicator(Context context, int type) {
        if (type == -1) {
            return new ProgressBar(context, null, android.R.attr.progressBarStyle);
        }

        AVLoadingIndicatorView result = (AVLoadingIndicatorView) LayoutInflater.from(context).inflate(R.layout.common_layout_indicator_view, null);
        result.setIndicatorId(type);
        result.setIndicatorColor(Color.parseColor("#888888"));
        return result;
    }
}
