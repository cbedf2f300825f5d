/*
 * Hosts a web page in a fragment with a back/refresh/forward bar and a top progress bar, and lets
 * the user save a long-pressed image. initWidget wires the web view, its clients, a scroll
 * listener that slides the bottom bar in or out, and a gesture detector whose long press opens a
 * context menu for images. Choosing the save item asks for storage permission, then downloads the
 * image on an IO thread and writes it to a folder below Android Q or to a media URI from Q on.
 * Fullscreen video views are laid over the activity's content root and removed again when the page
 * hides them. Subclasses tune behaviour through the protected hook methods and the long-press
 * options.
 */
package com.dravator.xinhuasdk.base.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.binding.WebBinding;
import com.dravator.xinhuasdk.j.LifecycleCallbacks;
import com.dravator.xinhuasdk.l.ContextMenuDialog;
import com.dravator.xinhuasdk.l.HitTestUtils;
import com.dravator.xinhuasdk.l.LongClickOptions;
import com.dravator.xinhuasdk.utils.FileNameUtils;
import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;

public abstract class BaseWebFragment3<P extends LifecycleCallbacks> extends VBaseTitleFragment<WebBinding, P> implements X5AdvancedWebView.WebViewListener, View.OnClickListener, X5AdvancedWebView.X5WebViewListener {

    /**
     * Callback for URL changes reported by the web view; onUrlChanged forwards them here when one
     * is set through setListener.
     */
    public interface UrlListener {
        void onUrlChanged(String url);
    }

    public X5AdvancedWebView webView;
    protected ImageButton forwardButton;
    protected ImageButton refreshButton;
    protected ImageButton backButton;
    protected LiveGSYVideoPlayer videoPlayer;
    private ContextMenuDialog longPressDialog;
    /**
     * True from initWidget until onDestroyView; getWebView returns null while it is false.
     */
    private boolean webViewReady;
    private UrlListener listener;
    protected String playTag = "defultX5WapPlayTag";
    public boolean bottomHidden;
    private LongClickOptions config;
    private GestureDetector gestureDetector;
    protected RxPermissions permissionHelper;
    private ProgressBar progressBar;
    private Animation hideAnimation;
    private Animation showAnimation;
    protected View bottomView;
    /**
     * Gates the scroll-driven show and hide of the bottom bar; initWidget turns it off, so the bar
     * stays hidden until a subclass calls setBottomVisible(true).
     */
    private boolean bottomEnabled = true;
    /**
     * Sets the gate and the visibility at once without animating; bottomHidden is left unchanged,
     * so the scroll listener still reads the state left by the last animation.
     */
    public void setBottomVisible(boolean visiable) {
        this.bottomEnabled = visiable;
        if (visiable) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Only initWidget calls this, so it is the one place the bar is made visible;
     * onProgressChanged hides it at 100.
     */
    private void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        progressBar.setMax(100);
        Drawable drawable = getResources().getDrawable(R.drawable.color_progressbar);
        progressBar.setProgressDrawable(drawable);
        progressBar.setVisibility(View.VISIBLE);
    }

    public X5AdvancedWebView getWebView() {
        return webViewReady ? webView : null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Fill-after keeps each animation's end position, and the listeners update bottomHidden,
        // which the scroll listener reads to avoid starting an animation the bar is already in.
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Set at the start, not the end, so further scroll events during the animation do
                // not start it again.
                bottomHidden = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility becomes GONE only once the slide-out finishes, so the bar stays
                // visible while it moves.
                bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomHidden = false;
                // Visibility is set here too because the hide animation left the bar GONE.
                bottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    protected ViewGroup rootView2;

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The base title bar and content view are hidden; this fragment draws its own layout with
        // the web view and bottom bar.
        titleBar.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        webViewReady = true;
        backButton = (ImageButton) findViewById(R.id.wapBack);
        backButton.setOnClickListener(this);
        refreshButton = (ImageButton) findViewById(R.id.wapRefresh);
        refreshButton.setOnClickListener(this);
        forwardButton = (ImageButton) findViewById(R.id.wapForward);
        forwardButton.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);
        // The activity's content frame is where fullscreen custom views are added; when the
        // fragment is not attached here it stays null, and showCustomView then ignores such
        // requests.
        if (getActivity() != null && isAdded()) {
            ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
            rootView2 = (ViewGroup) rootView.findViewById(android.R.id.content);

        }

        // A subclass may supply its own long-press options; otherwise defaults are built with the
        // legacy flag driving both legacy mode and the data callback, and onDataSelected as the
        // listener.
        config = createConfig();
        if (config == null) {
            config = LongClickOptions.builder().setLegacyMode(isLegacyMode()).setDataCallbackEnabled(isLegacyMode()).setOnDataSelectedListener(this::onDataSelected).build();
        }
        webView = (X5AdvancedWebView) findViewById(R.id.webView);

        webView.setListeners(this, this);
        webView.setPermissionSupport(this);
        webView.initSettings();
        // isWebViewEnabled only gates the zoom setup; the other settings apply either way.
        if (isWebViewEnabled()) {
            webView.setZoomEnabled(isSupportZoom(), false);
        }
        webView.setBlockNetworkImageEnabled(isBlockNetworkImage());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Refreshes the arrow icons after each load, since the back and forward history
                // may have changed.
                updateNavigationButtons();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the web view load every link itself instead of handing it
                // to another app.
                return false;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Hiding the page's fullscreen view runs registerEventBus, which tells the
                // callback the view is hidden and takes it off the content root.
                registerEventBus();
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                showCustomView(view, customViewCallback);
            }
        });

        // Show the bottom bar when scrolling up by more than 40px, hide it when scrolling down by more than 40px
        webView.setIScrollChangeListener((scrollX, scrollY, oldx, oldy) -> {
            // Example: oldy 500 and scrollY 450 is an upward move of 50, above 40, so a hidden bar
            // slides back in; a move of 30 leaves it alone.
            if (bottomEnabled) {
                if (oldy > scrollY) {
                    if (oldy - scrollY > 40 && bottomHidden) {
                        bottomView.setVisibility(View.VISIBLE);
                        bottomView.startAnimation(showAnimation);
                    }
                } else if (oldy < scrollY) {
                    if (scrollY - oldy > 40 && !bottomHidden) {
                        bottomView.startAnimation(hideAnimation);
                    }
                }
            }

        });

        // The lambda reads gestureDetector when a touch arrives, so the detector assigned just
        // below is in place before any event reaches it.
        webView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                showLongPressMenu(webView, e);
            }

        });
        // Starts with the bar gone and scroll toggling off; the progress bar is prepared last,
        // after the web view exists.
        setBottomVisible(false);
        initProgressBar();
    }

    /**
     * Shared match-parent params so a custom view added to the content root fills the screen.
     */
    FrameLayout.LayoutParams fullScreenParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Does nothing unless a custom view is showing and the content root was found. Any exception
     * from the callback is ignored, so the view is still removed and customView cleared, letting
     * showCustomView accept a new one.
     */
    protected void registerEventBus() {
        if (customView != null && rootView2 != null) {
            try {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
            } catch (Exception e) {
            }
            rootView2.removeView(customView);
            customView = null;
        }
    }
    protected void updateNavigationButtons() {
        // webView is nulled in onDestroy, so late page callbacks stop here.
        if (webView == null) {
            return;
        }
        if (webView.canGoForward()) {
            forwardButton.setImageResource(R.drawable.default_wap_forward_press_enable);
        } else {
            forwardButton.setImageResource(R.drawable.default_wap_forward_press);
        }
        if (webView.canGoBack()) {
            backButton.setImageResource(R.drawable.default_wap_back_press_enable);
        } else {
            backButton.setImageResource(R.drawable.default_wap_back_press);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded so the web view can finish its own pending requests, such as a file chooser.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {

        // Buttons are told apart by identity; each action checks history first, so pressing back
        // with nothing to go back to does nothing.
        if (v == backButton) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == refreshButton) {
            if (webView != null) {
                webView.reload();
            }
        } else if (v == forwardButton) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Destroys the web view and drops the field so later calls that check for null skip it.
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes so getWebView stops returning it, while the field itself
        // lives until onDestroy.
        webViewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Below Android Q the image is copied into an app image folder; from Q on it goes to a new
     * media URI from FileUtils. An empty URL saves nothing.
     */
    @SuppressLint("CheckResult")
    protected void saveImage(final String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String dir = FileUtils.getImageDir(getContext(), true);
            saveImageToDir(imageUrl, dir);
        } else {
            Uri uri = FileUtils.createImageUri(getContext());
            saveImageToGallery(imageUrl, uri);
        }
    }

    @SuppressLint("CheckResult")
    protected void saveImageToDir(final String imageUrl, String dir) {
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(dir)) {
            return;
        }
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            // Integer.MIN_VALUE for both sizes is Glide's original-size value; get() blocks, which
            // is why the work runs on the IO scheduler and the result is handled on the main
            // thread.
            File file = Glide.with(context).load(imageUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            emitter.onNext(file);
            emitter.onComplete();

        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<File>) file -> {

            if (file == null) {
                HToast.show("保存失败,请检查网络是否正常");
                return;
            }

            // The name comes from the URL plus an extension read from the cached file, so saving
            // the same image again hits this existing-file check and reports success without
            // copying.
            File file2 = new File(dir, buildImageFileName(imageUrl, file.getPath()));
            if (file2.exists()) {
                HToast.show("保存成功,请到相册查看");
                return;
            }
            FileUtils.copyFile(file, file2);
            // The media scanner broadcast makes the copied file show up in the gallery.
            getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file2.getPath()))));
            HToast.show("保存成功,请到相册查看");
        }, (Consumer<Throwable>) throwable -> {
            HToast.show("保存失败,请检查网络是否正常");
        });
    }

    @SuppressLint("CheckResult")
    protected void saveImageToGallery(final String imageUrl, Uri uri) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // The URI route is only used from Q on; below it the call returns without saving.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File file = Glide.with(context).load(imageUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            emitter.onNext(file);
            emitter.onComplete();

        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<File>) file -> {
            if (file == null) {
                HToast.show("保存失败,请检查网络是否正常");
                return;
            }

            // The URI is turned into a file path only to check for an existing file and to build
            // the scan broadcast; the bytes are written through the URI itself.
            File file2 = new File(PictureFileUtils.getPath(getContext(), uri));
            if (file2.exists()) {
                HToast.show("保存成功,请到相册查看");
                return;
            }
            FileUtils.copyFileToUri(getContext(), file.getPath(), uri);
            getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file2.getPath()))));
            HToast.show("保存成功,请到相册查看");
        }, (Consumer<Throwable>) throwable -> {
            HToast.show("保存失败,请检查网络是否正常");
        });
    }

    /**
     * Default no-op for the data callback set in the default long-press options; subclasses
     * override it to receive selected data.
     */
    @Deprecated
    protected void onDataSelected(String data) {

    }

    /**
     * Only the image bounds are decoded, so the mime type is read without loading pixels. Example:
     * a cached file whose type is image/gif gets the URL-based name plus ".gif"; any other type,
     * PNG included, gets ".jpg". Empty input returns null.
     */
    protected String buildImageFileName(String imageUrl, String filePath) {
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(filePath)) {
            return null;
        }
        // Only decode the image bounds to read its mime type
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        if (PictureMimeType.isGif(options.outMimeType)) {
            return FileNameUtils.toFileName(imageUrl) + ".gif";
        }

        return FileNameUtils.toFileName(imageUrl) + ".jpg";
    }


    /**
     * Hook: true makes the web view block network images.
     */
    protected boolean isBlockNetworkImage() {
        return false;
    }

    protected boolean isWebViewEnabled() {
        return true;
    }

    @Deprecated
    protected boolean isLegacyMode() {
        return false;
    }

    protected boolean isSupportZoom() {
        return false;
    }

    /**
     * Hook: a non-null result replaces the default long-press options built in initWidget.
     */
    protected LongClickOptions createConfig() {
        return null;
    }

    /**
     * The fullscreen view currently on the content root, or null; registerEventBus removes it, and
     * showCustomView refuses a second while it is set.
     */
    protected View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Without a content root the request is ignored. When a view is already shown, the new one is
     * refused by telling its callback it was hidden at once. Otherwise the view is stored with its
     * callback, given a black background and laid over the whole content frame.
     */
    protected void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

        if (rootView2 == null) {
            return;
        }

        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        customView.setBackgroundColor(Color.BLACK);
        rootView2.addView(customView, fullScreenParams);

    }
    @Override
    public void onUrlChanged(String url) {
        if (listener != null) {
            listener.onUrlChanged(url);
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLegth, String fileName) {
        HAdvancedWebView.WebViewExternalOpener.open((Activity) context, url);
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar shows percent against the max of 100 set in initProgressBar; at exactly 100 it
        // is hidden and stays hidden for later loads.
        progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    protected void showLongPressMenu(WebView webView, MotionEvent e) {
        if (webView == null || config == null || config.getMenuOptions() == null) {
            return;
        }
        if (!config.getMenuOptions().isLongPressEnabled()) {
            return;
        }
        if (!HitTestUtils.isImageHit(webView)) {
            return;
        }

        final String imageUrl = webView.getHitTestResult().getExtra();
        boolean one = config.getMenuOptions().isFirstOptionEnabled();

        boolean two = config.getMenuOptions().isSecondOptionEnabled();
        boolean three = config.getMenuOptions().isThirdOptionEnabled();

        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // One dialog is made lazily and reused; each call resets its touch point, URL, options and
        // click listener for the current press.
        if (longPressDialog == null) {
            longPressDialog = new ContextMenuDialog(getActivity());
        }

        longPressDialog.setWebView(webView);
        longPressDialog.setTouchX(e.getX());
        longPressDialog.setTouchY(e.getY());
        longPressDialog.setImageUrl(imageUrl);
        longPressDialog.setSecondOptionEnabled(two);
        longPressDialog.setThirdOptionEnabled(three);
        longPressDialog.setFirstOptionEnabled(one);
        longPressDialog.setDialogSettings(config.getMenuOptions().getDialogSettings());
        longPressDialog.setDialogExtras(config.getMenuOptions().getDialogExtras());
        longPressDialog.setOnItemClickListener((dialog, which) -> {
            dialog.dismiss();
            // Only item 1 starts a save, and only after both storage permissions are granted;
            // other items just close the dialog.
            if (which == 1) {
                // The permission helper is created lazily and shared with requestCameraPermission.
                if (permissionHelper == null) {
                    permissionHelper = new RxPermissions(getActivity());
                }
                permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Boolean>) grand -> {
                            if (grand) {
                                saveImage(imageUrl);
                            }
                        });
            }
        });
        longPressDialog.showMenu();
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestCameraPermission(X5AdvancedWebView.PermissionCallback callback) {
        if (permissionHelper == null) {
            permissionHelper = new RxPermissions(getActivity());
        }
        // Camera and storage permissions are asked for together; RxPermissions emits true only
        // when all of them are granted, and that single result goes to the web view's callback.
        permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((Consumer<Boolean>) grand -> {
                    if (callback != null) {
                        callback.onResult(grand);
                    }
                });
    }


    /**
     * Replaces any earlier listener; null stops forwarding in onUrlChanged.
     */
    public void setListener(final UrlListener listener) {
        this.listener = listener;
    }

}
