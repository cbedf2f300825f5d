/*
 * Full-width popup offering two file sources, app files and local files. It slides vertically in
 * and out over 300 ms. Clicks on both entries go to the caller's listener, which tells them apart
 * by view id. showPopupWindow shifts the popup by the anchor's height.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dravator.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class FileCategoryPopup extends BasePopupWindow {

    private TextView appFileView;
    private TextView localFileView;

    public FileCategoryPopup(Context context, View.OnClickListener listener) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Auto-locate lets the library choose the side of the anchor that has room.
        setAutoLocatePopup(true).setAlignBackground(false);

        appFileView = findViewById(R.id.app_file);
        localFileView = findViewById(R.id.local_file);
        setViewClickListener(listener, appFileView, localFileView);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_file_category);
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        // The vertical translation is given relative to the popup's own height: it moves from 0 to
        // 1 height when leaving and from 1 to 0 when appearing, so it slides out and in along the
        // same path.
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 300);
    }


    @Override
    public void showPopupWindow(View view) {
        // A negative Y offset equal to the anchor's height shifts the popup by one anchor height.
        setOffsetY(-view.getHeight());
        super.showPopupWindow(view);
    }
}
