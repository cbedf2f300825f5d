/*
 * Material bottom sheet base: onAttach stores the context, onCreateView inflates the subclass
 * layout and hands it to initView before returning it, and the listener set through setListener is
 * how subclasses report a choice.
 */
package com.dravator.ydrm.core.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.ydrm.core.callback.SelectionListener;

/**
 * Bottom sheet of the submit options: inflates getLayoutId(), then initView(); picks go to the
 * SelectionListener set by the caller.
 */
public abstract class BaseBottomDialog extends BottomSheetDialogFragment {
    protected Context context;
    /**
     * Null unless setListener was called before a choice is made.
     */
    protected SelectionListener listener;
    protected View rootView;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // initView receives the freshly inflated root, the same object stored in rootView.
        initView(rootView);
        return rootView;
    }
}
