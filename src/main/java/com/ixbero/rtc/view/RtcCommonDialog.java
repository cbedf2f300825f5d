/*
 * Shows a configurable confirm dialog as a DialogFragment in one of two styles: a title with a
 * message, or a title with a text input, above one or two buttons. A Builder created from an
 * activity writes each option straight into public fields of a new dialog. It also records the
 * activity's fragment manager and simple class name, which show() later uses as manager and tag.
 * When the fragment creates its view, onCreateView copies those fields into the inflated layout,
 * hiding empty parts and applying margins, divider sizes and colors; onStart then sizes and places
 * the window. Button clicks reach the OnDialogClickListener and then dismiss the dialog, while
 * show, key, cancel and dismiss events go to the plain DialogInterface listeners that were set.
 */
package com.ixbero.rtc.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.DimenRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.ixbero.rtc.R;

/**
 * 自定义通用弹窗
 */
public class RtcCommonDialog extends DialogFragment implements View.OnClickListener {
    /**
     * 样式 1、标题、内容和按钮 2、标题、输入框和按钮
     */
    public int mStyle = 1;

    public String mTitle;

    /**
     * Text sizes are passed to TextView.setTextSize(float), which reads them as scaled pixels
     * (sp).
     */
    public int mTitleTxtSize = 16;

    public int mTitleTxtColor = Color.parseColor("#333333");

    /**
     * Title margins are written unchanged into LinearLayout margins, so they count as raw pixels,
     * not dp; the same holds for content and input margins and for the Builder's margin setters.
     */
    public int mTitleTopMargin = 34;

    public int mTitleBottomMargin = 20;

    public int mTitleLeftMargin = 50;

    public int mTitleRightMargin = 50;

    public String mContent;

    public int mContentTxtSize = 14;

    public int mContentTxtColor = Color.parseColor("#333333");

    public int mContentTopMargin = 0;

    public int mContentBottomMargin = 30;

    public int mContentLeftMargin = 50;

    public int mContentRightMargin = 50;

    public String mTxtCancel;

    public int mCancelTxtSize = 16;

    public int mCancelTxtColor = Color.parseColor("#4766F9");

    public String mTxtConfirm;

    public int mConfirmTxtSize = 16;

    public int mConfirmTxtColor = Color.parseColor("#4766F9");

    /**
     * Divider thickness, divider color and button row height use 0 as "not set": onCreateView
     * touches the layout only for a non-zero value, so a color of 0, which is fully transparent,
     * cannot be applied this way.
     */
    public int mLineHorizontalWeight = 0;

    public int mLineHorizontalColor = 0;

    public int mLineVerticalWeight = 0;

    public int mLineVerticalColor = 0;

    public int mBtnContainerHeight = 0;

    /**
     * Window gravity, applied in onStart; the default centers the dialog.
     */
    public int mGravity = Gravity.CENTER;

    /**
     * Computed from the system display density when the object is created, for example 250 dp at
     * density 2.0 gives 500 px.
     */
    public int mDialogWidth = dpToPx(250);

    /**
     * Corner radius in pixels; the default 40 is raw pixels, while setRadius converts its argument
     * from dp.
     */
    public int mContainerCorner = 40;

    public int mContainerBackgroundColor = Color.WHITE;

    /**
     * Border width of the input box in pixels, used only in style 2; setEditTextStrokeWidth
     * converts its argument from dp.
     */
    public int mInputStrokeWeight = 1;

    public String mInputHint = "请输入";

    public int mInputTopMargin = 0;

    public int mInputBottomMargin = 30;

    public int mInputLeftMargin = 50;

    public int mInputRightMargin = 50;

    /**
     * When true, onCreateView hides the cancel button and the vertical divider, leaving only
     * confirm.
     */
    public boolean mSingleBtn = false;

    /**
     * Built on the first onCreateView and reused if the view is created again, so later changes to
     * corner or background color do not reach it.
     */
    private GradientDrawable mContainerBackgroundDrawable;

    /**
     * Built once in style 2 from mInputStrokeWeight and then reused, so a later stroke width
     * change does not reach it.
     */
    private GradientDrawable mInputDrawable;

    /**
     * Passed to DialogFragment.setCancelable in onCreateView; when false, back presses and outside
     * touches do not cancel the dialog.
     */
    public boolean mCancelable = true;

    public boolean mCanceledOnTouchOutside = true;

    /**
     * The show and key listeners are handed to the Dialog in onCreateView, while cancel and
     * dismiss are forwarded from this fragment's own onCancel and onDismiss overrides.
     */
    public DialogInterface.OnShowListener mOnShowListener;

    public DialogInterface.OnDismissListener mOnDismissListener;

    public DialogInterface.OnCancelListener mOnCancelListener;

    public DialogInterface.OnKeyListener mOnKeyListener;

    /**
     * View references are filled only in onCreateView and stay null before it runs.
     */
    private View mVContainer;

    private View mVLineHorizontal;

    private View mVLineVertical;

    private EditText mEtInput;

    private TextView mTvTitle;

    private TextView mTvContent;

    private TextView mTvCancel;

    private TextView mTvConfirm;

    private LinearLayout mllBtnContainer;

    /**
     * On confirm, onConfirmClick runs first and onContentInput follows with the input's text; the
     * cancel button calls only onCancelClick.
     */
    public interface OnDialogClickListener {
        void onCancelClick();

        void onContentInput(String input);

        void onConfirmClick();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 1.5 dp at density 3.0 gives 4.5
     * + 0.5 = 5 px. It reads the system resources, so it works without an activity, for example
     * during field initialization.
     */
    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Creates a rectangle drawable with the given corner radius, fill and border; a stroke width
     * of 0 draws no border.
     */
    private GradientDrawable getShapeDrawable(int corner, int startColor, int strokeWeight, int strokeColor) {
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(corner);
        bgDrawable.setColor(startColor);
        bgDrawable.setStroke(strokeWeight, strokeColor);
        return bgDrawable;
    }

    /**
     * Each setter writes straight into the dialog being built and returns the Builder. build()
     * returns that same instance every time, so setters called after build still change it until
     * its view is created.
     */
    public static class Builder {

        private RtcCommonDialog dialog;

        private AppCompatActivity activity;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
            this.dialog = new RtcCommonDialog();
            // The activity's simple class name becomes the fragment tag that show() passes to the
            // fragment manager, so dialogs from the same activity share one tag.
            dialog.mTag = activity.getClass().getSimpleName();
            // The manager and tag are assigned only here in this file, so show() depends on the
            // dialog having come from a Builder.
            dialog.mFragmentManager = activity.getSupportFragmentManager();
        }

        public RtcCommonDialog build() {
            return dialog;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            dialog.mContainerBackgroundColor = color;
            return this;
        }

        public Builder setBackgroundColorResource(@ColorRes int colorResource) {
            // Resource setters resolve the value at once against the activity, so the field holds
            // a final color or pixel size.
            dialog.mContainerBackgroundColor = ContextCompat.getColor(activity, colorResource);
            return this;
        }

        public Builder setButtonHeight(int height) {
            // Height is given in dp and converted to pixels; 0 keeps the layout's own height.
            dialog.mBtnContainerHeight = dpToPx(height);
            return this;
        }

        public Builder setButtonHeightResource(@DimenRes int height) {
            // getDimension returns pixels as a float; the cast drops any fraction.
            dialog.mBtnContainerHeight = (int) activity.getResources().getDimension(height);
            return this;
        }

        public Builder setCancel(@StringRes int txtCancel) {
            dialog.mTxtCancel = activity.getString(txtCancel);
            return this;
        }

        public Builder setCancel(String txtCancel) {
            dialog.mTxtCancel = txtCancel;
            return this;
        }

        public Builder setCancelTxtColor(@ColorInt int cancelTxtColor) {
            dialog.mCancelTxtColor = cancelTxtColor;
            return this;
        }

        public Builder setCancelTxtColorResource(@ColorRes int cancelTxtColor) {
            dialog.mCancelTxtColor = ContextCompat.getColor(activity, cancelTxtColor);
            return this;
        }

        public Builder setCancelTxtSize(int cancelTxtSize) {
            dialog.mCancelTxtSize = cancelTxtSize;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setConfirm(@StringRes int txtConfirm) {
            dialog.mTxtConfirm = activity.getString(txtConfirm);
            return this;
        }

        public Builder setConfirm(String txtConfirm) {
            dialog.mTxtConfirm = txtConfirm;
            return this;
        }

        public Builder setConfirmTxtColor(@ColorInt int confirmTxtColor) {
            dialog.mConfirmTxtColor = confirmTxtColor;
            return this;
        }

        public Builder setConfirmTxtColorResource(@ColorRes int confirmTxtColor) {
            dialog.mConfirmTxtColor = ContextCompat.getColor(activity, confirmTxtColor);
            return this;
        }

        public Builder setConfirmTxtSize(int confirmTxtSize) {
            dialog.mConfirmTxtSize = confirmTxtSize;
            return this;
        }

        public Builder setContent(@StringRes int content) {
            dialog.mContent = activity.getString(content);
            return this;
        }

        public Builder setContent(String content) {
            dialog.mContent = content;
            return this;
        }

        /**
         * 内容区外边距 左上右下
         */
        public Builder setContentMargins(int left, int top, int right, int bottom) {
            dialog.mContentTopMargin = top;
            dialog.mContentLeftMargin = left;
            dialog.mContentRightMargin = right;
            dialog.mContentBottomMargin = bottom;
            return this;
        }

        public Builder setContentTxtColor(@ColorInt int contentTxtColor) {
            dialog.mContentTxtColor = contentTxtColor;
            return this;
        }

        public Builder setContentTxtColorResource(@ColorRes int contentTxtColor) {
            dialog.mContentTxtColor = ContextCompat.getColor(activity, contentTxtColor);
            return this;
        }

        public Builder setContentTxtSize(int contentTxtSize) {
            dialog.mContentTxtSize = contentTxtSize;
            return this;
        }

        public Builder setEditTextHint(@StringRes int inputHint) {
            dialog.mInputHint = activity.getString(inputHint);
            return this;
        }

        public Builder setEditTextHint(String inputHint) {
            dialog.mInputHint = inputHint;
            return this;
        }

        /**
         * 输入框区外边距 左上右下
         */
        public Builder setEditTextMargins(int left, int top, int right, int bottom) {
            dialog.mInputTopMargin = top;
            dialog.mInputLeftMargin = left;
            dialog.mInputRightMargin = right;
            dialog.mInputBottomMargin = bottom;
            return this;
        }

        public Builder setEditTextStrokeWidth(float strokeWidth) {
            dialog.mInputStrokeWeight = dpToPx(strokeWidth);
            return this;
        }

        public Builder setEditTextStrokeWidthResource(@DimenRes int strokeWidth) {
            dialog.mInputStrokeWeight = (int) activity.getResources().getDimension(strokeWidth);
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.mGravity = gravity;
            return this;
        }

        public Builder setHorizontalLineColor(@ColorInt int color) {
            dialog.mLineHorizontalColor = color;
            return this;
        }

        public Builder setHorizontalLineColorResource(@ColorRes int colorResource) {
            dialog.mLineHorizontalColor = ContextCompat.getColor(activity, colorResource);
            return this;
        }

        public Builder setHorizontalLineHeight(float height) {
            dialog.mLineHorizontalWeight = dpToPx(height);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            dialog.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            dialog.onDialogClickListener = onDialogClickListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            dialog.mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            dialog.mOnKeyListener = onKeyListener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            dialog.mOnShowListener = onShowListener;
            return this;
        }

        public Builder setRadius(float radius) {
            dialog.mContainerCorner = dpToPx(radius);
            return this;
        }

        public Builder setRadiusResource(@DimenRes int radius) {
            dialog.mContainerCorner = (int) activity.getResources().getDimension(radius);
            return this;
        }

        public Builder setSingleBtn(boolean singleBtn) {
            dialog.mSingleBtn = singleBtn;
            return this;
        }

        /**
         * Style 1 shows the content text and hides the input; style 2 hides the content text and
         * shows the input; onCreateView changes neither for any other value.
         */
        public Builder setStyle(int style) {
            dialog.mStyle = style;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            dialog.mTitle = activity.getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.mTitle = title;
            return this;
        }

        /**
         * 标题区外边距 左上右下
         */
        public Builder setTitleMargins(int left, int top, int right, int bottom) {
            dialog.mTitleTopMargin = top;
            dialog.mTitleLeftMargin = left;
            dialog.mTitleRightMargin = right;
            dialog.mTitleBottomMargin = bottom;
            return this;
        }

        public Builder setTitleTxtColor(@ColorInt int titleTxtColor) {
            dialog.mTitleTxtColor = titleTxtColor;
            return this;
        }

        public Builder setTitleTxtColorResource(@ColorRes int titleTxtColor) {
            dialog.mTitleTxtColor = ContextCompat.getColor(activity, titleTxtColor);
            return this;
        }

        public Builder setTitleTxtSize(int titleTxtSize) {
            dialog.mTitleTxtSize = titleTxtSize;
            return this;
        }

        public Builder setVerticalLineColor(@ColorInt int color) {
            dialog.mLineVerticalColor = color;
            return this;
        }

        public Builder setVerticalLineColorResource(@ColorRes int colorResource) {
            dialog.mLineVerticalColor = ContextCompat.getColor(activity, colorResource);
            return this;
        }

        public Builder setVerticalLineWidth(float width) {
            dialog.mLineVerticalWeight = dpToPx(width);
            return this;
        }

        public Builder setWidth(float width) {
            dialog.mDialogWidth = dpToPx(width);
            return this;
        }

        public Builder setWidthResource(@DimenRes int width) {
            dialog.mDialogWidth = (int) activity.getResources().getDimension(width);
            return this;
        }
    }

    /**
     * Same as calling the Builder constructor directly.
     */
    public static Builder newBuilder(AppCompatActivity activity) {
        return new Builder(activity);
    }

    /**
     * 底部按钮容器
     */
    public LinearLayout getButtonContainer() {
        // Each view getter returns null until onCreateView has run.
        return mllBtnContainer;
    }

    public TextView getCancelTextView() {
        return mTvCancel;
    }

    public TextView getConfirmTextView() {
        return mTvConfirm;
    }

    /**
     * 整体容器
     */
    public View getContainer() {
        return mVContainer;
    }

    public TextView getContentTextView() {
        return mTvContent;
    }

    public View getLineHorizontal() {
        return mVLineHorizontal;
    }

    public View getLineVertical() {
        return mVLineVertical;
    }

    public TextView getTitleTextView() {
        return mTvTitle;
    }

    public FragmentManager mFragmentManager;

    public String mTag;

    public OnDialogClickListener onDialogClickListener;

    /**
     * Title, content and listeners are only held in fields set by the Builder, so a dialog that the
     * fragment manager restores after its activity is recreated would come back with defaults and
     * no listener. Such a dialog is closed; the calling screen asks again and shows a new one.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled by a back press or an outside touch; the cancel button
        // calls dismiss instead, so it does not reach mOnCancelListener.
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons share this handler and are told apart by view id.
        if (id == R.id.tv_cancel) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onCancelClick();
            }
            // Dismissing afterwards triggers onDismiss and so mOnDismissListener.
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onConfirmClick();
                // The input's text is read in every style, including style 1 where the box is
                // hidden; an empty text is reported as an empty string.
                String text = mEtInput.getText().toString();
                onDialogClickListener.onContentInput(TextUtils.isEmpty(text) ? "" : mEtInput.getText().toString());
            }
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are looked up and styled on each view creation, so the dialog shows whatever the
        // fields hold at that moment.
        View view = inflater.inflate(R.layout.rtc_layout_dialog_common, container);
        mVContainer = view.findViewById(R.id.ll_container);
        mVLineHorizontal = view.findViewById(R.id.v_line_horizontal);
        mVLineVertical = view.findViewById(R.id.v_line_vertical);
        mEtInput = view.findViewById(R.id.et_input);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mllBtnContainer = view.findViewById(R.id.ll_btn_container);
        if (mContainerBackgroundDrawable == null) {
            // A stroke width of 0 means no border, so the stroke color has no effect here.
            mContainerBackgroundDrawable = getShapeDrawable(mContainerCorner, mContainerBackgroundColor, 0, Color.WHITE);
        }
        mVContainer.setBackground(mContainerBackgroundDrawable);
        // 标题区域
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvTitle.getLayoutParams();
        // Margins are set even when the title is hidden, but they only take effect when a title is
        // shown.
        layoutParams.topMargin = mTitleTopMargin;
        layoutParams.leftMargin = mTitleLeftMargin;
        layoutParams.rightMargin = mTitleRightMargin;
        layoutParams.bottomMargin = mTitleBottomMargin;
        mTvTitle.setLayoutParams(layoutParams);
        // A null or empty title hides the view so that no space is kept for it; the content text
        // follows the same rule.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
            mTvTitle.setTextSize(mTitleTxtSize);
            mTvTitle.setTextColor(mTitleTxtColor);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        // 内容区域
        layoutParams = (LinearLayout.LayoutParams) mTvContent.getLayoutParams();
        layoutParams.topMargin = mContentTopMargin;
        layoutParams.leftMargin = mContentLeftMargin;
        layoutParams.rightMargin = mContentRightMargin;
        layoutParams.bottomMargin = mContentBottomMargin;
        mTvContent.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(mContent)) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mContent);
            mTvContent.setTextSize(mContentTxtSize);
            mTvContent.setTextColor(mContentTxtColor);
        } else {
            mTvContent.setVisibility(View.GONE);
        }
        // 按钮区域
        if (!TextUtils.isEmpty(mTxtCancel)) {
            mTvCancel.setText(mTxtCancel);
        }
        mTvCancel.setTextSize(mCancelTxtSize);
        mTvCancel.setTextColor(mCancelTxtColor);
        mTvCancel.setOnClickListener(this);
        if (!TextUtils.isEmpty(mTxtConfirm)) {
            mTvConfirm.setText(mTxtConfirm);
        }
        mTvConfirm.setTextSize(mConfirmTxtSize);
        mTvConfirm.setTextColor(mConfirmTxtColor);
        mTvConfirm.setOnClickListener(this);
        // 分割线与按钮容器
        if (0 != mLineHorizontalWeight) {
            layoutParams = (LinearLayout.LayoutParams) mVLineHorizontal.getLayoutParams();
            layoutParams.height = mLineHorizontalWeight;
            mVLineHorizontal.setLayoutParams(layoutParams);
        }
        if (0 != mLineHorizontalColor) {
            mVLineHorizontal.setBackgroundColor(mLineHorizontalColor);
        }
        if (0 != mLineVerticalWeight) {
            layoutParams = (LinearLayout.LayoutParams) mVLineVertical.getLayoutParams();
            layoutParams.width = mLineVerticalWeight;
            mVLineVertical.setLayoutParams(layoutParams);
        }
        if (0 != mLineVerticalColor) {
            mVLineVertical.setBackgroundColor(mLineVerticalColor);
        }
        if (0 != mBtnContainerHeight) {
            layoutParams = (LinearLayout.LayoutParams) mllBtnContainer.getLayoutParams();
            layoutParams.height = mBtnContainerHeight;
            mllBtnContainer.setLayoutParams(layoutParams);
        }
        // Only the cancel button and the vertical divider are hidden; the confirm button stays.
        if (mSingleBtn) {
            mVLineVertical.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.GONE);
        }
        // 输入区域
        if (mStyle == 1) {
            mEtInput.setVisibility(View.GONE);
        } else if (mStyle == 2) {
            // Style 2 hides the content text even when mContent was set, so a message never shows
            // together with the input.
            mTvContent.setVisibility(View.GONE);
            mEtInput.setHint(mInputHint);
            if (mInputDrawable == null) {
                // Square corners, a white fill and a light gray border mInputStrokeWeight pixels
                // wide.
                mInputDrawable = getShapeDrawable(0, Color.WHITE, mInputStrokeWeight, Color.LTGRAY);
            }
            mEtInput.setBackground(mInputDrawable);
            layoutParams = (LinearLayout.LayoutParams) mEtInput.getLayoutParams();
            layoutParams.topMargin = mInputTopMargin;
            layoutParams.leftMargin = mInputLeftMargin;
            layoutParams.rightMargin = mInputRightMargin;
            layoutParams.bottomMargin = mInputBottomMargin;
        }
        // setCancelable acts on the fragment, while the outside-touch flag and the show and key
        // listeners must go on the Dialog itself, which getDialog returns once it exists.
        setCancelable(mCancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.setOnShowListener(mOnShowListener);
            dialog.setOnKeyListener(mOnKeyListener);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the fragment finishes its own dismissal before mOnDismissListener is
        // called, whether the close came from a button or from cancelling.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the container's rounded corners show instead of
            // the default window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().getLayoutParams();
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Width and gravity are reapplied on every start; the height is left as the window
                // attributes already have it.
                params.gravity = mGravity;
                params.width = mDialogWidth;
                window.setAttributes(params);
            }
        }
    }

    public void show() {
        // Uses the manager and tag the Builder recorded, so callers do not pass them.
        show(mFragmentManager, mTag);
    }
}
