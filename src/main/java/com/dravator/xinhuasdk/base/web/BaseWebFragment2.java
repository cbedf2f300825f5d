/*
 * Hosts a web page in a fragment with a back/refresh/forward bottom bar, a load progress bar,
 * full-screen custom views and a long-press menu for images. initData loads the two slide
 * animations and initWidget wires the web view, so both must run before the page scrolls. After
 * that, scroll events slide the bar in and out, page-finish events refresh the navigation icons,
 * and progress events fill the bar until it is hidden at 100. Long-pressing an image opens a
 * ContextMenuDialog whose save entry requests storage permissions and hands the image URL to
 * saveImage, which downloads it on an io thread and copies it into the save folder. Lifecycle
 * calls and activity results are passed on to the web view.
 */
package com.dravator.xinhuasdk.base.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentWebBinding;
import com.dravator.xinhuasdk.l.ContextMenuDialog;
import com.dravator.xinhuasdk.l.HitTestUtils;
import com.dravator.xinhuasdk.l.LongClickOptions;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.utils.FileNameUtils;
import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

/**
 * Subclasses supply the presenter type and can override the hooks below to block network images,
 * supply their own long-press menu or react to page events.
 */
public abstract class BaseWebFragment2<P extends IPresenter> extends VBaseTitleFragment<FragmentWebBinding, P>
        implements HAdvancedWebView.WebViewListener, View.OnClickListener, X5AdvancedWebView.X5WebViewListener {

    public HAdvancedWebView webView;
    protected FrameLayout contentLayout;
    protected View customView;
    private ProgressBar progressBar;
    protected View bottomView;
    /**
     * Set by the animation listeners when an animation starts rather than when it ends, so further
     * scrolling during a running animation does not start it again.
     */
    public boolean toolbarHidden;
    protected ImageButton backButton, forwardButton, refreshButton;
    /**
     * True only from initWidget until onDestroyView; getWebView uses it to stop handing out the
     * view once the view hierarchy is gone, even though the field itself lives until onDestroy.
     */
    private boolean webViewAttached;
    /**
     * Master switch for the scroll-driven bar animations; initWidget ends with
     * setBottomViewVisible(false), so the bar stays hidden unless a subclass turns it back on.
     */
    public boolean bottomViewVisible = true;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Makes a full-screen custom view fill the whole activity content frame.
     */
    FrameLayout.LayoutParams customViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    public Animation slideOutAnimation, slideInAnimation;

    protected LiveGSYVideoPlayer videoPlayer;
    /**
     * Identifies this fragment's videos in the global GSYVideoManager so that pause and release
     * only touch players started here.
     */
    protected String playTag = "defultWapPlayTag";

    protected RxPermissions permissions;

    private LongClickOptions longPressConfig;
    private ContextMenuDialog longPressDialog;

    private UrlListener urlListener;

    /**
     * Must be called after initWidget has looked up bottomView.
     */
    public void setBottomViewVisible(boolean show) {
        bottomViewVisible = show;
        if (show) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    private void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null once onDestroyView has run, even while the webView field is still set.
     */
    public HAdvancedWebView getWebView() {
        return webViewAttached ? webView : null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        // Fill-after keeps the bar at its slid-out position, and onAnimationEnd then sets it GONE
        // so it no longer takes touches.
        slideOutAnimation.setFillAfter(true);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                toolbarHidden = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        slideInAnimation.setFillAfter(true);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                toolbarHidden = false;
                // The bar is made visible when the slide-in starts, so the animation is actually
                // seen after the bar was GONE.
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

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The base title bar and content view are hidden; the layout's own web view and bottom bar
        // take their place.
        titleBar.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        webViewAttached = true;
        backButton = (ImageButton) findViewById(R.id.wapBack);
        backButton.setOnClickListener(this);
        refreshButton = (ImageButton) findViewById(R.id.wapRefresh);
        refreshButton.setOnClickListener(this);
        forwardButton = (ImageButton) findViewById(R.id.wapForward);
        forwardButton.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);
        // contentLayout is the activity's content frame, where showCustomView attaches full-screen
        // video; if the fragment is not attached it stays null and custom views are ignored.
        if (getActivity() != null && isAdded()) {
            final Window window = getActivity().getWindow();
            final View decorView = window.getDecorView();
            contentLayout = (FrameLayout) decorView.findViewById(android.R.id.content);
        }
        // A subclass config wins; otherwise the default enables analysis and saving only when
        // shouldUseGlide returns true, which it does not by default, so the long-press menu is
        // off.
        longPressConfig = createLongPressConfig();
        if (longPressConfig == null) {
            //默认长按监听回调
            longPressConfig = LongClickOptions.newBuilder()
                    .setAnalyzeEnabled(this.shouldUseGlide())
                    .setSaveEnabled(this.shouldUseGlide())
                    .setAnalyzeCallback(this::onLongPressSelect)
                    .build();
        }
        webView = (HAdvancedWebView) findViewById(R.id.webView);
        webView.setListener(this, this);
        webView.setPermissionSupport(this);
        webView.initSettings();
        webView.setBlockNetworkImageEnabled(this.isNetworkImageBlocked());
        // Returning false keeps every link navigation inside this web view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                updateNavButtons();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                hideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                showCustomView(view, callback);
            }
        });
        // The 40-pixel threshold filters out small jitters: oldt 500 to t 450 is 50 upward and
        // slides the bar in if hidden, while oldt 500 to t 530 is only 30 downward and does
        // nothing.
        webView.setIScrollChangeListener(new HAdvancedWebView.ScrollChangeListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (bottomViewVisible) {
                    if (oldt > t && (oldt - t) > 40) {
                        if (toolbarHidden) {
                            bottomView.setVisibility(View.VISIBLE);
                            bottomView.startAnimation(slideInAnimation);
                        }
                    } else if (oldt < t && (t - oldt) > 40) {
                        if (!toolbarHidden) {
                            bottomView.startAnimation(slideOutAnimation);
                        }
                    }
                }
            }
        });
        //设置长按监听器
        webView.setOnLongClickListener(v -> {
            if (this.webView != null && this.longPressConfig != null) {
                LongClickOptions config = this.longPressConfig;
                // The menu appears only for an image hit with analysis enabled and a non-empty hit
                // extra, which for an image hit is the image URL.
                if (config != null && config.getConfig() != null && this.longPressConfig.getConfig().isAnalyzeEnabled()) {
                    if (HitTestUtils.isImageHitResult(webView)) {
                        String extra = webView.getHitTestResult().getExtra();
                        final boolean isSave = this.longPressConfig.getConfig().isSaveEnabled();
                        final boolean isAnalyze = this.longPressConfig.getConfig().isShareEnabled();
                        if (TextUtils.isEmpty(extra)) {
                            return false;
                        }
                        // The dialog is created once and reused; each long press reconfigures it
                        // and refresh applies the new settings.
                        if (this.longPressDialog == null) {
                            this.longPressDialog = new ContextMenuDialog(this.getContext());
                        }
                        this.longPressDialog.setContentView(this.webView);
                        this.longPressDialog.setQrText(extra);
                        this.longPressDialog.setSaveEnabled(isSave);
                        this.longPressDialog.setShareEnabled(isAnalyze);
                        this.longPressDialog.setAnalyzeListener(config.getConfig().getAnalyzeCallback());
                        //保存图片监听
                        this.longPressDialog.setShareListener((dialog, which) -> {
                            dialog.dismiss();
                            // Entry 0 is the save action; saveImage runs once the permission
                            // request emits a result.
                            if (which == 0) {
                                if (permissions == null) {
                                    permissions = new RxPermissions(getActivity());
                                }
                                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            saveImage(extra);
                                        });
                            }
                        });
                        this.longPressDialog.refresh();
                    }
                }
            }
            // Returning false leaves the web view's default long-press handling in place.
            return false;
        });
        setBottomViewVisible(false);
        initProgressBar();
    }

    /**
     * Does nothing unless a custom view is showing and the content frame exists.
     */
    protected void hideCustomView() {
        if (customView == null || contentLayout == null) return;
        // Hide the custom view.
        try {
            // The callback is told first so the player can leave full-screen; any exception it
            // throws is swallowed so the view is still removed.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        } catch (Exception ignored) {
        }
        customView.setVisibility(View.GONE);
        contentLayout.removeView(customView);
        // Clearing customView lets the next showCustomView call be accepted.
        customView = null;
    }

    /**
     * Called after each page finishes loading, so the icons follow the current back/forward
     * history.
     */
    protected void updateNavButtons() {
        if (this.webView == null) {
            return;
        }
        if (this.webView.canGoForward()) {
            this.forwardButton.setImageResource(R.drawable.default_wap_forward_press_enable);
        } else {
            this.forwardButton.setImageResource(R.drawable.default_wap_forward_press);
        }
        if (this.webView.canGoBack()) {
            this.backButton.setImageResource(R.drawable.default_wap_back_press_enable);
        } else {
            this.backButton.setImageResource(R.drawable.default_wap_back_press);
        }
    }

    /**
     * Hook; the returned value is passed to setBlockNetworkImageEnabled during initWidget.
     */
    protected boolean isNetworkImageBlocked() {
        return false;
    }

    @Deprecated
    protected boolean shouldUseGlide() {
        return false;
    }

    /**
     * 创建自定义长按菜单配置项
     *
     * @return 长按菜单配置
     */
    protected LongClickOptions createLongPressConfig() {
        // Hook; returning null makes initWidget build the default long-press config.
        return null;
    }

    @Deprecated
    protected void onLongPressSelect(String url) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the web view.
        this.webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v == this.backButton) {
            if (this.webView != null && this.webView.canGoBack()) {
                this.webView.goBack();
            }
        } else if (v == this.refreshButton) {
            if (this.webView != null) {
                this.webView.reload();
            }
        } else if (v == this.forwardButton) {
            if (this.webView != null && this.webView.canGoForward()) {
                this.webView.goForward();
            }
        }
    }

    @Override
    public void onDestroy() {
        //释放WebView的内存
        if (this.webView != null) {
            this.webView.onDestroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        webViewAttached = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        this.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //onResume 需与 onPause 对应
        this.webView.onResume();
    }

    @SuppressLint("CheckResult")
    protected void saveImage(String url) {
        // Empty URLs are ignored; the target folder comes from FileUtils.getImageSaveDir.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String path = FileUtils.getImageSaveDir(getContext(), true);
        saveImageTo(url, path);
    }

    @SuppressLint("CheckResult")
    protected void saveImageTo(String url, String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return;
        }
        Observable.create((ObservableEmitter<File> emitter) -> {
            // Integer.MIN_VALUE for both sizes is Glide's original-size marker; get() blocks,
            // which is why the work runs on the io scheduler and the result is handled on the main
            // thread.
            File file = Glide.with(activity).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            emitter.onNext(file);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
            if (file == null) {
                HToast.showDefault("保存失败,请检查网络是否正常");
                return;
            }
            // The file name comes from the URL plus an extension taken from the downloaded file's
            // header, so saving the same image again finds the existing file and reports success
            // without copying.
            File storeFile = new File(path, buildImageFileName(url, file.getPath()));
            if (storeFile.exists()) {
                HToast.showDefault("保存成功,请到相册查看");
                return;
            }
            FileUtils.copyFile(file, storeFile);
            // The media scanner broadcast makes the copied file show up in the gallery.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(storeFile.getPath()))));
            HToast.showDefault("保存成功,请到相册查看");
        }, throwable -> {
            HToast.showDefault("保存失败,请检查网络是否正常");

        });
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageLoaded(String url) {
    }

    @Override
    public void onPageTitleChanged(String title) {
    }

    //回调title
    @Override
    public void setPageTitle(String title) {
        if (this.urlListener != null) {
            this.urlListener.onLoad(title);
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String resolvedMimeType) {
        // Downloads are handed to an external opener instead of being handled inside the page.
        HAdvancedWebView.WebViewExternalOpener.openUrl((Activity) activity, url);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100; at 100 the bar is hidden, and only initProgressBar ever
        // makes it visible.
        progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onPermissionRequest(final X5AdvancedWebView.PermissionCallback permissionCallback) {
        if (this.permissions == null) {
            // Created lazily and shared with the image-save path; requireActivity throws if the
            // fragment is detached.
            this.permissions = new RxPermissions(requireActivity());
        }
        this.permissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (permissionCallback != null) {
                // RxPermissions emits a single result for a multi-permission request, true only
                // when all three are granted.
                permissionCallback.onResult(granted);
            }
        });
    }

    public void setUrlListener(UrlListener load) {
        urlListener = load;
    }

    /**
     * Returns null for an empty URL or path; otherwise the result is a name taken from the URL
     * plus an extension.
     */
    protected String buildImageFileName(String url, String local) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(local)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decoding bounds only reads the header to fill outMimeType without allocating pixels;
        // anything not detected as GIF, including files that fail to decode, gets .jpg.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(local, opts);
        if (PictureMimeType.isGif(opts.outMimeType)) {
            return FileNameUtils.getFileName(url) + ".gif";
        } else {
            return FileNameUtils.getFileName(url) + ".jpg";
        }
    }

    /**
     * Only one custom view is shown at a time; a second request is immediately told it is hidden,
     * and without a content frame nothing is shown.
     */
    protected void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (contentLayout == null) {
            return;
        }
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        customView.setVisibility(View.VISIBLE);
        // An opaque black background covers the page behind the full-screen view.
        customView.setBackgroundColor(0xff000000);
        contentLayout.addView(customView, customViewParams);
    }

    /**
     * Receives page titles through setPageTitle.
     */
    public interface UrlListener {
        void onLoad(String title);
    }
}
