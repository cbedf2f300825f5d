/*
 * Hosts a Tencent X5 web view inside a fragment, adding a bottom back/refresh/forward bar, a load
 * progress bar, fullscreen video support, and a long-press menu that can save web images. initData
 * loads the two slide animations, then initWidget wires the views and web view clients, builds the
 * long-press options and attaches a gesture detector. Scrolling the page slides the bottom bar in
 * or out. A long press on an image opens a ContextMenuDialog. Its item 1 asks for storage
 * permissions and then downloads the image through Glide on an IO thread, saving it under a path
 * before Android Q or through a Uri from Q on. Subclasses adjust behaviour by overriding the
 * protected hook methods at the end, whose defaults are set here.
 */
package com.dravator.xinhuasdk.base.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * description:腾讯X5 内核Web 页面加载基础Fragment
 */
public abstract class BaseX5WebFragment<P extends LifecycleCallbacks> extends BaseFragment<P> implements X5AdvancedWebView.WebViewListener, View.OnClickListener, X5AdvancedWebView.X5WebViewListener {

    /**
     * Assigned in initWidget and nulled in onDestroy, so it is only usable between those two
     * callbacks; onPause and onResume dereference it without a check.
     */
    public X5AdvancedWebView webView;
    /**
     * True from initWidget until onDestroyView; getWebView uses it to report null once the view
     * hierarchy is gone, even though the field itself is only cleared later in onDestroy.
     */
    private boolean webViewAttached;
    protected ImageButton backButton, refreshButton, forwardButton;
    protected View bottomView;
    private Animation slideOutAnimation, slideInAnimation;
    /**
     * True once the slide-out animation starts and false once slide-in starts, so in practice it
     * marks the bar as hidden or hiding; the scroll listener reads it to avoid replaying an
     * animation.
     */
    public boolean bottomAnimating;
    private UrlCallback urlCallback;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Long-press behaviour, taken from createShareConfig or, if that returns null, built from
     * defaults in initWidget.
     */
    private LongClickOptions shareConfig;
    /**
     * Created lazily on the first image long press and reused for later ones, with every setting
     * overwritten before each showMenu call.
     */
    private ContextMenuDialog contextMenuDialog;
    private ProgressBar progressBar;
    private GestureDetector gestureDetector;
    protected RxPermissions permissionHelper;
    /**
     * When false, the scroll listener ignores scrolling entirely, so the bar stays in whatever
     * state setBottomViewVisible left it.
     */
    private boolean bottomViewEnabled = true;

    /**
     * Needs the content view to exist, so it is only called at the end of initWidget; the bar
     * starts visible and onProgressChanged hides it when loading reaches 100.
     */
    private void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Both stores the flag that gates scroll-driven animation and applies the visibility
     * immediately; initWidget calls this with false, so subclasses must pass true to get the bar.
     */
    public void setBottomViewVisible(boolean visible) {
        bottomViewEnabled = visible;
        if (visible)
            bottomView.setVisibility(View.VISIBLE);
        else
            bottomView.setVisibility(View.GONE);
    }

    protected String wapPlayTag = "defultX5WapPlayTag";


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_x5webview;
    }

    /**
     * X5包装过的
     *
     * @return X5AdvancedWebView，视图销毁后为 null
     */
    public X5AdvancedWebView getWebView() {
        if (webViewAttached) {
            return webView;
        } else {
            return null;
        }
    }

    /**
     * 视频全屏播放
     */
    protected LiveGSYVideoPlayer liveVideoPlayer;
    /**
     * 全屏容器界面
     */
    protected ViewGroup contentContainer;
    protected View customViewContainer;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Fill-after keeps each animation's end position on screen, and the end listener also sets
        // GONE so the hidden bar takes no touches.
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        slideOutAnimation.setFillAfter(true);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomAnimating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomView.setVisibility(View.GONE);
            }
        });

        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        slideInAnimation.setFillAfter(true);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Cleared at the start of slide-in, not the end, so a quick downward scroll during
                // the slide-in can already trigger slide-out.
                bottomAnimating = false;
                bottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The web layout supplies its own chrome, so the base fragment's title bar and divider are
        // hidden.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        webViewAttached = true;

        backButton = (ImageButton) findViewById(R.id.wapBack);
        backButton.setOnClickListener(this);
        refreshButton = (ImageButton) findViewById(R.id.wapRefresh);
        refreshButton.setOnClickListener(this);
        forwardButton = (ImageButton) findViewById(R.id.wapForward);
        forwardButton.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);
        // The activity's android.R.id.content view is kept as the parent for fullscreen custom
        // views; if the fragment is not attached, it stays null and showCustomView does nothing.
        if (getActivity() != null && isAdded()) {
            contentContainer = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        shareConfig = createShareConfig();
        if (null == shareConfig) {
            // Default options: both save and share follow isLegacyImageLoading, which is false
            // unless overridden, and the callback forwards to the onPageUrlChanged hook.
            shareConfig = LongClickOptions.builder()
                    .setSaveEnabled(isLegacyImageLoading())
                    .setShareEnabled(isLegacyImageLoading())
                    .setCallback((LongClickOptions.LongClickCallback) url -> {
                        BaseX5WebFragment.this.onPageUrlChanged(url);
                    })
                    .build();
        }

        webView = (X5AdvancedWebView) findViewById(R.id.webView);
        webView.setListener(this, this);
        webView.setPermissionSupport(this);
        webView.initWebSettings();

        // The long-press menu flag is pushed to the web view only when shouldLoadOnCreate is true,
        // which is its default.
        if(shouldLoadOnCreate()) {
            webView.setLongPressMenu(isMenuEnabled(), false);
        }
        webView.setBlockNetworkImageEnabled(shouldBlockNetworkImage());

        // Navigation icons are refreshed only after each page finishes loading, because only then
        // do canGoBack and canGoForward reflect the new history entry.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                updateNavigationButtons();//更新导航按钮
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // returning false to tell WebView to load the url
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                hideCustomView();
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                showCustomView(view, customViewCallback);
            }
        });
        // Example: oldt=300 and t=250 is an upward scroll of 50 pixels, which is over 40, so a
        // hidden bar slides in. From 300 to 280 the move is only 20, and nothing happens. A
        // downward move of more than 40 slides a shown bar out.
        webView.setIScrollChangeListener((l, t, oldl, oldt) -> {
            if(bottomViewEnabled) {
                if (oldt > t && oldt - t > 40) {
                    if (bottomAnimating) {
                        bottomView.setVisibility(View.VISIBLE);
                        bottomView.startAnimation(slideInAnimation);
                    }
                } else if (oldt < t && t - oldt > 40) {
                    if (!bottomAnimating) {
                        bottomView.startAnimation(slideOutAnimation);
                    }
                }
            }
        });

        // The lambda reads gestureDetector when a touch arrives, not when it is registered, so
        // creating the detector on the next line is enough. Returning the detector's result lets
        // the web view still handle touches the detector does not consume.
        webView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                // Long presses are detected here rather than through the web view's own long-click
                // handling, so the touch coordinates can be passed to the menu dialog.
                showLongPressMenu(webView, e);
            }
        });

        // The bar starts hidden and, with bottomViewEnabled now false, scrolling will not bring it
        // back.
        setBottomViewVisible(false);//前进，后退，刷新按钮控制
        initProgressBar();
    }

    /**
     * Does nothing unless a custom view is showing and the container exists. Exceptions from the
     * web view's callback are swallowed so that removal still happens, and clearing the container
     * field lets the next showCustomView proceed.
     */
    protected void hideCustomView() {

        if (customViewContainer == null || contentContainer == null)
            return;

        try {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        } catch (Exception ignored) {

        }

        contentContainer.removeView(customViewContainer);
        customViewContainer = null;

    }


    /**
     * Swaps each button between its enabled and plain drawable according to the current history;
     * the early return covers calls after onDestroy has cleared the web view.
     */
    protected void updateNavigationButtons() {
        if (webView == null) return;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the web view can consume results of activities launched for it.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onBindViewBefore(View view) {
        super.onBindViewBefore(view);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the stored fields; back and forward are ignored
        // at the ends of the history rather than failing.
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
        // Destroying and nulling before super.onDestroy makes the null checks in onClick and
        // updateNavigationButtons hold afterwards.
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * mark the web view as detached once the view is destroyed
     */
    @Override
    public void onDestroyView() {
        webViewAttached = false;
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


    @SuppressLint("CheckResult")
    protected void saveImage(String imgUrl, String path) {
        // Glide's get() blocks, so the download runs on the IO scheduler and the result is handled
        // on the main thread where toasts and the broadcast are allowed.
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(path)) return;
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the unscaled
            // file is fetched into Glide's cache.
            File file = Glide.with(mContext).load(imgUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            emitter.onNext(file);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<File>) file -> {
            if (file == null) {
                HToast.show("保存失败,请检查网络是否正常");
            } else {
                // The name comes from the URL plus a suffix picked from the file's real type, so
                // saving the same image again finds the existing file and reports success without
                // copying.
                File save_file = new File(path, getImageFileName(imgUrl, file.getPath()));
                if (save_file.exists()) {
                    HToast.show("保存成功,请到相册查看");
                    return;
                }
                FileUtils.copyFile(file, save_file);
                // The media scanner broadcast makes the copied file show up in gallery apps.
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(save_file.getPath()))));
                HToast.show("保存成功,请到相册查看");
            }
        }, throwable -> {
            HToast.show("保存失败,请检查网络是否正常");
        });
    }


    /**
     * 长按弹窗
     */
    @SuppressLint("CheckResult")
    protected void showLongPressMenu(WebView view, MotionEvent e) {
        // Every link in the config chain is checked because createShareConfig may return a partial
        // configuration, and the menu only opens when long-click is enabled and the hit is an
        // image.
        if (view != null && shareConfig != null && shareConfig.getConfig() != null && shareConfig.getConfig().isLongClickEnabled()) {
            if (HitTestUtils.isImageHitResult(view)) {
                // For an image hit, the hit-test extra holds the image URL; an empty one means
                // nothing to save or share, so no dialog is shown.
                String imgUrl = view.getHitTestResult().getExtra();
                boolean isInstallWeixin = shareConfig.getConfig().isWechatInstalled();
                boolean isShare = shareConfig.getConfig().isShareEnabled();
                boolean isSave = shareConfig.getConfig().isSaveEnabled();
                if (TextUtils.isEmpty(imgUrl)) return;
                if (contextMenuDialog == null) {
                    contextMenuDialog = new ContextMenuDialog(getActivity());
                }
                contextMenuDialog.setWebView(view);
                contextMenuDialog.setTouchX(e.getX());
                contextMenuDialog.setTouchY(e.getY());
                contextMenuDialog.setImageUrl(imgUrl);
                contextMenuDialog.setShareEnabled(isShare);
                contextMenuDialog.setSaveEnabled(isSave);

                contextMenuDialog.setWechatInstalled(isInstallWeixin);

                contextMenuDialog.setShareInfo(shareConfig.getConfig().getShareInfo());

                contextMenuDialog.setShareListener(shareConfig.getConfig().getShareListener());
                contextMenuDialog.setAnalyzeListener(shareConfig.getConfig().getAnalyzeCallback());
                contextMenuDialog.setOnItemClickListener((dialog, position) -> {
                    dialog.dismiss();
                    // Only position 1 is handled here, as save; any other item just dismisses the
                    // dialog at this point. The save runs only if every requested storage
                    // permission is granted.
                    if (position == 1) {
                        if (permissionHelper == null) {
                            permissionHelper = new RxPermissions(getActivity());
                        }
                        permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Boolean>) aBoolean -> {
                            if (aBoolean) {
                                saveImageToGallery(imgUrl);
                            }
                        });
                    }
                });
                contextMenuDialog.showMenu();
            }
        }
    }

    @SuppressLint("CheckResult")
    protected void saveImageToGallery(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) return;
        // Before Android Q the image is copied into a directory path; from Q on it is written
        // through a content Uri from FileUtils.createImageUri.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveImage(imgUrl, FileUtils.getImageDir(getContext(), true));
        } else {
            saveImageFromUri(imgUrl, FileUtils.createImageUri(getContext()));
        }
    }


    @Override
    public void onUrlChanged(String url) {
        if (urlCallback != null) {
            urlCallback.onUrlReceived(url);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onReceivedIcon(String url, Bitmap icon) {

    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onLoadResource(String s) {

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, long contentLength, String mimeType, String manualFileName) {
        // Downloads are handed to an external opener rather than fetched here; the cast requires
        // the fragment's context to be an Activity.
        HAdvancedWebView.WebViewExternalOpener.open((Activity) mContext, url);
    }

    @Override
    public void onProgressChanged(WebView s, int i) {
        // Progress runs 0 to 100, matching setMax in initProgressBar; at 100 the bar is hidden.
        progressBar.setProgress(i);
        if (i == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestCameraPermission(X5AdvancedWebView.PermissionCallback callback) {
        if (permissionHelper == null) {
            permissionHelper = new RxPermissions(getActivity());
        }
        // RxPermissions emits a single boolean that is true only if all three permissions are
        // granted, and that value is passed straight to the web view's callback.
        permissionHelper.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Boolean>) aBoolean -> {
            if (callback != null) {
                callback.onResult(aBoolean);
            }
        });
    }

    public void setUrlCallback(UrlCallback urlCallback) {
        this.urlCallback = urlCallback;
    }


    public interface UrlCallback {
        void onUrlReceived(String url);
    }

    @SuppressLint("CheckResult")
    protected void saveImageFromUri(String imgUrl, Uri uri) {
        if (TextUtils.isEmpty(imgUrl))
            return;
        // This path needs Android Q or later; saveImageToGallery only calls it there, so the guard
        // just stops other callers on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            File file = Glide.with(mContext).load(imgUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            emitter.onNext(file);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<File>) file -> {
            if (file == null) {
                HToast.show("保存失败,请检查网络是否正常");
            } else {
                // The Uri is resolved to a file path only to check for an existing file and to
                // build the scanner broadcast; the actual write goes through copyToUri.
                File save_file = new File(PictureFileUtils.getPath(getContext(), uri));
                if (save_file.exists()) {
                    HToast.show("保存成功,请到相册查看");
                    return;
                }
                FileUtils.copyToUri(getContext(), file.getPath(), uri);
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(save_file.getPath()))));
                HToast.show("保存成功,请到相册查看");
            }
        }, throwable -> {
            HToast.show("保存失败,请检查网络是否正常");
        });
    }

    /**
     * 根据图片实际类型返回 .gif 或 .jpg 后缀的文件名
     */
    protected String getImageFileName(String imgUrl, String path) {
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(path)) {
            return null;
        }
        // With inJustDecodeBounds set, decodeFile reads only the header and fills outMimeType
        // without allocating pixels. Example: a header of "image/gif" gives ".gif", and anything
        // else, including an unreadable file, gives ".jpg".
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String suffix = PictureMimeType.isGif(options.outMimeType) ? ".gif" : ".jpg";
        return FileNameUtils.getFileName(imgUrl) + suffix;
    }

    /**
     * One match-parent parameter set is shared by every fullscreen custom view added to the
     * content container.
     */
    FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
    );

    /**
     * 全屏播放配置
     */
    protected void showCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

        // Without a content container there is nowhere to show fullscreen content, so the request
        // is dropped without notifying the callback.
        if (contentContainer == null) {
            return;
        }

        // Only one custom view is kept at a time; a second request while one is showing is refused
        // by telling its callback it was hidden.
        if (customViewContainer != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }

        customViewContainer = view;
        this.customViewCallback = customViewCallback;

        // The black background covers the page beneath, because the view is added on top of the
        // activity's content at full size.
        customViewContainer.setBackgroundColor(Color.BLACK);
        contentContainer.addView(customViewContainer, fullscreenLayoutParams);

    }

    /**
     * Passed to setBlockNetworkImageEnabled during initWidget, so overriding it after the widget
     * is set up has no effect.
     */
    protected boolean shouldBlockNetworkImage() {
        return false;
    }

    /**
     * Default true; when overridden to false, initWidget skips setLongPressMenu.
     */
    protected boolean shouldLoadOnCreate() {
        return true;
    }

    @Deprecated
    protected boolean isLegacyImageLoading() {
        return false;
    }

    @Deprecated
    protected void onPageUrlChanged(String url) {

    }

    /**
     * 控制wap长按菜单弹窗
     */
    protected boolean isMenuEnabled() {
        // Passed to the web view's setLongPressMenu in initWidget, and only when
        // shouldLoadOnCreate is true.
        return false;
    }

    /**
     * A non-null result replaces the default options built in initWidget entirely, so the
     * isLegacyImageLoading and onPageUrlChanged hooks are then not used by it.
     */
    protected LongClickOptions createShareConfig() {
        return null;
    }

}
