/*
 * Base for the app's fragments: onAttach records the context and host activity, onCreateView
 * builds the root through the overridable onCreateRootView, binds ButterKnife fields to it and
 * then runs initData, and onDestroyView releases the binding. Subclasses therefore see bound views
 * inside initData and must not use them once the view is destroyed.
 */
package com.dravator.ydrm.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravator.ydrm.common.base.BackPressListener;

/**
 * Fragment基类: inflates getLayoutId(), binds ButterKnife views, then calls initData().
 */
public abstract class BaseFragment extends RxFragment implements BackPressListener {
    public Activity mActivity;
    public Context context;
    protected View mRootView;
    /**
     * Paging starts at page 1 with 15 items per page.
     */
    public int pageNo = 1;
    public int pageSize = 15;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        // Both fields are set only here, so they are null before attachment; showKeyboard relies
        // on mActivity.
        super.onAttach(context);
        this.context = context;
        mActivity = getActivity();
    }

    /**
     * Hook for subclasses that build the root in code instead of inflating getLayoutId.
     */
    protected View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = onCreateRootView(inflater, container);
        // Binding happens before initData, so the bound fields are already filled when initData
        // runs.
        unbinder = ButterKnife.bind(this, mRootView);
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binder makes a repeated onDestroyView a no-op.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * With true, shows the keyboard for the focused view, or forces it on when nothing has focus;
     * with false, hides it only if some view has focus, otherwise nothing happens.
     */
    protected void showKeyboard(boolean isShowKeyboard) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = mActivity.getCurrentFocus();
        if (isShowKeyboard) {
            if (focus == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(focus, 0);
            }
        } else if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
