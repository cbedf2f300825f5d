/*
 * Builds a title bar from an inflated layout with three slots: a left row of buttons, a right row
 * of buttons and a centre frame holding the title, plus a shadow view that can be shown or hidden.
 * The nested builder stores a back button, a title and a right button in the static cachedViews
 * map. Each bar then adds those cached views in initView, after which refreshCachedViews puts
 * fresh copies into the map, because a view can have only one parent. Per-slot margins live in
 * static lists shared by all bars, and resolveMargin reads or extends them whenever a child is
 * added. When attached to a window, the bar registers with a headless fragment for lifecycle
 * callbacks; onDestroy releases that fragment and resets the margin lists.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravator.xinhuasdk.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonTitleBar extends RelativeLayout implements LifecycleListener {

    /**
     * Keyed by "KEY_VIEW_LEFT_BTN_BACK", "KEY_VIEW_CENTER_TITLE" and "KEY_VIEW_RIGHT_BTN". Because
     * it is static, entries set by the builder apply to every bar constructed afterwards.
     */
    public static HashMap<String, View> cachedViews = new HashMap(3);
    /**
     * Resource ids and title text the builder last received are kept so that refreshCachedViews
     * can rebuild the cached views from them.
     */
    public static int leftButtonRes;
    /**
     * Read by createImageButton and createTextButton at creation time. Changing it does not
     * restyle buttons that already exist.
     */
    public static boolean buttonBackgroundEnabled = true;
    private static final int rippleBackgroundRes = R.drawable.ripple_title_bar_btn;
    private static final int shapeBackgroundRes = R.drawable.shape_title_bar_btn_click;
    /**
     * Read by createTitleText at creation time, so the builder's setTitleMarquee must come before
     * setCenterTitle to affect the first cached title.
     */
    public static boolean titleMarquee = true;
    public static int rightButtonRes;
    public static String centerTitleText;

    /**
     * 5 dp in pixels, computed once from the system density. At density 2 this is 10 px, which
     * makes buttonPadding 20 px.
     */
    public static final int buttonMargin = dpToPx(5);
    private static final int buttonPadding = buttonMargin * 2;
    private RelativeLayout titleBarContainer;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private FrameLayout centerContainer;
    private View elevationView;
    /**
     * Pixel margins indexed by the order in which children were added to each side. The lists are
     * shared by all bars, because resolveMargin fills them as children arrive.
     */
    public static ArrayList<Integer> leftMargins = new ArrayList<>(3);
    public static ArrayList<Integer> rightMargins = new ArrayList<>(3);

    /**
     * Stays null until the bar is attached inside a FragmentActivity; onDestroy checks for that.
     */
    private LifecycleFragment lifecycleFragment;
    private Context context;
    private View leftBackButton;
    private View rightButton;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonTitleBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Looks the headless fragment up by tag first, so several bars in one activity share a single
     * fragment instead of each adding its own. commitAllowingStateLoss lets the add go through
     * even after the activity has saved its state.
     */
    private void attachLifecycleFragment(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag("TAG_LIFECYCLE_FRAGMENT");
        if (fragment instanceof LifecycleFragment) {
            lifecycleFragment = (LifecycleFragment) fragment;

        } else {
            lifecycleFragment = new LifecycleFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(lifecycleFragment, "TAG_LIFECYCLE_FRAGMENT");
            transaction.commitAllowingStateLoss();

        }
        // Runs in both branches, so a reused fragment is also given this bar as its listener.
        lifecycleFragment.setLifecycleListener(this);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_title_bar_common, this);
        titleBarContainer = this.findViewById(R.id.m_title_bar_container);
        leftContainer = this.findViewById(R.id.m_title_bar_left_container);
        rightContainer = this.findViewById(R.id.m_title_bar_right_container);
        centerContainer = this.findViewById(R.id.m_title_bar_center_container);
        elevationView = findViewById(R.id.m_title_bar_elevation);

        // The back button is also kept in leftBackButton, so removeLeftBackButton can find this
        // exact instance later.
        if (cachedViews.containsKey("KEY_VIEW_LEFT_BTN_BACK")) {
            leftBackButton = cachedViews.get("KEY_VIEW_LEFT_BTN_BACK");
            addLeftView(leftBackButton);
        }

        if (cachedViews.containsKey("KEY_VIEW_CENTER_TITLE")) {
            setCenterView(cachedViews.get("KEY_VIEW_CENTER_TITLE"));
        } else {
            // Without a cached title, the centre still gets an empty title text. The title
            // setters, which look for a TextView at child 0, then have one to work on.
            setCenterView(createBlankTitleText(this.context));
        }

        if (cachedViews.containsKey("KEY_VIEW_RIGHT_BTN")) {
            rightButton = cachedViews.get("KEY_VIEW_RIGHT_BTN");
            addRightView(rightButton);
        }

        // Must run after the cached views are added here. Otherwise the next bar would be handed
        // views that already have this bar as parent.
        refreshCachedViews();
    }

    /**
     * Walks up from this view through its parents, checking each view's own context, and returns
     * the first one that is a FragmentActivity. It returns null when the root is reached without a
     * match.
     */
    private FragmentActivity getActivity() {
        View view = this;
        do {
            Context context = view.getContext();
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            } else {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
        } while (view != null);
        return null;
    }


    /**
     * Rebuilds only keys that are already present, using the stored resource ids, title text and
     * application context, so the cached copies keep no reference to this bar's activity. The new
     * buttons get buttonMargin whatever margins were set since.
     */
    private void refreshCachedViews() {
        if (cachedViews.containsKey("KEY_VIEW_LEFT_BTN_BACK")) {
            cachedViews.remove("KEY_VIEW_LEFT_BTN_BACK");
            cachedViews.put("KEY_VIEW_LEFT_BTN_BACK", createLeftImageButton(context.getApplicationContext(), leftButtonRes, buttonMargin));
        }

        if (cachedViews.containsKey("KEY_VIEW_CENTER_TITLE")) {
            cachedViews.remove("KEY_VIEW_CENTER_TITLE");
            cachedViews.put("KEY_VIEW_CENTER_TITLE", createTitleText(context.getApplicationContext(), centerTitleText));
        }

        if (cachedViews.containsKey("KEY_VIEW_RIGHT_BTN")) {
            cachedViews.remove("KEY_VIEW_RIGHT_BTN");
            cachedViews.put("KEY_VIEW_RIGHT_BTN", createRightImageButton(context.getApplicationContext(), rightButtonRes, buttonMargin));
        }
    }

    public void clearCenterContainer() {
        if (null != centerContainer) {
            centerContainer.removeAllViews();
        }
    }

    /**
     * Only removes the back button this bar received from the builder. Does nothing when no such entry
     * exists.
     */
    public void removeLeftBackButton() {
        if (cachedViews.containsKey("KEY_VIEW_LEFT_BTN_BACK")) {
            View v = leftBackButton;
            if (null == v) {
                return;
            }
            // Removing a view that is no longer a child of the container changes nothing.
            if (null != leftContainer && leftContainer.getChildCount() > 0) {
                leftContainer.removeView(v);
            }
        }
    }

    public void clearRightContainer() {
        if (null != rightContainer) {
            rightContainer.removeAllViews();
        }
    }

    public void removeRightButton() {
        // Acts only while the builder has supplied a right button. It removes the instance this
        // bar received in initView, not the current cached copy.
        if (cachedViews.containsKey("KEY_VIEW_RIGHT_BTN")) {
            View v = rightButton;
            if (null == v) {
                return;
            }
            if (null != rightContainer && rightContainer.getChildCount() > 0) {
                rightContainer.removeView(v);
            }
        }
    }

    /**
     * Replaces everything on the right side, not just the cached right button.
     */
    public ImageView setRightImage(int resId) {
        return replaceRightImage(resId, null);
    }

    public FrameLayout getCenterContainer() {
        return centerContainer;
    }

    public View getCommonTitleBarContainer() {
        return titleBarContainer;
    }

    public LinearLayout getLeftContainer() {
        return leftContainer;
    }

    public LinearLayout getRightContainer() {
        return rightContainer;
    }

    /**
     * Uses the system display metrics, so it reports the full display width in pixels regardless
     * of this view's own size.
     */
    public float getScreenWidth() {
        return (int) (Resources.getSystem().getDisplayMetrics().widthPixels + 0.5f);
    }

    /**
     * Clears all right-side children first, so the new image takes its margin from rightMargins
     * entry 0.
     */
    public ImageView replaceRightImage(int resId, View.OnClickListener listener) {
        if (rightContainer.getChildCount() > 0) {
            rightContainer.removeAllViews();
        }
        return addRightImage(resId, listener);
    }

    public TextView setRightText(@StringRes int resId, View.OnClickListener listener) {
        return setRightText(context.getString(resId), listener);
    }

    @Override
    protected void onAttachedToWindow() {
        // Without a FragmentActivity in the context chain, no lifecycle fragment is attached and
        // this bar gets no lifecycle callbacks.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            attachLifecycleFragment(activity);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if (lifecycleFragment != null) {
            lifecycleFragment.release();
        }
        // The lists are static, so replacing them resets the margin state for every bar, not just
        // this one.
        leftMargins = new ArrayList<>();
        rightMargins = new ArrayList<>();
    }

    public void setElevationBackground(Drawable drawable) {
        if (null != elevationView) {
            elevationView.setBackground(drawable);
        }
    }

    public void setElevationBackgroundColor(@ColorInt int color) {
        if (null != elevationView) {
            elevationView.setBackgroundColor(color);
        }
    }

    public void setElevationBackgroundResource(int resId) {
        if (null != elevationView) {
            elevationView.setBackgroundResource(resId);
        }
    }

    /**
     * margin从左至右
     */
    public void setLeftBtnMargin(float... margins) {
        // With no arguments, the stored list is kept and simply reapplied. Example at density 2:
        // setLeftBtnMargin(4, 8) stores [8, 16] px, and with three children they get left margins
        // of 8, 16 and the default buttonMargin.
        if (margins.length > 0) {
            leftMargins.clear();
            for (float f : margins) {
                leftMargins.add(dpToPx(f));
            }
        }
        if (null != leftContainer && leftContainer.getChildCount() > 0) {
            int chileCount = leftContainer.getChildCount();
            for (int i = 0; i < chileCount; i++) {
                View v = leftContainer.getChildAt(i);
                // Expects each child to carry LinearLayout params, as views added through this
                // class do.
                LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) v.getLayoutParams();
                if (i < leftMargins.size()) {
                    lp.leftMargin = leftMargins.get(i);
                } else {
                    lp.leftMargin = buttonMargin;
                }
                v.setLayoutParams(lp);
            }
        }
    }

    /**
     * margin从右至左
     */
    public void setRightBtnMargin(float... margins) {
        // Margins are given right to left and applied from the end of the list. Example at density
        // 2: setRightBtnMargin(4, 8) stores [8, 16], so child 0 gets 16, child 1 gets 8, and
        // children beyond the list length get buttonMargin.
        if (margins.length > 0) {
            rightMargins.clear();
            for (float m : margins) {
                rightMargins.add(dpToPx(m));
            }
        }
        if (null != rightContainer && rightContainer.getChildCount() > 0) {
            int childCount = rightContainer.getChildCount();
            int maxCount = rightMargins.size();
            for (int i = 0; i < childCount; i++) {
                View v = rightContainer.getChildAt(i);
                LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) v.getLayoutParams();
                if (i < maxCount) {
                    lp.rightMargin = rightMargins.get(maxCount - 1 - i);
                } else {
                    lp.rightMargin = buttonMargin;
                }
                v.setLayoutParams(lp);
            }
        }
    }

    public void setTitleBarAlpha(float alpha) {
        titleBarContainer.setAlpha(alpha);
    }

    public void setTitleBarBackgroundColor(@ColorInt int color) {
        // Colours the three slots, not the outer container.
        leftContainer.setBackgroundColor(color);
        rightContainer.setBackgroundColor(color);
        centerContainer.setBackgroundColor(color);
    }

    public void setTitleMaxWidth(float maxWidth) {
        // Affects only a TextView in the first centre slot; the width is given in dp.
        if (centerContainer != null && centerContainer.getChildCount() > 0) {
            View childView = centerContainer.getChildAt(0);
            if (childView instanceof TextView) {
                ((TextView) childView).setMaxWidth(dpToPx(maxWidth));
            }
        }
    }

    public void setTitleTextColor(@ColorInt int titleTextColor) {
        if (centerContainer != null && centerContainer.getChildCount() > 0) {
            View childView = centerContainer.getChildAt(0);
            if (childView instanceof TextView) {
                ((TextView) childView).setTextColor(titleTextColor);
            }
        }
    }

    public void setTitleTextColorResource(@ColorRes int titleTextColorResource) {
        // 0 is treated as no resource and ignored.
        if (titleTextColorResource != 0) {
            setTitleTextColor(ContextCompat.getColor(context, titleTextColorResource));
        }
    }

    public void setTitleTextSize(@DimenRes int titleTextSize) {
        // The dimension resource is resolved to pixels. A value of 0 is ignored.
        if (titleTextSize != 0) {
            if (centerContainer != null && centerContainer.getChildCount() > 0) {
                View childView = centerContainer.getChildAt(0);
                if (childView instanceof TextView) {
                    ((TextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(titleTextSize));
                }
            }
        }
    }

    public TextView setLeftText(@StringRes int resId, View.OnClickListener listener) {
        return setLeftText(context.getString(resId), listener);
    }

    public TextView addRightText(String text) {
        return addRightText(text, null);
    }

    public ImageView setLeftImage(int resId) {
        return replaceLeftImage(resId, null);
    }

    /**
     * 显示阴影
     */
    public void showElevation() {
        if (null != elevationView) {
            elevationView.setVisibility(VISIBLE);
        }
    }

    public TextView addRightText(String text, View.OnClickListener listener) {
        // The margin slot is the current child count, which is the order of addition. The view
        // itself is inserted at index 0, so the newest right-side child comes first in the
        // container.
        int childCount = rightContainer.getChildCount();
        int margin = resolveMargin(rightMargins, childCount, buttonMargin);

        TextView textBtnRight = createRightTextButton(context, text, margin);
        if (null != listener) {
            textBtnRight.setOnClickListener(listener);
        }
        rightContainer.addView(textBtnRight, 0);

        return textBtnRight;
    }

    /**
     * 设置LeftContainer中组件的监听器
     */
    public void setLeftChildClickListener(int index, View.OnClickListener listener) {
        // Out-of-range indexes are ignored. A valid index replaces any existing listener, and null
        // clears it.
        if (null != leftContainer && leftContainer.getChildCount() > 0) {
            if (index >= 0 && index < leftContainer.getChildCount()) {
                View child = leftContainer.getChildAt(index);
                child.setOnClickListener(listener);
            }
        }
    }

    public TextView setCenterText(@StringRes int resId) {
        // A resource id of 0 returns null and leaves the centre untouched.
        if (resId != 0) {
            return setCenterText(context.getString(resId));
        } else {
            return null;
        }

    }

    public TextView setRightText(String text) {
        return setRightText(text, null);
    }

    public ImageView replaceLeftImage(int resId, View.OnClickListener listener) {
        if (leftContainer.getChildCount() > 0) {
            leftContainer.removeAllViews();
        }
        return addLeftImage(resId, listener);
    }

    public TextView setRightText(String text, View.OnClickListener listener) {
        if (rightContainer.getChildCount() > 0) {
            rightContainer.removeAllViews();
        }
        return addRightText(text, listener);

    }

    /**
     * Reuses a TextView already in slot 0 and keeps its styling; any other child is replaced by a
     * new title text. Null text, or a missing centre frame, returns null and changes nothing.
     */
    public TextView setCenterText(String text) {
        if (null != text && null != centerContainer) {
            TextView textBtnCenter;
            if (centerContainer.getChildCount() == 0 || !(centerContainer.getChildAt(0) instanceof TextView)) {
                clearCenterContainer();
                textBtnCenter = createTitleText(context, text);
                setCenterView(textBtnCenter);
            } else {
                textBtnCenter = (TextView) centerContainer.getChildAt(0);
                textBtnCenter.setText(text);
            }
            return textBtnCenter;
        }
        return null;
    }

    public TextView setLeftText(@StringRes int resId) {
        return setLeftText(resId, null);
    }

    public TextView addLeftText(@StringRes int resId) {
        return addLeftText(resId, null);
    }

    public TextView addRightText(@StringRes int resId) {
        return addRightText(resId, null);
    }

    public void setCenterView(View v) {
        setCenterView(v, null);
    }

    public TextView addLeftText(@StringRes int resId, View.OnClickListener listener) {
        return addLeftText(context.getString(resId), listener);
    }

    public TextView addRightText(@StringRes int resId, View.OnClickListener listener) {
        return addRightText(context.getString(resId), listener);
    }

    public TextView setRightText(@StringRes int resId) {
        return setRightText(resId, null);
    }

    /**
     * The centre frame keeps a single child here, because any existing child is removed first. A
     * null view leaves the current child in place.
     */
    public void setCenterView(View v, View.OnClickListener listener) {
        if (null != v && null != centerContainer) {
            if (centerContainer.getChildCount() > 0) {
                centerContainer.removeAllViews();
            }
            if (null != listener) {
                v.setOnClickListener(listener);
            }
            centerContainer.addView(v);
        }
    }

    public void addLeftView(View v) {
        addLeftView(v, null);
    }

    /**
     * 设置RightContainer中组件的监听器
     */
    public void setRightChildClickListener(int index, View.OnClickListener listener) {
        // Indexes count from the start of the container, where the most recently added right-side
        // view sits.
        if (null != rightContainer && rightContainer.getChildCount() > 0) {
            if (index >= 0 && index < rightContainer.getChildCount()) {
                View child = rightContainer.getChildAt(index);
                child.setOnClickListener(listener);
            }
        }
    }

    /**
     * Keeps the view's existing LayoutParams, which must then be LinearLayout params, and
     * overwrites only leftMargin. A view without params gets wrap-content width and match-parent
     * height.
     */
    public void addLeftView(View v, View.OnClickListener listener) {
        if (null != v && null != leftContainer) {
            int childCount = leftContainer.getChildCount();
            int margin = resolveMargin(leftMargins, childCount, buttonMargin);

            LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) v.getLayoutParams();
            if (null == lp) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            lp.leftMargin = margin;
            v.setLayoutParams(lp);

            if (null != listener) {
                v.setOnClickListener(listener);
            }
            leftContainer.addView(v);
        }
    }

    public TextView addLeftText(String text) {
        return addLeftText(text, null);
    }

    public void clearLeftContainer() {
        if (null != leftContainer) {
            leftContainer.removeAllViews();
        }
    }

    public TextView addLeftText(String text, View.OnClickListener listener) {
        int childCount = leftContainer.getChildCount();
        int margin = resolveMargin(leftMargins, childCount, buttonMargin);

        TextView leftTextButton = createLeftTextButton(context, text, margin);
        if (null != listener) {
            leftTextButton.setOnClickListener(listener);
        }
        leftContainer.addView(leftTextButton);
        return leftTextButton;
    }

    public ImageView addRightImage(int resId) {
        return addRightImage(resId, null);
    }

    public ImageView addRightImage(int resId, View.OnClickListener listener) {
        int childCount = rightContainer.getChildCount();
        int margin = resolveMargin(rightMargins, childCount, buttonMargin);

        ImageView rightImageButton = createRightImageButton(context, resId, margin);
        if (null != listener) {
            rightImageButton.setOnClickListener(listener);
        }
        rightContainer.addView(rightImageButton, 0);

        return rightImageButton;
    }

    /**
     * 设置RightContainer中组件的Padding
     */
    public void setRightChildPadding(int index, int paddingTop, int paddingLeft, int paddingBottom, int paddingRight) {
        if (null != rightContainer && rightContainer.getChildCount() > 0) {
            if (index >= 0 && index < rightContainer.getChildCount()) {
                View child = rightContainer.getChildAt(index);
                // Arguments arrive as top, left, bottom, right in dp and are reordered for
                // setPadding, which takes left, top, right, bottom.
                child.setPadding(dpToPx(paddingLeft), dpToPx(paddingTop), dpToPx(paddingRight),
                        dpToPx(paddingBottom));
            }
        }
    }

    public ImageView addLeftImage(int resId) {
        return addLeftImage(resId, null);
    }

    public ImageView addLeftImage(int resId, View.OnClickListener listener) {
        int childCount = leftContainer.getChildCount();
        int margin = resolveMargin(leftMargins, childCount, buttonMargin);

        ImageView leftImageButton = createLeftImageButton(context, resId, margin);
        if (null != listener) {
            leftImageButton.setOnClickListener(listener);
        }
        leftContainer.addView(leftImageButton);
        return leftImageButton;
    }

    public void addRightView(View v) {
        addRightView(v, null);
    }

    private static TextView createBlankTitleText(Context context) {
        return createTitleText(context, "");
    }

    public void addRightView(View v, View.OnClickListener listener) {
        if (null != v && null != rightContainer) {
            int childCount = rightContainer.getChildCount();
            int margin = resolveMargin(rightMargins, childCount, buttonMargin);

            LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) v.getLayoutParams();
            if (null == lp) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            lp.leftMargin = margin;
            v.setLayoutParams(lp);

            if (null != listener) {
                v.setOnClickListener(listener);
            }
            rightContainer.addView(v, 0);
        }
    }

    public static ImageView createRightImageButton(Context context, int imageResId, int margin) {
        return createImageButton(context, false, imageResId, margin);
    }

    private static TextView createRightTextButton(Context context, String text, int margin) {
        return createTextButton(context, false, text, margin);
    }

    /**
     * Returns the stored margin for this index. If there is none, it stores and returns the
     * default. Missing entries before the index are filled with the default first.
     */
    private int resolveMargin(ArrayList<Integer> list, int index, int margin) {
        // Example: list [10], index 3, margin 10 gives [10, 10, 10, 10] and returns 10. List [10,
        // 16] with index 1 returns 16 and leaves the list alone.
        if (list.size() > index) {
            margin = list.get(index);
        } else {
            while (list.size() < index) {
                list.add(margin);
            }
            list.add(index, margin);
        }
        return margin;
    }

    /**
     * 设置LeftContainer中组件的Padding
     */
    public void setLeftChildPadding(int index, int paddingTop, int paddingLeft, int paddingBottom, int paddingRight) {
        if (null != leftContainer && leftContainer.getChildCount() > 0) {
            if (index >= 0 && index < leftContainer.getChildCount()) {
                View child = leftContainer.getChildAt(index);
                child.setPadding(dpToPx(paddingLeft), dpToPx(paddingTop), dpToPx(paddingRight),
                        dpToPx(paddingBottom));
            }
        }

    }

    public TextView setLeftText(String text) {
        return setLeftText(text, null);
    }

    public void setCenterMargins(float leftMargin, float rightMargin) {
        if (centerContainer != null && centerContainer.getChildCount() > 0) {
            View childView = centerContainer.getChildAt(0);
            if (childView instanceof TextView) {
                // Casts to FrameLayout params, which titles from createTitleText carry. The dp
                // values replace the 30 dp defaults set there.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childView.getLayoutParams();
                lp.leftMargin = dpToPx(leftMargin);
                lp.rightMargin = dpToPx(rightMargin);
                childView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Replaces every left child, including a cached back button, with a single text button.
     */
    public TextView setLeftText(String text, View.OnClickListener listener) {
        if (leftContainer.getChildCount() > 0) {
            leftContainer.removeAllViews();
        }
        return addLeftText(text, listener);
    }

    public void hideElevation() {
        if (null != elevationView) {
            elevationView.setVisibility(GONE);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example, 5
     * dp at density 2.75 is 13.75, which rounds to 14 px; the density comes from the system, not
     * from this view.
     */
    private static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static TitleBarBuilder createBuilder(Context context) {
        return new TitleBarBuilder(context);
    }

    /**
     * Writes straight into CommonTitleBar's static fields and cache, and build() returns the
     * builder itself. The settings therefore take effect for bars constructed after these calls,
     * not through the returned object.
     */
    public static class TitleBarBuilder {

        private Context context;

        public TitleBarBuilder(Context context) {
            this.context = context;
        }

        /**
         * Each call appends one more default entry to leftMargins. The image is created with the
         * builder's context, and the first bar that uses it swaps in an application-context copy.
         */
        public TitleBarBuilder setLeftButton(int leftBtnResId) {
            leftButtonRes = leftBtnResId;
            ImageView leftBtn = createLeftImageButton(context, leftBtnResId, buttonMargin);
            leftMargins.add(buttonMargin);
            cachedViews.put("KEY_VIEW_LEFT_BTN_BACK", leftBtn);
            return this;
        }

        public TitleBarBuilder setRightButton(int rightBtnResId) {
            rightButtonRes = rightBtnResId;
            ImageView rightBtn = createRightImageButton(context, rightBtnResId, buttonMargin);
            rightMargins.add(buttonMargin);
            cachedViews.put("KEY_VIEW_RIGHT_BTN", rightBtn);
            return this;
        }

        /**
         * Resolves the string here into centerTitleText, so refreshCachedViews can rebuild the
         * title without the resource id.
         */
        public TitleBarBuilder setCenterTitle(@StringRes int titleResId) {
            centerTitleText = context.getString(titleResId);
            TextView centerTitle = createTitleText(context, titleResId);
            cachedViews.put("KEY_VIEW_CENTER_TITLE", centerTitle);
            return this;
        }

        public TitleBarBuilder setCenterTitle(String titleStr) {
            centerTitleText = titleStr;
            TextView centerTitle = createTitleText(context, titleStr);
            cachedViews.put("KEY_VIEW_CENTER_TITLE", centerTitle);
            return this;
        }

        public TitleBarBuilder setTitleMarquee(boolean enableMarquee) {
            titleMarquee = enableMarquee;
            return this;
        }

        /**
         * Affects only buttons created after the call, so it must come before setLeftButton or
         * setRightButton to change their cached buttons.
         */
        public TitleBarBuilder setButtonBackground(boolean enableBackground) {
            CommonTitleBar.buttonBackgroundEnabled = enableBackground;
            return this;
        }

        public TitleBarBuilder build() {
            return this;
        }
    }

    public static TextView createTitleText(Context context, @StringRes int titleId) {
        return createTitleText(context, context.getString(titleId));
    }

    public static TextView createTitleText(Context context, String text) {
        TextView titleText = new TextView(context);
        titleText.setText(text);
        titleText.setTextSize(20);
        titleText.setTextColor(Color.parseColor("#000000"));
        titleText.setSingleLine(true);
        titleText.setGravity(Gravity.CENTER);
        // Marquee scrolling runs only on a focused or selected TextView, which is why the
        // focusable flags are set; a repeat limit of -1 scrolls forever. Without marquee, long
        // titles are shortened in the middle.
        if (titleMarquee) {
            titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleText.setFocusable(true);
            titleText.setFocusableInTouchMode(true);
            titleText.setMarqueeRepeatLimit(-1);
        } else {
            titleText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.leftMargin = dpToPx(30);
        lp.rightMargin = dpToPx(30);
        lp.gravity = Gravity.CENTER_VERTICAL;
        titleText.setLayoutParams(lp);

        return titleText;
    }

    public static ImageView createLeftImageButton(Context context, int imageResId, int margin) {
        return createImageButton(context, true, imageResId, margin);
    }

    /**
     * The ripple background is used from API 21 (LOLLIPOP) up, and older versions get a shape
     * drawable. Only the margin on the button's own side is set: the left margin for left buttons
     * and the right margin for right ones.
     */
    private static ImageView createImageButton(Context context, boolean isLeft, int imageResId, int margin) {
        ImageView imageButton = new ImageView(context);
        imageButton.setImageResource(imageResId);
        imageButton.setPadding(buttonPadding, 0, buttonPadding, 0);
        imageButton.setClickable(true);
        if (CommonTitleBar.buttonBackgroundEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageButton.setBackgroundResource(rippleBackgroundRes);
            } else {
                imageButton.setBackgroundResource(shapeBackgroundRes);
            }
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        if (isLeft) {
            lp.leftMargin = margin;
        } else {
            lp.rightMargin = margin;
        }

        imageButton.setLayoutParams(lp);

        return imageButton;
    }

    private static TextView createLeftTextButton(Context context, String text, int margin) {
        return createTextButton(context, true, text, margin);
    }

    /**
     * Follows the same padding, background and side-margin rules as createImageButton; the text is
     * single-line at 16 sp.
     */
    private static TextView createTextButton(Context context, boolean isLeft, String text, int margin) {
        TextView textButton = new TextView(context);

        textButton.setTextSize(16);
        textButton.setTextColor(Color.parseColor("#4766F9"));
        textButton.setText(text);
        textButton.setPadding(buttonPadding, 0, buttonPadding, 0);
        textButton.setGravity(Gravity.CENTER);
        textButton.setClickable(true);
        textButton.setSingleLine(true);

        if (CommonTitleBar.buttonBackgroundEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textButton.setBackgroundResource(rippleBackgroundRes);
            } else {
                textButton.setBackgroundResource(shapeBackgroundRes);
            }
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        if (isLeft) {
            lp.leftMargin = margin;
        } else {
            lp.rightMargin = margin;
        }

        textButton.setLayoutParams(lp);

        return textButton;
    }
}
