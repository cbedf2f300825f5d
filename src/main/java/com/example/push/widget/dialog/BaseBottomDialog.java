/*
 * Base for a side-panel dialog fragment, where subclasses supply the layout id and may override
 * the colour, dim or drawable. onAttach stores the context, and onCreateView inflates the layout,
 * sets the drawable as its background and then calls initWidget. onStart, once the dialog window
 * exists, sizes and places that window and makes the window's own background transparent so only
 * the drawable shows.
 */
package com.example.push.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Side panel docked at the bottom end of the screen (landscape anchor): the content layout on a
 * GradientDrawable of the background colour, the window dimmed by getBackgroundAmount.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    protected Context mContext;
    protected View mRootView;

    protected abstract int getContentLayoutId();

    /**
     * Fill colour of the default drawable; transparent unless overridden.
     */
    protected int getBackgroundColor() {
        return Color.TRANSPARENT;
    }

    protected float getBackgroundAmount() {
        return 0.5f;
    }

    /**
     * Override to add corners or a stroke; the default is only a plain fill of getBackgroundColor.
     */
    protected GradientDrawable getGradientDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getBackgroundColor());
        return drawable;
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentLayoutId(), container, false);
        mRootView.setBackground(getGradientDrawable());
        // Runs after mRootView is set, so subclasses can look up their views in it and may use
        // savedInstanceState to restore them.
        initWidget(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown embedded rather than as a dialog, and then
        // no window setting is changed.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM | Gravity.END);
            // 0.5 by default; an override returning 0 leaves the content behind undimmed.
            window.setDimAmount(getBackgroundAmount());
        }
    }
}
