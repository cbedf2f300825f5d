/*
 * A base for bottom-sheet dialog fragments whose body is a subclass layout, inflated into a
 * ViewStub inside a shared frame with a background rounded only at the top. onCreate applies the
 * theme, and onCreateView builds contentView once, runs the initBundle and initWidget hooks, and
 * on later calls detaches and returns the same view. onStart sets the window to full width, bottom
 * gravity and the dim amount, then sizes the Material sheet container to the screen height and
 * expands it. Show and dismiss listeners are kept in fields and passed on to the dialog.
 */
package com.dravator.ydrm.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.xinhuasdk.utils.DensityUtil;
import com.dravator.ydrm.common.R;

/**
 * Describe:底部弹出弹框-布局内容使用ViewStub实现
 * <p>
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * Passed to the dialog only in the branch of onCreateView that first builds contentView.
     */
    private DialogInterface.OnShowListener showListener;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Set in onAttach; getGradientDrawable reads it, so the background can only be built after
     * attach.
     */
    public Context context;
    protected View contentView;
    /**
     * Set by the stub's inflate listener; it keeps inflate() from running on a stub that has
     * already replaced itself, which ViewStub rejects with an exception.
     */
    public boolean stubInflated;

    /**
     * Null until onStart finds the sheet container.
     */
    protected BottomSheetBehavior<FrameLayout> behavior;


    /**
     * Layout resource that is inflated in place of the ViewStub.
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * Color resource used to fill the rounded background.
     */
    @ColorRes
    protected abstract int getBackgroundColorId();

    /**
     * 初始化参数
     *
     * @param bundle 数据
     */
    protected void initBundle(Bundle bundle) {

    }

    /**
     * 初始化控件
     * @param bundle 数据
     */
    protected void initWidget(Bundle bundle) {

    }

    /**
     * Read in onCreate and passed to setStyle; subclasses override it to change the theme.
     */
    protected int getDialogTheme() {
        return R.style.Theme_Dialog_BottomSheet;
    }


    public GradientDrawable getGradientDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        float radius = DensityUtil.dp2px(context, 10f);
        // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two top corners are rounded.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        gradientDrawable.setColor(ContextCompat.getColor(context, getBackgroundColorId()));
        return gradientDrawable;
    }

    /**
     * Written to the window's dimAmount in onStart, where 0 means no dimming and 1 fully dark.
     */
    protected float getBackgroundAmount() {
        return 0.4f;
    }

    /**
     * 对话框是否正在显示
     *
     * @return boolean
     */
    public boolean isShowing() {
        // False before the dialog exists and after it has been released.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        // In pixels; onStart uses it as both sheet height and peek height.
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams attrs = window.getAttributes();
                // Writes the enter and exit animation style into the window's attribute object.
                attrs.windowAnimations = R.style.Animation_Dialog_BaseBottom;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {//动态设置style
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here
        // rather than later.
        setStyle(STYLE_NORMAL, getDialogTheme());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once per fragment instance and kept across view destruction, so subclass widgets
        // keep their state when the sheet is shown again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.layout_dialog_base_bottom, container, false);
            contentView.setBackground(getGradientDrawable());
            final ViewStub viewStub = contentView.findViewById(R.id.dialog_stub);
            viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    stubInflated = true;
                }
            });
            // The layout must be set before inflate(), which swaps the stub for that layout.
            viewStub.setLayoutResource(getContentLayoutId());
            if (!stubInflated) {
                viewStub.inflate();
            }
            // initBundle receives the arguments, which are null if none were set; both hooks run
            // after inflation so subclasses can find their views in contentView.
            initBundle(getArguments());
            initWidget(savedInstanceState);

            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setOnShowListener(showListener);
            }
        } else {//复用已创建的布局，先从原父布局中移除
            // A view can have only one parent, and adding it again without removing it from the
            // old one throws.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
        }
        return contentView;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // BottomSheetDialogFragment creates a BottomSheetDialog, which is what this cast relies
        // on.
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                final WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填满屏幕
                attrs.dimAmount = getBackgroundAmount();
                window.setAttributes(attrs);
            }

            int screenHeight = getScreenHeight();

            // With a zero height the sheet would be sized to nothing, so only the window settings
            // above are applied.
            if (screenHeight == 0) {
                return;
            }

            AppCompatDelegate delegate = dialog.getDelegate();

            if (delegate == null) {
                return;
            }
            // design_bottom_sheet is the Material container that holds the fragment's view.
            FrameLayout bottomSheet = (FrameLayout) delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet == null) {
                return;
            }
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // For a screen 2340 px high, the sheet height and peek height both become 2340 and the
            // state is expanded, so the sheet opens at full height.
            params.height = screenHeight;
            bottomSheet.setLayoutParams(params);
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(screenHeight);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }




    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.showListener = listener;
    }

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name, so every instance of one subclass uses the same
        // tag.
        show(manager, getClass().getSimpleName());
    }



    @Override
    public void show(FragmentManager manager, String tag) {
        // Once state is saved, committing the show transaction would throw, so the call does
        // nothing instead.
        if (isStateSaved())
            return;
        super.show(manager, tag);
    }



}
