// Stand-in for Android-PickerView's BasePickerView (not served here): shows the picker at the bottom of a container or in a dialog, and dismisses it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected FrameLayout rootView;
    protected ViewGroup contentContainer;
    protected View clickView;
    private Dialog dialog;
    private boolean showing, keyBackCancelable = true;

    public BasePickerView(Context context, PickerOptions options) {
        this.context = context;
        mPickerOptions = options;
    }

    /** Builds the frame; subclasses add their views to contentContainer. */
    protected void initViews() {
        rootView = new FrameLayout(context);
        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(mPickerOptions.bgColorWheel);
        contentContainer = container;
        if (isDialog()) {
            rootView.addView(container, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            dialog = new Dialog(context);
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setContentView(rootView);
            dialog.setOnKeyListener((d, keyCode, e) -> keyCode == KeyEvent.KEYCODE_BACK && !keyBackCancelable);
            dialog.setOnDismissListener(d -> showing = false);
        } else {
            rootView.setBackgroundColor(mPickerOptions.outSideColor == -1 ? 0x60000000 : mPickerOptions.outSideColor);
            rootView.addView(container, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            rootView.setOnClickListener(v -> { if (mPickerOptions.cancelable) dismiss(); });
            container.setClickable(true);
        }
    }

    public boolean isDialog() { return mPickerOptions.isDialog; }

    public Dialog getDialog() { return dialog; }

    public ViewGroup getDialogContainerLayout() { return contentContainer; }

    /**
     * Only the dialog honours this; in container mode the back key is not handled here, while the
     * library's picker dismisses on back when this is true.
     */
    public void setKeyBackCancelable(boolean cancelable) { keyBackCancelable = cancelable; }

    public boolean isShowing() { return isDialog() ? dialog.isShowing() : showing; }

    /**
     * withAnim is ignored and nothing animates in show or dismiss, unlike the library, which
     * slides the picker in and out.
     */
    public void show(View v, boolean withAnim) { clickView = v; show(); }

    public void show(View v) { show(v, true); }

    public void show() {
        if (isShowing()) return;
        if (isDialog()) { dialog.show(); return; }
        ViewGroup parent = mPickerOptions.decorView != null ? mPickerOptions.decorView : activityContent();
        if (parent == null) return;
        if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        parent.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
        showing = true;
    }

    private ViewGroup activityContent() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (ViewGroup) ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content) : null;
    }

    public void dismiss() {
        if (isDialog()) { dialog.dismiss(); return; }
        if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        showing = false;
    }
}
