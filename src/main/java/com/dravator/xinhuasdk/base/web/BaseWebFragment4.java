/*
 * Connects a web page's JavaScript to native features: sharing, a video player laid over the page,
 * picking images and confirm dialogs. initWidget registers a JsBridge with this fragment as its
 * callback, so page requests arrive in the WebJsCallback methods, which open native UI. Outcomes
 * go back to the page by loading "javascript:" URLs that call functions on the page's webJSBridge
 * object, with any payload serialized by Gson. The inherited webView, videoPlayer, mContext and
 * wapPlayTag are shared across these methods. The play tag from initProgressBar lets pause and
 * release act only on this page's video.
 */
package com.dravator.xinhuasdk.base.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.umeng.share.ShareManager;
import com.umeng.share.sharePerform.IShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog.DialogBuilder;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog.DialogListener;
import com.dravator.xinhuasdk.widget.webview.JsBridge;
import com.dravator.xinhuasdk.widget.webview.WebJsCallback;
import com.dravator.xinhuasdk.widget.webview.entity.JsonAlertInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonChooseImageInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonChooseImageParams;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmParam;
import com.dravator.xinhuasdk.widget.webview.entity.JsonLoginInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPositionInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.NewsStatusInfo;

import com.google.gson.Gson;

import java.util.List;

/**
 * Abstract base: most callbacks below are empty hooks that subclasses override to react to page
 * events.
 */
public abstract class BaseWebFragment4 extends WebViewFragment implements WebJsCallback{

    @Override
    public void shareContent(JsonShareInfo jsonShareInfo) {
        // Sends the page's title, description, link and image URL to a share board. The listener
        // turns each outcome into a call back into the page; onStart is ignored.
        ShareManager.Builder builder = new ShareManager.Builder(getActivity());
        builder.shareData(jsonShareInfo.getTitle(), jsonShareInfo.getDesc(), jsonShareInfo.getLink(), jsonShareInfo.getImgUrl())
                .withShareBoard(true)
                .withInstallCheck(false)
                .supportH5Action(false)
                .shareBoardMode(1)
                .rowCount(4)
                .maxColumn(2).
                shareListener(new IShareListener() {

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        shareError();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        shareSuccess();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        shareCancel();
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                }).build().performShare();
    }

    /**
     * The first argument is loaded as the cover image and the second is given to setUrl as the
     * video source. It needs a non-null videoPlayer, which showVideoPlayer provides before calling
     * here.
     */
    protected void playVideo(String colorUrl, String label) {
        videoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();
        // The cover view is inflated without a parent and used as the player's thumbnail. Its big
        // play button starts playback with the same Wi-Fi-aware call used at the end of this
        // method.
        View coverIcon = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_default_view, null);
        ImageView iv_player_cover = (ImageView) coverIcon.findViewById(R.id.iv_player_cover);
        ImageView ivBigPlay = (ImageView) coverIcon.findViewById(R.id.iv_big_start);
        ivBigPlay.setVisibility(View.VISIBLE);
        ivBigPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoPlayer.startPlayLogicJudgeWifi();
            }
        });

        ImageLoader.with(mContext)
                .setAnimate(false)
                .setScaleMode(1)
                .load(colorUrl)
                .into(iv_player_cover);

        // setPlayTag uses initProgressBar(), the same value that pauseVideo and the completion
        // handler compare against, so they only touch the video started here.
        optionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(coverIcon)
                .setUrl(label)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(initProgressBar())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On completion, fullscreen is left first. The shared manager is released
                        // only if it still holds this page's tag, and the player is then taken out
                        // of the webView so the page shows again.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(
                                initProgressBar()))
                            GSYVideoManager.releaseAllVideos();
                        // The parent check skips removal when the player is already detached.
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }
                }).build(videoPlayer);
        videoPlayer.startPlayLogicJudgeWifi();
    }

    @Override
    public void pauseVideo() {
        // The null check covers pages that never called showVideoPlayer. The tag check leaves a
        // video that another page owns in the shared manager playing.
        if (videoPlayer != null) {
            if (GSYVideoManager.instance().getPlayTag().equals(
                    initProgressBar()))
                GSYVideoManager.onPause();
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Until this registration runs, calls from the page cannot reach this fragment's
        // callbacks.
        webView.addJavascriptInterface(new JsBridge(this, mContext, webView), JsBridge.INTERFACE_NAME);
    }

    @Override
    public void onPicInfoReceived(int piccnt, List<JsonPicInfo> list) {

    }

    @Override
    public void onActionReceived(JsonAlertInfo infoAction) {

    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPageReady() {

    }

    @Override
    public void onErrorReceived(String errormsginfo) {

    }

    /**
     * Behaves like pauseVideo; the previous page URL argument is not used.
     */
    @Override
    public void pauseVideoOnLoad(String prevwapurl) {
        if (videoPlayer != null) {
            if (GSYVideoManager.instance().getPlayTag().equals(
                    initProgressBar()))
                GSYVideoManager.onPause();
        }
    }

    @Override
    public void onScriptResult(String result) {

    }

    @Override
    public void onFileSelected(String filePath) {

    }

    // Tag that identifies this page's video in the shared player manager
    protected String initProgressBar() {
        // An empty or null wapPlayTag gives "defultWapPlayTag", and a tag of "news1" gives
        // "news1".
        return TextUtils.isEmpty(wapPlayTag) ? "defultWapPlayTag" : wapPlayTag;
    }

    public void chooseImageCancel() {
        // Each notifier like this one fires a function on the page's webJSBridge and reads no
        // result back.
        webView.loadUrl("javascript: webJSBridge.chooseImageCancel()");
    }

    public void explore() {
        webView.loadUrl("javascript: webJSBridge.explore()");

    }

    public void loginCancel() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    /**
     * Makes the same page call as loginCancel.
     */
    public void cancelLoginCallback() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");

    }

    /**
     * A null or empty tag is ignored and the earlier tag is kept. Changing the tag while a video
     * plays means later pause and release checks no longer match that video.
     */
    protected void setPlayTag4(String playTag) {
        if (TextUtils.isEmpty(playTag)) {
            return;
        }
        wapPlayTag = playTag;
    }

    /**
     * Empty navigation and page-state hooks for subclasses.
     */
    @Override
    public void onLoadUrl(String url) {

    }

    @Override
    public void onNavigate(String javascriptUrl) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSetTitle(String title) {

    }

    @Override
    public void onBackPressed() {
        
    }

    @Override
    public void onPageLoaded() {
        
    }

    @Override
    public void onTitleChanged(String newTile) {
        
    }

    @Override
    public void onUrlChanged(String newUrl) {
        
    }

    @Override
    public void onVideoReady(String videoUrl) {
        
    }

    public void readNewsError() {
        webView.loadUrl("javascript: webJSBridge.readNewsError()");
    }

    public void shareCancel() {
        webView.loadUrl("javascript: webJSBridge.shareCancel()");
    }

    public void shareError() {
        webView.loadUrl("javascript: webJSBridge.shareError()");
    }

    public void shareSuccess() {
        webView.loadUrl("javascript: webJSBridge.shareSuccess()");
    }

    /**
     * An empty status sends nothing. Otherwise the status is wrapped in a JsonConfirmParam and its
     * Gson JSON is placed directly in the script as the object argument of webJSBridge.confirm.
     */
    public void sendConfirm(String status) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        JsonConfirmParam jsonConfirmParam = new JsonConfirmParam();
        jsonConfirmParam.setStatus(status);
        Gson jsonMapper = new Gson();
        webView.loadUrl("javascript: webJSBridge.confirm(" + jsonMapper.toJson(jsonConfirmParam) + ")");
    }

    /**
     * Same pattern as sendConfirm: an empty status is dropped, otherwise a NewsStatusInfo JSON
     * object is passed to readNewsStatus.
     */
    public void sendReadNewsStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        NewsStatusInfo newsStatusInfo = new NewsStatusInfo();
        newsStatusInfo.setStatus(status);
        Gson jsonMapper = new Gson();
        webView.loadUrl("javascript: webJSBridge.readNewsStatus(" + jsonMapper.toJson(newsStatusInfo) + ")");
    }

    public void sendReadNewsEnd() {
        webView.loadUrl("javascript: webJSBridge.readNewsEnd()");
    }

    // Places the player over the web page at the position the page reports
    @Override
    public void showVideoPlayer(JsonPositionInfo jsonPositionInfo) {
        // Any earlier playback is released and the existing player is reused. A new player is
        // created only the first time.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (videoPlayer == null)
            videoPlayer = new LiveGSYVideoPlayer(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The page's coordinates become AbsoluteLayout positions and replace the
        // MATCH_PARENT/WRAP_CONTENT base size. The casts drop fractions, so a reported x of 10.7
        // becomes 10.
        ViewGroup.LayoutParams src = new AbsoluteLayout.LayoutParams(params);
        ((AbsoluteLayout.LayoutParams) src).y = (int) jsonPositionInfo.getY();
        ((AbsoluteLayout.LayoutParams) src).x = (int) jsonPositionInfo.getX();
        ((AbsoluteLayout.LayoutParams) src).height = (int) jsonPositionInfo.getHeight();
        ((AbsoluteLayout.LayoutParams) src).width = (int) jsonPositionInfo.getWidth();
        videoPlayer.setLayoutParams(src);
        // The player is added only when it is detached, so repeated calls move the existing view
        // instead of adding a second one.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(videoPlayer);
        }
        // The cover URL and the video URL are passed to playVideo in that order.
        playVideo(jsonPositionInfo.getCoverUrl(), jsonPositionInfo.getVideoUrl());
    }

    @Override
    public void choosePicture(JsonChooseImageInfo jsonChooseImageInfo) {
        // Opens the gallery for images only, in mode 2, with the page's maximum count. The camera
        // entry appears only when sourceType contains "camera". Images are compressed and never
        // cropped. The result comes back to this fragment under request code 188;
        // sendChooseImageSuccess and chooseImageCancel are the methods that report a choice to the
        // page.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .maxSelectNum(jsonChooseImageInfo.getMaxCount())
                .isCamera(jsonChooseImageInfo.getSourceType().contains("camera"))
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .withAspectRatio(1, 1)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(188);

    }

    @Override
    public void showDialog(final JsonConfirmInfo jsonConfirmInfo) {
        // Each button sends its matching status from the page's request through sendConfirm. A
        // null or empty status means the page gets no reply for that button.
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        CommonDialog dialog = dialogBuilder.setTitle(jsonConfirmInfo.getTitle())
                .setContent(jsonConfirmInfo.getContent())
                .setButtonText(jsonConfirmInfo.getButtonText())
                .setListener(new DialogListener() {
                    @Override
                    public void onCancelClick() {
                        sendConfirm(jsonConfirmInfo.getCancelStatus());
                    }

                    @Override
                    public void onConfirmClick() {
                        sendConfirm(jsonConfirmInfo.getConfirmStatus());
                    }

                    @Override
                    public void onContentInput(String content) {

                    }
                })
                .build();
        // The dialog is not shown while the activity is finishing, which avoids displaying it on a
        // window that is closing.
        if (!getActivity().isFinishing()){
            dialog.display();
        }
    }

    /**
     * A null login info sends nothing; otherwise the whole object is serialized and passed to
     * loginSuccess.
     */
    public void sendLoginSuccess(JsonLoginInfo jsonLoginInfo) {
        if (null == jsonLoginInfo) {
            return;
        }
        Gson jsonMapper = new Gson();
        webView.loadUrl("javascript: webJSBridge.loginSuccess(" + jsonMapper.toJson(jsonLoginInfo) + ")");
    }

    /**
     * A null or empty list sends nothing, so the page gets no success call for zero images. The
     * paths are wrapped in a JsonChooseImageParams before serialization.
     */
    public void sendChooseImageSuccess(List<String> paths) {
        if (null == paths || paths.isEmpty()) {
            return;
        }
        Gson jsonMapper = new Gson();
        JsonChooseImageParams jsonChooseImageParams = new JsonChooseImageParams();
        jsonChooseImageParams.setPaths(paths);
        webView.loadUrl("javascript: webJSBridge.chooseImageSuccess(" + jsonMapper.toJson(jsonChooseImageParams) + ")");
    }
}
