/*
 * A full-screen popup menu drawn over a blurred snapshot of the activity window. It slides its
 * item views up in a staggered order when shown and down when closed, and reports a tapped item to
 * a listener as a number from 1 to 5. initSizeAndBackground must run before showMenu so that the
 * width, height and background are set. It captures the decor view's drawing cache, scales it down
 * eightfold and blurs it, and keeps both bitmaps in fields until recycleBitmaps releases them.
 * Closing starts from the close button or a tap on the content: the button's reverse rotation ends
 * by calling animateItemsOut, which schedules dismiss.
 */
package com.dravator.ydrm.core.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.ydrm.common.util.BackOvershootEvaluator;
import com.dravator.ydrm.common.util.BlurUtil;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.core.R;

public class AddMenuPopup extends PopupWindow implements View.OnClickListener {
    private OnMenuItemClickListener menuListener;
    public ConstraintLayout contentLayout;
    private ImageView closeButton;
    /**
     * Used only as the log tag for the blur timing message.
     */
    private String tag = AddMenuPopup.class.getSimpleName();
    /**
     * The decor view's own drawing cache, which this class does not own, so recycleBitmaps
     * releases it with destroyDrawingCache rather than recycle.
     */
    private Bitmap cacheBitmap = null;
    /**
     * The blurred result, built once and returned by every later getBlurredBackground call until
     * recycleBitmaps clears it.
     */
    private Bitmap blurBitmap = null;
    private int statusBarHeight;
    private int screenWidth;
    private int screenHeight;
    /**
     * new Handler() binds to the looper of the constructing thread, so the popup must be created
     * on the UI thread for the posted animation steps to touch views.
     */
    private Handler handler = new Handler();
    Activity activity;
    public AddMenuPopup(Activity context) {
        activity = context;
    }

    /**
     * Numbers passed by onClick: 1 text, 2 photo, 3 video, 4 audio, 5 drafts.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int id);
    }




    public void setMenuListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    // Sizes the popup to the screen and sets the blurred background.
    public void initSizeAndBackground() {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame serves as the status bar height; for example, a
        // 2400 px real height with an 80 px frame top gives a popup height of 2320.
        statusBarHeight = frame.top;
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes system decoration areas such as the navigation bar, so the width
        // and height cover the whole physical display.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth= metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        setWidth(screenWidth);
        setHeight(screenHeight - statusBarHeight);

        // The blur is computed only on the first call; later calls reuse the cached bitmap.
        setBackgroundDrawable(new BitmapDrawable(activity.getResources(), getBlurredBackground()));

    }

    private Bitmap getBlurredBackground() {
        if (blurBitmap != null) {
            return blurBitmap;
        }
        long startMs = System.currentTimeMillis();
        View rootView = activity.getWindow().getDecorView();
        // Enabling and building the cache makes getDrawingCache return a bitmap of what the window
        // currently shows.
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache(true);
        rootView.invalidate();
        cacheBitmap = rootView.getDrawingCache();
        // calculate the scale

        float scaleFactor = 8f;
        // A 1080x2400 cache becomes a 135x300 bitmap, so the blur runs on 1/64 of the pixels.
        blurBitmap = Bitmap.createBitmap((int) (cacheBitmap.getWidth() / scaleFactor),
                (int) (cacheBitmap.getHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blurBitmap);
        // With the canvas scaled by 1/8, drawing the full-size cache at 0,0 exactly fills the
        // small bitmap.
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of dropping pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(cacheBitmap, 0, 0, paint);
        float radius = 10;
        // The blur call's result replaces the field, so the cached value is the blurred bitmap
        // rather than the unblurred downscale.
        blurBitmap = BlurUtil.blur(blurBitmap, (int) radius, true);
        long endMs = System.currentTimeMillis();
        Log.i(tag, "blur time is:" + (endMs - startMs));

        return blurBitmap;
    }

    @Override
    public void onClick(View v) {
        // Taps on the item views reach here because animateItemsIn sets this popup as their click
        // listener.
        int id = v.getId();
        if (id == R.id.tv_text_new) {
            menuListener.onMenuItemClick(1);

        } else if (id == R.id.tv_photo_new) {
            menuListener.onMenuItemClick(2);

        } else if (id == R.id.tv_video_new) {
            menuListener.onMenuItemClick(3);

        } else if (id == R.id.tv_audio_new) {
            menuListener.onMenuItemClick(4);

        } else if (id == R.id.tv_drafts_new) {
            menuListener.onMenuItemClick(5);

        }
    }


    /**
     * 显示菜单
     */
    public void showMenu(View parent) {
        // Every show inflates a fresh layout, so the listeners and animations are bound again on
        // each call.
        contentLayout = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.home_add_layout, null);
        setContentView(contentLayout);

        // A tap on the empty content area closes the menu the same way the close button does; the
        // isShowing check keeps the close sequence from starting when the window is not up.
        contentLayout.setOnClickListener(v -> {
            if (isShowing()) {
                animateClose(closeButton);
            }
        });


        closeButton = (ImageView) contentLayout.findViewById(R.id.window_close);
        closeButton.setOnClickListener(v -> {
            if (isShowing()) {
                animateClose(closeButton);
            }
        });
        // Both in-animations are started before showAtLocation, and the item slides are posted
        // with delays, so they play once the window is attached.
        startRotateIn(closeButton);
        animateItemsIn(contentLayout);

        /* 设置点击menu外部的view，window会消失 */
        setOutsideTouchable(true);
        // A focusable popup takes key input, so the back key dismisses it along with outside taps.
        setFocusable(true);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);



    }

    /**
     * Delays run in reverse child order, so the last child moves first: with 6 children, child 5
     * starts at 0 ms and child 0 at 150 ms, each sliding 600 px down over 800 ms.
     */
    public void animateItemsOut(final ViewGroup parent) {

        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            // The same children as in animateItemsIn are skipped, so exactly the items that slid
            // in slide out.
            if (child.getId() == R.id.window_close) {
                continue;
            }
            if (ConfigUtils.hidePhotoEntry()) {
                if (child.getId() == R.id.tv_photo_new) {
                    continue;
                }
            }
            child.setOnClickListener(this);
            handler.postDelayed(() -> {
                child.setVisibility(View.VISIBLE);
                ValueAnimator valueAnimator = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
                valueAnimator.setDuration(800);
                BackOvershootEvaluator backOvershootEvaluator = new BackOvershootEvaluator();
                backOvershootEvaluator.setProgress(400);
                valueAnimator.setEvaluator(backOvershootEvaluator);
                valueAnimator.start();
                // The listener is added after start, but still on the UI thread before the
                // animation can end, so it receives the end event.
                valueAnimator.addListener(new ItemOutAnimListener(this, child));
            }, 30 * (parent.getChildCount() - i - 1));
            // Dismiss is timed from the text item's index: if it is child 1 of 6, the window is
            // dismissed at 30 * 5 + 80 = 230 ms.
            if (child.getId() == R.id.tv_text_new) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 30 * (parent.getChildCount() - i) + 80);
            }
        }
    }

    /**
     * Items are first made invisible so they do not show at their resting place before their
     * delayed slide; child i starts after 50 * i ms, moving from 600 px below to 0 over 800 ms.
     */
    private void animateItemsIn(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);

            if (child.getId() == R.id.window_close) {
                continue;
            }
            if (ConfigUtils.hidePhotoEntry()) {
                if (child.getId() == R.id.tv_photo_new) {
                    continue;
                }
            }
            child.setOnClickListener(this);
            child.setVisibility(View.INVISIBLE);
            handler.postDelayed(() -> {
                child.setVisibility(View.VISIBLE);
                ValueAnimator valueAnimator = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                valueAnimator.setDuration(800);
                BackOvershootEvaluator backOvershootEvaluator = new BackOvershootEvaluator();
                backOvershootEvaluator.setProgress(400);
                valueAnimator.setEvaluator(backOvershootEvaluator);
                valueAnimator.start();
            }, 50 * i);
        }
    }

    /**
     * Turns the close button from 270 to 360 degrees about its center over 500 ms; fillAfter keeps
     * the final angle after the animation ends.
     */
    private void startRotateIn(ImageView closeWindow) {

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(500);
        animationSet.setFillAfter(true);
        RotateAnimation rotate = new RotateAnimation(270, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(rotate);

        closeWindow.startAnimation(animationSet);

    }


    /**
     * The reverse turn, 360 to 270 degrees over 300 ms. The button is disabled while it runs, and
     * when it ends the items slide out, which in turn dismisses the window.
     */
    private void animateClose(final ImageView closeWindow) {

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(300);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                closeWindow.setEnabled(false);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                closeWindow.setEnabled(true);
                animateItemsOut(contentLayout);
            }
        });
        animationSet.setFillAfter(true);
        RotateAnimation rotate = new RotateAnimation(360, 270, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(rotate);

        closeWindow.startAnimation(animationSet);


    }

    /**
     * The popup's BitmapDrawable background still refers to the blurred bitmap, so this should run
     * only after the popup is dismissed; drawing a recycled bitmap throws. The next
     * initSizeAndBackground call then captures and blurs the screen again.
     */
    public void recycleBitmaps() {
        if (blurBitmap != null) {
            blurBitmap.recycle();
            blurBitmap = null;
            System.gc();
        }
        if (cacheBitmap != null) {
            activity.getWindow().getDecorView().destroyDrawingCache();
            cacheBitmap = null;
            System.gc();
        }
    }
}
