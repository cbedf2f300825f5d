/*
 * Base for a bottom dialog fragment. onCreate removes the title and hands the arguments to
 * initBundle, onCreateView inflates the layout, paints the background colour and calls initWidget,
 * and onStart stretches the dialog window across the full width at the bottom. Because initBundle
 * runs in onCreate, before any view exists, initWidget can rely on values read from the arguments.
 */
package com.example.push.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
 * Bottom panel of the anchor screen: full width, the content layout on the given background
 * colour; arguments reach initBundle before the views are made.
 */
public abstract class BasePushDialog extends DialogFragment {

    protected Context mContext;
    protected View mRootView;

    protected abstract int getContentLayoutId();

    protected abstract void initWidget();

    protected int getBackgroundColor() {
        return Color.TRANSPARENT;
    }

    protected void initBundle(Bundle bundle) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate because the style must be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, 0);
        // getArguments is null when no arguments were set, so initBundle must accept null.
        initBundle(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentLayoutId(), container, false);
        mRootView.setBackgroundColor(getBackgroundColor());
        // Called with mRootView already inflated and coloured.
        initWidget();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Transparent window background so only the root view's colour shows; the height
            // follows the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
