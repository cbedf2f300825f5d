/*
 * Adds a two-way JavaScript bridge to the web fragment: initWidget registers a JsBridge under
 * JsBridge.INTERFACE_NAME, and calls from the page arrive as WebJsCallback methods. Results go
 * back by loading javascript: URLs that call webJSBridge functions on the page, with payloads
 * serialised to JSON by Gson. Sharing, confirm dialogs, image picking and inline video players
 * placed over the page at coordinates it supplies are handled here; most other callbacks are empty
 * hooks for subclasses.
 */
package com.dravator.xinhuasdk.base.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dravator.xinhuasdk.widget.dialog.ConfirmDialog;
import com.dravator.xinhuasdk.widget.webview.JsBridge;
import com.dravator.xinhuasdk.widget.webview.WebJsCallback;
import com.dravator.xinhuasdk.widget.webview.entity.Alert;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirm;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmStatus;
import com.dravator.xinhuasdk.widget.webview.entity.JsonImageChooser;
import com.dravator.xinhuasdk.widget.webview.entity.JsonImageList;
import com.dravator.xinhuasdk.widget.webview.entity.JsonLoginStatus;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonReadNewsStatus;
import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonVideoPlayer;

import com.google.gson.Gson;

import java.util.List;

/**
 * 兼容JS 调用
 */
public abstract class WebJsFragment extends BaseWebFragment2 implements WebJsCallback {

    /**
     * Empty tags are ignored, so playTag keeps its previous value.
     */
    protected void setPlayTag2(String playTag) {
        if (TextUtils.isEmpty(playTag)) {
            return;
        }
        this.playTag = playTag;
    }

    @Override
    public void shareContent(JsonShareInfo share) {
        // The share listener maps each outcome onto the matching notifyShare call so the page
        // learns the result; the start event is not reported.
        ShareManager shareManager = new ShareManager.Builder(getActivity())
                .shareData(share.getTitle(), share.getDesc(), share.getLink(), share.getImgUrl())
                .withShareBoard(true).withInstallCheck(false).supportH5Action(false)
                .shareBoardMode(1).rowCount(4).maxColumn(2)
                .shareListener(new IShareListener() {
                    public void onResult(SHARE_MEDIA share_media) {
                        notifyShareSuccess();
                    }

                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        notifyShareError();
                    }

                    public void onCancel(SHARE_MEDIA share_media) {
                        notifyShareCancel();
                    }
                })
                .build();
        shareManager.performShare();
    }


    /**
     * Expects videoPlayer to have been created and added to the web view by onJsPlayVideo; the
     * inflated cover view has its own play icon that starts playback on tap.
     */
    protected void playVideo(String cover, String url) {
        videoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        View href = LayoutInflater.from(activity).inflate(R.layout.video_player_cover_default_view, null);
        ImageView coverIniew = href.findViewById(R.id.iv_player_cover);
        ImageView playIcon = href.findViewById(R.id.iv_big_start);
        playIcon.setVisibility(View.VISIBLE);
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoPlayer.startPlayLogicJudgeWifi();
            }
        });
        // The cover image is loaded without a load animation.
        ImageLoader.with(activity).setAnimationEnabled(false).setScaleMode(1).load(cover).into(coverIniew);
        gsyVideoOption.setIsTouchWiget(false).setThumbImageView(href)
                .setUrl(url).setSetUpLazy(true)
                .setCacheWithPlay(true).setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(getPlayTag())
                .setShowFullAnimation(false)
                .setNeedLockFull(true).setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                // Releases all videos only when the global manager's current tag is this
                // fragment's tag, so players belonging to other screens are left alone.
                if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
                    GSYVideoManager.releaseAllVideos();
                }
                // On completion or error the player is removed from the web view; onJsPlayVideo
                // adds it again next time.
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


    /**
     * Falls back to the default tag when playTag is empty.
     */
    protected String getPlayTag() {
        return TextUtils.isEmpty(playTag) ? "defultWapPlayTag" : playTag;
    }

    /**
     * Pauses only when the manager's current tag matches this fragment's tag.
     */
    @Override
    public void pauseVideo() {
        if (videoPlayer != null) {
            if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
                GSYVideoManager.onPause();
            }
        }
    }

    /**
     * Empty status is ignored; the status is wrapped in JsonReadNewsStatus and its JSON is
     * inserted as an object literal argument.
     */
    public void readNewsStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        JsonReadNewsStatus confirm = new JsonReadNewsStatus();
        confirm.setStatus(status);
        webView.loadUrl("javascript: webJSBridge.readNewsStatus("+new Gson().toJson(confirm)+")");
    }

    public void confirmCallback(String status) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        JsonConfirmStatus confirm = new JsonConfirmStatus();
        confirm.setStatus(status);
        webView.loadUrl("javascript: webJSBridge.confirm("+new Gson().toJson(confirm)+")");
    }

    /**
     * These notify methods call no-argument page functions and need webView, which is only set
     * until onDestroy.
     */
    public void notifyReadNewsEnd() {
        webView.loadUrl("javascript: webJSBridge.readNewsEnd()");
    }
    public void notifyReadNewsError() {
        webView.loadUrl("javascript: webJSBridge.readNewsError()");
    }

    public void notifyShareSuccess() {
        webView.loadUrl("javascript: webJSBridge.shareSuccess()");
    }
    public void notifyShareCancel() {
        webView.loadUrl("javascript: webJSBridge.shareCancel()");
    }
    public void notifyShareError() {
        webView.loadUrl("javascript: webJSBridge.shareError()");
    }


    public void notifyExplore() {
        webView.loadUrl("javascript: webJSBridge.explore()");
    }
    public void notifyLoginCancel() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }
    /**
     * Calls the same page function as notifyLoginCancel.
     */
    public void notifyLoginCancelAgain() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    public void notifyChooseImageCancel() {
        webView.loadUrl("javascript: webJSBridge.chooseImageCancel()");
    }


    @Override
    public void onJsLogin() {

    }

    @Override
    public void onJsGetUserInfo() {

    }

    @Override
    public void onJsClose() {

    }

    @Override
    public void onJsRefresh() {

    }
    @Override
    public void onJsSetTitle(String value) {

    }

    @Override
    public void onJsReadNews(String value) {

    }

    @Override
    public void onJsAlert(Alert alert) {

    }
    /**
     * An existing player is released and reused; it is created only on the first call.
     */
    @Override
    public void onJsPlayVideo(JsonVideoPlayer player) {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (videoPlayer == null) {
            videoPlayer = new LiveGSYVideoPlayer(activity);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // WebView lays out its children with AbsoluteLayout params, so the player sits at the
        // page-given x, y, width and height; the int casts drop fractions, for example 12.7
        // becomes 12.
        android.widget.AbsoluteLayout.LayoutParams webViewParams = new android.widget.AbsoluteLayout.LayoutParams(params);
        webViewParams.y = (int) player.getY();
        webViewParams.x = (int) player.getX();
        webViewParams.height = (int) player.getHeight();
        webViewParams.width = (int) player.getWidth();
        videoPlayer.setLayoutParams(webViewParams);
        // The player is added only when it has no parent, so repeated calls do not add it twice.
        if (!(videoPlayer.getParent() instanceof ViewGroup)) {
            webView.addView(videoPlayer);
        }
        playVideo(player.getCoverUrl(), player.getVideoUrl());
    }

    @Override
    public void onJsGoBack() {

    }

    @Override
    public void onJsOpenUrl(String status) {

    }


    /**
     * Null or empty lists are ignored; the paths are sent as a JsonImageList payload.
     */
    public void notifyChooseImageSuccess(List<String> imgPaths) {
        if (imgPaths == null || imgPaths.isEmpty()) {
            return;
        }
        JsonImageList ods = new JsonImageList();
        ods.setImgDatas(imgPaths);
        webView.loadUrl("javascript: webJSBridge.chooseImageSuccess("+new Gson().toJson(ods)+")");
    }
    @Override
    public void onJsCopy(String status) {

    }

    @Override
    public void onJsReport(String status) {

    }

    @Override
    public void onJsOpenNative(String status) {

    }

    /**
     * The maximum number of picks comes from the page, and the camera entry is offered when
     * sourceType contains "camera"; the result returns with request code 188, and the paths reach
     * the page only through notifyChooseImageSuccess.
     */
    @Override
    public void chooseImage(JsonImageChooser chooser) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .maxSelectNum(chooser.getCount())
                .isCamera(chooser.getSourceType().contains("camera"))
                .enableCrop(false)
                .compress(true)
                .compressMode(2)
                .withAspectRatio(1, 1)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * Same tag-checked pause as pauseVideo.
     */
    @Override
    public void onVideoStop(String status) {
        if (videoPlayer != null) {
            if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
                GSYVideoManager.onPause();
            }
        }
    }


    @Override
    public void onJsPreviewImages(int count, List<JsonPicInfo> imgDatas) {

    }


    /**
     * The bridge is registered after super.initWidget has found and configured webView, which is
     * null before that.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        webView.addJavascriptInterface(new JsBridge(this, activity, webView), JsBridge.INTERFACE_NAME);
    }

    @Override
    public void onJsSaveImage(String status) {

    }


    /**
     * Null status is ignored; otherwise the status object is sent to the page's loginSuccess.
     */
    public void notifyLoginSuccess(JsonLoginStatus status) {
        if (status == null) {
            return;
        }
        webView.loadUrl("javascript: webJSBridge.loginSuccess("+new Gson().toJson(status)+")");
    }

    /**
     * Each button sends the matching sure or cancel value back to the page through
     * confirmCallback; the dialog is shown only while the activity is not finishing.
     */
    @Override
    public void showConfirm(JsonConfirm confirm) {
        ConfirmDialog dialog = new ConfirmDialog.DialogBuilder(getActivity())
                .setTitle(confirm.getTitle())
                .setConfirmText(confirm.getBtnSure())
                .setCancelText(confirm.getBtnCancel())
                .setListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirmClick() {
                        confirmCallback(confirm.getSureValue());
                    }

                    @Override
                    public void onCancelClick() {
                        confirmCallback(confirm.getCancelValue());
                    }

                    @Override
                    public void onContentInput(String s) {

                    }
                })
                .build();
        if (!getActivity().isFinishing()) dialog.showDialog();
    }

    @Override
    public void onJsOpenApp(String status) {

    }

    @Override
    public void onJsShowToast(String status) {

    }


}
