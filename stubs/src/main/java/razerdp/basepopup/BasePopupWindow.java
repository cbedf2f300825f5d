// Stand-in for BasePopup's BasePopupWindow (not served here): shows its content view in a PopupWindow over a dimmed mask, at an anchor or the window, with animations, outside-touch and back dismissal.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout root;
    private final View mask;
    private final View contentView;
    private final int width, height;
    private PopupWindow window;
    private boolean dismissWhenTouchOutside = true, backPressEnable = true, autoLocate, alignBackground = true, fadeEnable = true, dismissing;
    private int offsetX, offsetY, gravity = Gravity.CENTER;
    private Drawable background = new ColorDrawable(0x88000000);
    private OnDismissListener dismissListener;
    private OnBeforeShowCallback beforeShowCallback;

    public BasePopupWindow(Context context) { this(context, 0, 0); }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        root = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEventPreIme(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEventPreIme(event);
                if (event.getAction() == KeyEvent.ACTION_UP && backPressEnable) onBackPressed();
                return true;
            }
        };
        mask = new View(context);
        root.addView(mask, new FrameLayout.LayoutParams(-1, -1));
        mask.setOnClickListener(v -> { if (dismissWhenTouchOutside) dismiss(); });
        root.setFocusableInTouchMode(true);
        contentView = onCreateContentView();
        if (contentView != null) {
            contentView.setClickable(true);
            ViewGroup.LayoutParams xml = contentView.getLayoutParams();
            root.addView(contentView, new FrameLayout.LayoutParams(width != 0 ? width : xml != null ? xml.width : -2, height != 0 ? height : xml != null ? xml.height : -2));
        }
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() { return null; }

    protected Animation onCreateDismissAnimation() { return null; }

    public View createPopupById(int layoutId) { return LayoutInflater.from(context).inflate(layoutId, root, false); }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) { return contentView == null ? null : (T) contentView.findViewById(id); }

    public Context getContext() { return context; }

    public View getContentView() { return contentView; }

    /** Back key: dismisses when back press is enabled; returns whether it was handled. */
    public boolean onBackPressed() {
        if (!backPressEnable) return false;
        dismiss();
        return true;
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View v : views) if (v != null) v.setOnClickListener(listener);
    }

    public BasePopupWindow setAlignBackground(boolean align) { alignBackground = align; return this; }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean allow) { dismissWhenTouchOutside = allow; return this; }

    public BasePopupWindow setAutoLocatePopup(boolean auto) { autoLocate = auto; return this; }

    public BasePopupWindow setBackPressEnable(boolean enable) { backPressEnable = enable; return this; }

    public BasePopupWindow setBackground(int drawableRes) {
        background = drawableRes == 0 ? null : context.getResources().getDrawable(drawableRes, context.getTheme());
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) { background = new ColorDrawable(color); return this; }

    public BasePopupWindow setOffsetX(int x) { offsetX = x; return this; }

    public BasePopupWindow setOffsetY(int y) { offsetY = y; return this; }

    public BasePopupWindow setPopupFadeEnable(boolean enable) { fadeEnable = enable; return this; }

    /**
     * The flag is ignored here and nothing changes, unlike BasePopup, where it sets whether the
     * popup also covers the status bar.
     */
    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) { return this; }

    public BasePopupWindow setPopupGravity(int gravity) { this.gravity = gravity; return this; }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) { dismissListener = listener; return this; }

    public BasePopupWindow setOnBeforeShowCallback(OnBeforeShowCallback callback) { beforeShowCallback = callback; return this; }

    private DisplayMetrics metrics() { return context.getResources().getDisplayMetrics(); }

    public int getScreenWidth() { return metrics().widthPixels; }

    public int getScreenHeight() { return metrics().heightPixels; }

    /** The content view's width (measured when it has not been laid out yet). */
    public int getWidth() {
        if (contentView == null) return 0;
        if (contentView.getWidth() > 0) return contentView.getWidth();
        if (width > 0) return width;
        contentView.measure(View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(getScreenHeight(), View.MeasureSpec.AT_MOST));
        return contentView.getMeasuredWidth();
    }

    public int getHeight() {
        if (contentView == null) return 0;
        if (contentView.getHeight() > 0) return contentView.getHeight();
        if (height > 0) return height;
        contentView.measure(View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(getScreenHeight(), View.MeasureSpec.AT_MOST));
        return contentView.getMeasuredHeight();
    }

    public boolean isShowing() { return window != null && window.isShowing() && !dismissing; }

    public void showPopupWindow() { showPopupWindow((View) null); }

    /** Shows the content below the anchor (above it when auto-locate finds no room), or by gravity over the window. */
    public void showPopupWindow(View anchor) {
        if (isShowing() || contentView == null) return;
        if (beforeShowCallback != null && !beforeShowCallback.onBeforeShow(root, anchor, onCreateShowAnimation() != null)) return;
        View parent = anchor != null ? anchor.getRootView() : decorView();
        if (parent == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        FrameLayout.LayoutParams maskLp = (FrameLayout.LayoutParams) mask.getLayoutParams();
        maskLp.topMargin = 0;
        if (anchor != null) {
            int[] loc = new int[2];
            anchor.getLocationOnScreen(loc);
            int top = loc[1] + anchor.getHeight() + offsetY;
            if (autoLocate && top + getHeight() > getScreenHeight()) top = loc[1] - getHeight() - offsetY;
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = Math.max(0, loc[0] + offsetX);
            lp.topMargin = Math.max(0, top);
            if (alignBackground) maskLp.topMargin = loc[1] + anchor.getHeight();
        } else {
            lp.gravity = gravity;
            lp.leftMargin = offsetX;
            lp.topMargin = offsetY;
        }
        mask.setBackground(background);
        root.requestLayout();
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(dismissWhenTouchOutside);
        window.setOnDismissListener(() -> {
            dismissing = false;
            if (dismissListener != null) dismissListener.onDismiss();
        });
        window.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        root.requestFocus();
        Animation show = onCreateShowAnimation();
        if (show != null) contentView.startAnimation(show);
        if (fadeEnable && background != null) mask.startAnimation(getDefaultAlphaAnimation());
    }

    private View decorView() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? ((Activity) c).getWindow().getDecorView() : null;
    }

    /** Plays the dismiss animation, then closes the window. */
    public void dismiss() {
        if (window == null || !window.isShowing() || dismissing) return;
        Animation out = onCreateDismissAnimation();
        if (out == null) { window.dismiss(); return; }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation a) { }
            @Override public void onAnimationRepeat(Animation a) { }
            @Override public void onAnimationEnd(Animation a) { contentView.post(() -> { if (window != null && window.isShowing()) window.dismiss(); }); }
        });
        contentView.startAnimation(out);
    }

    protected Animation getDefaultAlphaAnimation() { return getDefaultAlphaAnimation(true); }

    protected Animation getDefaultAlphaAnimation(boolean in) {
        Animation a = new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f);
        a.setDuration(300);
        a.setFillAfter(true);
        return a;
    }

    protected Animation getDefaultScaleAnimation() { return getDefaultScaleAnimation(true); }

    protected Animation getDefaultScaleAnimation(boolean in) {
        float f = in ? 0f : 1f, t = in ? 1f : 0f;
        return getScaleAnimation(f, t, f, t, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotX, int pivotYType, float pivotY) {
        Animation a = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotX, pivotYType, pivotY);
        a.setDuration(300);
        a.setFillAfter(true);
        return a;
    }

    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(duration);
        a.setFillAfter(true);
        return a;
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    public interface OnBeforeShowCallback {
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnimation);
    }
}
