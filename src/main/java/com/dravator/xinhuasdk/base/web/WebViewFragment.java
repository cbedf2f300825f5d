/*
 * Hosts an HAdvancedWebView with a back/refresh/forward bottom bar, a load progress bar,
 * full-screen display of video views the page requests, and a long-press menu that saves images.
 * initData loads the slide animations, and the scroll listener in initWidget later plays them.
 * initWidget finds the views and installs the web view clients and listeners, then disables the
 * bottom bar and shows the progress bar. Pause, resume and destroy are passed on to the web view,
 * and webViewAttached limits getWebView to the span between initWidget and onDestroyView.
 * Subclasses adjust behaviour through shouldBlockNetworkImage, createLongClickOptions and the
 * deprecated long-click hooks.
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
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.config.PictureMimeType;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.R;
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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * @describe 封装类  web
 */

public abstract class WebViewFragment<P extends IPresenter> extends BaseFragment<P> implements HAdvancedWebView.WebViewListener, View
        .OnClickListener, X5AdvancedWebView.X5WebViewListener {

    /**
     * Assigned in initWidget and set back to null in onDestroy, so code running after destruction
     * must check it for null.
     */
    public HAdvancedWebView webView;

    protected ImageButton refreshButton;

    protected ImageButton backButton;

    protected ImageButton forwardButton;

    protected View bottomView;

    protected String wapPlayTag = "defultWapPlayTag";


    /**
     * Gates the scroll-driven show and hide of bottomView. initWidget turns it off through
     * setBottomViewEnabled, so a subclass has to enable it again.
     */
    public boolean bottomViewEnabled = true;

    public Animation showAnimation;

    public Animation hideAnimation;

    /**
     * Set when an animation starts rather than when it ends, so scrolling again during a running
     * hide or show does not restart that animation.
     */
    public boolean bottomHidden;

    //webView是否attach到Fragment中
    private boolean webViewAttached;
    /**
     * Visible from initProgressBar until a progress value of 100 arrives.
     */
    private ProgressBar progressBar;
    private TitleListener titleListener;
    /**
     * Saved by showCustomView and notified by hideCustomView when the full-screen view is taken
     * down.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Built in initWidget, where an object from createLongClickOptions takes precedence over
     * options derived from the deprecated hooks.
     */
    private LongClickOptions longClickOptions;
    private ContextMenuDialog longClickDialog;

    /**
     * Created on first use, either by the image save menu or by onPermissionRequest, and then
     * reused.
     */
    protected RxPermissions permissions;


    protected LiveGSYVideoPlayer videoPlayer;
    protected FrameLayout customViewContainer;
    protected View customView;
    /**
     * Makes the full-screen view fill the activity's content container.
     */
    FrameLayout.LayoutParams customViewLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
    );

    private void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        // A maximum of 100 matches the 0 to 100 values that onProgressChanged receives.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable
                .color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Relies on bottomView, which initWidget finds, so it cannot be called before initWidget.
     */
    public void setBottomViewEnabled(boolean bottomViewEnabled) {
        this.bottomViewEnabled = bottomViewEnabled;
        if (bottomViewEnabled) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_webview;
    }

    /**
     * Returns null before initWidget and after onDestroyView, even though the field stays set
     * until onDestroy.
     */
    public HAdvancedWebView getWebView() {
        if (webViewAttached) {
            return webView;
        }
        return null;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        // Keeps the bar at its off-screen end position after the animation finishes.
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation p1) {
                bottomHidden = true;
            }

            @Override
            public void onAnimationEnd(Animation p1) {
                // GONE after the slide-out finishes, so the bar no longer takes up layout space.
                bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation p1) {
            }
        });
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation p1) {
                bottomHidden = false;
                // Made visible at the start, since the hide animation left it GONE and the
                // slide-in would not be drawn otherwise.
                bottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation p1) {

            }

            @Override
            public void onAnimationRepeat(Animation p1) {

            }
        });

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);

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

        // Without an activity the container stays null, and showCustomView and hideCustomView then
        // do nothing.
        if (getActivity() != null && isAdded()) {
            customViewContainer = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        longClickOptions = createLongClickOptions();

        if (longClickOptions == null) {

            // The fallback takes both the enabled flag and the show-picture flag from
            // isLongClickEnabled, which returns false by default, and passes each long-pressed
            // image URL to onLongClickImage.
            longClickOptions = LongClickOptions.builder().setLongClickEnabled(isLongClickEnabled()).setShowPicture(isLongClickEnabled()).setOnImageLongClickListener
                    (url ->
                            onLongClickImage(url)).build();
        }

        webView = (HAdvancedWebView) findViewById(R.id.webView);

        webView.setListener(this, this);
        webView.setPermissionSupport(this);
        webView.setup();
        webView.setBlockNetworkImageEnabled(shouldBlockNetworkImage());
        // onPageFinished refreshes the back and forward icons for the new history state. Returning
        // false from shouldOverrideUrlLoading lets the WebView load every URL itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                updateNavButtons();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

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
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                showCustomView(view, callback);
            }
        });

        webView.setIScrollChangeListener(new HAdvancedWebView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(int dx, int dxun, int dy, int dyun) {

                // The bar moves only when dyun and dxun differ by more than 40. For example, dyun
                // 500 against dxun 450 (a difference of 50) shows a hidden bar, the reverse hides
                // a shown one, and a difference of 40 or less changes nothing.
                if (bottomViewEnabled) {

                    if (dyun > dxun && (dyun - dxun) > 40) {
                        if (bottomHidden) {
                            // The hide animation set the bar to GONE, so it has to be made visible
                            // before the slide-in can show.
                            bottomView.setVisibility(View.VISIBLE);
                            bottomView.startAnimation(showAnimation);
                        }
                    } else if (dyun < dxun && (dxun - dyun) > 40) {
                        if (!bottomHidden) {
                            bottomView.startAnimation(hideAnimation);
                        }
                    }
                }
            }
        });

        webView.setOnLongClickListener(
                view ->
                {
                    // The menu opens only when the configuration exists and is enabled and the
                    // press lands on an image.
                    if (webView != null && longClickOptions != null && longClickOptions.getConfig() != null && longClickOptions.getConfig
                            ().isEnabled() && HitTestUtils.isImageHit(webView)) {
                        // The hit-test extra is used as the image URL, and with no URL the press
                        // is left unhandled.
                        String extra = webView.getHitTestResult().getExtra();
                        boolean show_picture = longClickOptions.getConfig().isShowPicture();
                        boolean show_qr = longClickOptions.getConfig().isShowQr();
                        if (TextUtils.isEmpty(extra)) {
                            return false;
                        }
                        // One dialog is created and reused, and it is given the current URL and
                        // flags on every long press.
                        if (longClickDialog == null) {
                            longClickDialog = new ContextMenuDialog(getContext());
                        }
                        longClickDialog.setWebView(webView);
                        longClickDialog.setUrl(extra);
                        longClickDialog.setShowQr(show_qr);
                        longClickDialog.setShowPicture(show_picture);
                        longClickDialog.setMenuItems(longClickOptions.getConfig().getMenuItems());
                        longClickDialog.setOnItemClickListener((dialog, which) -> {
                            dialog.dismiss();
                            // Only menu item 0 is handled here, where it asks for storage
                            // permissions and then saves the image.
                            if (which == 0) {
                                if (permissions == null) {
                                    permissions = new RxPermissions(getActivity());
                                }
                                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                                        .READ_EXTERNAL_STORAGE)
                                        .subscribe((Consumer<Boolean>) granted -> {
                                            saveImageToAlbum(extra);
                                        });
                            }
                        });
                        longClickDialog.show();
                    }

                    // False in every case, so the long press is never reported as consumed.
                    return false;
                });
        setBottomViewEnabled(false);

        initProgressBar();
    }

    protected void hideCustomView() {

        // Does nothing when no full-screen view is showing or there is no container.
        if (customView == null || customViewContainer == null) {
            return;
        }

        // An exception from the callback is ignored so that the view is still removed below.
        try {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        } catch (Exception ignored) {
        }

        customView.setVisibility(View.GONE);
        customViewContainer.removeView(customView);
        // Clearing the field lets showCustomView accept the next view.
        customView = null;
    }

    /**
     * 更新WebView导航按钮的状态
     */
    protected void updateNavButtons() {
        // webView is null after onDestroy, and this check makes the call a no-op at that point.
        WebView webView = this.webView;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the web view can handle ones it asked for.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onBindViewBefore(View view) {
        super.onBindViewBefore(view);
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by reference to the views found in initWidget.
        if (view == backButton) {
            if (webView == null) {
                return;
            }
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (view == refreshButton) {
            if (webView == null) {
                return;
            }
            webView.reload();
        } else if (view == forwardButton) {
            if (webView == null) {
                return;
            }
            if (webView.canGoForward()) {
                webView.goForward();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Releasing and then nulling the field makes the later null checks in onClick and
            // updateNavButtons return early.
            webView.release();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cleared when the view is torn down, although the web view itself is released only in
        // onDestroy.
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
    protected void saveImageToAlbum(final String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Images go into the directory FileUtils.getSaveDirectory returns, and an empty URL saves
        // nothing.
        saveImageToDirectory(url, FileUtils.getSaveDirectory(getContext(), true));

    }

    @SuppressLint("CheckResult")
    protected void saveImageToDirectory(final String url, final String dirPath) {

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dirPath)) {
            return;
        }

        Observable.create((ObservableOnSubscribe<File>) e -> {
            // Glide's get() blocks until the download finishes, which is why the work is
            // subscribed on the io scheduler and the result is observed on the main thread for the
            // toasts.
            File file = Glide.with(mContext).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            e.onNext(file);
            e.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<File>) file -> {
            if (file == null) {
                HToast.showShort("保存失败,请检查网络是否正常");
                return;
            }
            // The name comes from the URL plus an extension that buildFileName picks from the
            // downloaded file's image type.
            File output = new File(dirPath, buildFileName(url, file.getPath()));
            // An existing file with the same name counts as a success and is not overwritten.
            if (output.exists()) {
                HToast.showShort("保存成功,请到相册查看");
                return;
            }
            FileUtils.copyFile(file, output);
            // The media scanner broadcast makes the copied file visible to gallery apps.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(output
                    .getPath()))));
            HToast.showShort("保存成功,请到相册查看");
        }, (Consumer<Throwable>) throwable -> {
            // A download error ends here with the failure toast.
            HToast.showShort("保存失败,请检查网络是否正常");
        });
    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onPageLoaded(String url) {

    }

    @Override
    public void onPageIcon(String url, Bitmap icon) {

    }

    @Override
    public void onReceivedTitle(String title) {
        if (titleListener != null) {
            titleListener.onTitleChanged(title);
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, long contentLength, String
            mimetype, String contentLengthString) {
        // Downloads are handed to an external opener, which requires mContext to be an Activity.
        HAdvancedWebView.WebViewExternalOpener.open((Activity) mContext, url);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // The bar is hidden once a load reports 100.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(int code, String msg, String url) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void onPermissionRequest(X5AdvancedWebView.PermissionCallback permissionCallback) {
        if (permissions == null) {
            permissions = new RxPermissions(getActivity());
        }
        // RxPermissions emits true only when all three permissions are granted, and that single
        // value is passed to the web view's callback.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE).subscribe((Consumer<Boolean>) granted -> {
            if (permissionCallback != null) {
                permissionCallback.onResult(granted);
            }
        });
    }

    public void setTitleListener(TitleListener listener) {
        titleListener = listener;
    }

    public interface TitleListener {
        void onTitleChanged(String title);
    }

    protected String buildFileName(String url, String filePath) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, so outMimeType is filled without loading
        // pixels. A downloaded GIF therefore becomes FileNameUtils.fromUrl(url) + ".gif", and any
        // other type gets ".jpg".
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (PictureMimeType.isGif(options.outMimeType)) {
            return FileNameUtils.fromUrl(url) + ".gif";
        }
        return FileNameUtils.fromUrl(url) + ".jpg";
    }

    /**
     * 全屏显示WebView请求的视频视图
     *
     * @param view     被显示的View
     * @param callback 显示完该View后的回调
     */

    protected void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        // With no container the request is ignored and the callback is not notified.
        if (customViewContainer == null) {
            return;
        }

        if (customView != null) {
            // When a view is already showing, the new one is refused at once by telling its
            // callback it is hidden.
            callback.onCustomViewHidden();

            return;
        }

        customView = view;

        customViewCallback = callback;

        view.setVisibility(View.VISIBLE);
        customView.setBackgroundColor(Color.BLACK);
        customViewContainer.addView(customView, customViewLayoutParams);
    }


    /**
     * 是否阻止加载网络图片
     *
     * @return
     */
    protected boolean shouldBlockNetworkImage() {
        // The value is passed to setBlockNetworkImageEnabled in initWidget, and false lets network
        // images load.
        return false;
    }

    @Deprecated
    protected boolean isLongClickEnabled() {
        // Consulted only when createLongClickOptions returns null.
        return false;
    }

    @Deprecated
    protected void onLongClickImage(String path) {
    }

    /**
     * Override this to supply long-press options, or return null to use the fallback built from
     * isLongClickEnabled and onLongClickImage.
     */
    protected LongClickOptions createLongClickOptions() {
        return null;
    }
}
