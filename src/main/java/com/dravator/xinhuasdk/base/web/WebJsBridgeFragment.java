/*
 * Web fragment that exposes a JsBridge to the page's JavaScript and implements the callbacks that
 * bridge drives: dialogs, an inline video player, an image picker and a share board. Results go
 * back to the page by loading "javascript:" URLs that call functions on webJSBridge, with
 * Gson-serialized objects as arguments. webView, context, videoPlayer and playTag are inherited
 * fields. The video methods compare playTag, through initProgressBar, with the tag of the global
 * GSYVideoManager, so pause, release and completion act only on this fragment's video. The
 * remaining bridge callbacks are empty, for subclasses to override.
 */
package com.dravator.xinhuasdk.base.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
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
import com.dravator.xinhuasdk.widget.dialog.IDialog;
import com.dravator.xinhuasdk.widget.dialog.IDialog.DialogBuilder;
import com.dravator.xinhuasdk.widget.dialog.IDialog.DialogListener;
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

import java.util.List;

public abstract class WebJsBridgeFragment extends BaseWebFragment3 implements WebJsCallback {

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Added after the base widgets are set up, under JsBridge.NAME; the fragment itself is
        // passed as the callback target for page calls.
        webView.addJavascriptInterface(new JsBridge(this, context, webView), JsBridge.NAME);
    }



    @Override
    public void onUrlChanged2(String url) {

    }

    @Override
    public void showDialog(final JsonConfirmInfo jsonSweetDialog) {


        // Each button sends the status string the page supplied for it back through callConfirm;
        // an empty status sends nothing.
        IDialog dialog = new DialogBuilder(getActivity())
                .setTitle(jsonSweetDialog.getTitle())
                .setContent(jsonSweetDialog.getContent())
                .setButtonText(jsonSweetDialog.getButtonText())
                .setListener(new DialogListener() {
                    @Override
                    public void onContentInput(String str) {

                    }

                    @Override
                    public void onCancelClick() {

                        callConfirm(jsonSweetDialog.getCancelStatus());

                    }

                    @Override
                    public void onConfirmClick() {
                        callConfirm(jsonSweetDialog.getConfirmStatus());

                    }
                }).build();
        // The dialog is not shown over a finishing activity, because showing a window there can
        // throw.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }

    }

    @Override
    public void pauseVideo(String videoName) {
        if (videoPlayer != null ) {
            // Pauses only when the global player's tag matches this fragment's tag, so another
            // screen's video keeps playing.
            if(GSYVideoManager.instance().getPlayTag().equals(initProgressBar()))
                GSYVideoManager.onPause();

        }
    }

    @Override
    public void releasePlayer() {
        if (videoPlayer != null) {
            // releaseAllVideos acts on the global player, so the same tag check keeps it from
            // stopping a video started elsewhere.
            if(GSYVideoManager.instance().getPlayTag().equals(initProgressBar()))
                GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void showVideo(JsonPositionInfo jsonPositionInfo) {
        // The same player object is reused across calls; it is created only on the first one, and
        // a playing source is released first.
        if(videoPlayer!=null){
            videoPlayer.release();
        }
        if(videoPlayer==null)
            videoPlayer = new LiveGSYVideoPlayer(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // AbsoluteLayout params place the player at the page-supplied position and size inside the
        // WebView; the casts truncate fractions, so an x of 12.9 becomes 12.
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(params);
        layoutParams.y = (int) jsonPositionInfo.getY();
        layoutParams.x = (int) jsonPositionInfo.getX();
        layoutParams.height = (int) jsonPositionInfo.getHeight();
        layoutParams.width = (int) jsonPositionInfo.getWidth();
        videoPlayer.setLayoutParams(layoutParams);
        // Added only when the player has no parent, so repeated calls reposition the same view
        // instead of adding it twice.
        if(!(videoPlayer.getParent() instanceof ViewGroup)){

            webView.addView(videoPlayer);

        }
        playVideo(jsonPositionInfo.getCoverUrl(),jsonPositionInfo.getVideoUrl());

    }

    @Override
    public void openImagePicker(JsonChooseImageInfo jsonChooseImageInfo) {
        // The camera entry is offered only when the page's source type contains "camera"; the
        // picked result returns to this fragment under request code 188.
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
    public void onStatusReceived2(String status) {

    }

    @Override
    public void share(JsonShareInfo jsonShareInfo) {
        // The board's outcome callbacks map to shareSuccess, shareCancel and shareError on the
        // page; onStart sends nothing.
        new ShareManager.Builder(getActivity()).shareData(jsonShareInfo.getTitle(), jsonShareInfo.getDesc(), jsonShareInfo.getLink(), jsonShareInfo.getImgUrl()).withShareBoard(true).withInstallCheck(false).supportH5Action(false).shareBoardMode(1).rowCount(4).maxColumn(2).shareListener(new IShareListener() {
            @Override
            public void onResult(SHARE_MEDIA media) {
                callShareSuccess();
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                callShareCancel();
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                callShareError();
            }


            @Override
            public void onStart(SHARE_MEDIA media) {
            }
        }).build().performShare();
    }

    /**
     * The callbacks from here to callConfirm do nothing here; subclasses override the ones their
     * page uses.
     */
    @Override
    public void onPicInfoLoaded(int i, List<JsonPicInfo> list) {

    }

    @Override
    public void onJsInfoLoaded(JsonAlertInfo jsonAlertInfo) {

    }

    @Override
    public void onJsEvent() {

    }

    @Override
    public void onJsTrigger() {

    }

    @Override
    public void onJsSignal() {

    }

    @Override
    public void onJsNotify() {

    }

    @Override
    public void onJsPing() {

    }

    @Override
    public void onJsAction(String data) {

    }

    @Override
    public void onJsCommand(String data) {

    }

    @Override
    public void onJsMessage(String data) {

    }

    @Override
    public void onJsRequest(String data) {

    }

    @Override
    public void onJsQuery(String data) {

    }

    @Override
    public void onJsPayload(String data) {

    }

    @Override
    public void onJsData(String data) {

    }

    /**
     * Takes a plain status string, wraps it in JsonConfirmParam and sends it as a JSON object;
     * null or empty input sends no call at all.
     */
    public void callConfirm(String jsonConfirmInfo) {
        if (TextUtils.isEmpty(jsonConfirmInfo)) {
            return;
        }
        JsonConfirmParam jsonConfirmParam = new JsonConfirmParam();
        jsonConfirmParam.setStatus(jsonConfirmInfo);
        // Gson emits a JSON object, which is also a valid JavaScript literal, so it can be pasted
        // into the call's argument position.
        webView.loadUrl("javascript: webJSBridge.confirm(" + new Gson().toJson(jsonConfirmParam) + ")");
    }

    public void callLoginSuccess(JsonLoginInfo jsonLoginInfo) {
        if (jsonLoginInfo == null) {
            return;
        }
        // A null info object means the page receives neither loginSuccess nor any other call.
        webView.loadUrl("javascript: webJSBridge.loginSuccess(" + new Gson().toJson(jsonLoginInfo) + ")");
    }

    public void callLoginCancel() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    /**
     * Sends the same loginCancel call as callLoginCancel.
     */
    public void callLoginCancelRetry() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    public void callChooseImageSuccess(List<String> urls) {
        // A null or empty list sends nothing, so the page then gets neither chooseImageSuccess nor
        // chooseImageCancel.
        if (urls == null || urls.size() <= 0) return;
        JsonChooseImageParams jsonChooseImageParams = new JsonChooseImageParams();
        jsonChooseImageParams.setImgDatas(urls);
        webView.loadUrl("javascript: webJSBridge.chooseImageSuccess(" + new Gson().toJson(jsonChooseImageParams) + ")");
    }

    public void callChooseImageCancel() {
        webView.loadUrl("javascript: webJSBridge.chooseImageCancel()");
    }

    public void callShareSuccess() {
        webView.loadUrl("javascript: webJSBridge.shareSuccess()");
    }

    public void callShareCancel() {
        webView.loadUrl("javascript: webJSBridge.shareCancel()");
    }

    public void callShareError() {
        webView.loadUrl("javascript: webJSBridge.shareError()");
    }

    public void callReadNewsStatus(String newsID) {
        // An empty id sends nothing; otherwise the id is wrapped in NewsStatusInfo and sent as
        // JSON.
        if (TextUtils.isEmpty(newsID)) {
            return;
        }
        NewsStatusInfo newsStatusInfo = new NewsStatusInfo();
        newsStatusInfo.setNewsId(newsID);
        webView.loadUrl("javascript: webJSBridge.readNewsStatus(" + new Gson().toJson(newsStatusInfo) + ")");
    }
    public void callReadNewsEnd(){
        // The concatenation produces a call with no arguments, readNewsEnd().
        webView.loadUrl("javascript: webJSBridge.readNewsEnd(" + ")");
    }
    public void callReadNewsError(){
        webView.loadUrl("javascript: webJSBridge.readNewsError(" + ")");
    }
    public void callExplore(){
        webView.loadUrl("javascript: webJSBridge.explore()");
    }


    /*===========  视频播放用  ==========*/

    protected String initProgressBar() {
        // Both playVideo and the tag checks in pause, release and completion use this value, so
        // they stay in agreement; without a tag set, all of them use the same fixed default.
        return TextUtils.isEmpty(playTag) ? "defultX5WapPlayTag" : playTag;
    }

    /**
     * Empty tags are ignored, keeping the previous tag or the default; set the tag before
     * playVideo so the player carries it.
     */
    protected void setPlayTag3(String tag) {
        if (TextUtils.isEmpty(tag))
            return;
        playTag = tag;
    }


    protected void playVideo(String playerCoverImage, String videoUrl) {

        videoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        //初始化封面
        View mCaver = LayoutInflater.from(context).inflate(R.layout.video_player_cover_default_view, null);
        // The inflated cover becomes the player's thumbnail; its start button calls
        // startPlayLogicJudgeWifi, the same call that ends this method.
        ImageView iv_player_cover = mCaver.findViewById(R.id.iv_player_cover);
        ImageView iv_big_start = mCaver.findViewById(R.id.iv_big_start);
        iv_big_start.setVisibility(View.VISIBLE);
        iv_big_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startPlayLogicJudgeWifi();
            }
        });

        // Loads the page-supplied cover image into the thumbnail.
        ImageLoader.with(context)
                .setFlag(false)
                .setType(1)
                .load(playerCoverImage)
                .into(iv_player_cover);
        // The play tag set here is the value that the tag checks in pauseVideo, releasePlayer and
        // onAutoComplete compare against.
        gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(mCaver)
                .setUrl(videoUrl)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(initProgressBar())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // On error the player is taken out of the WebView; a later showVideo adds
                        // it back because it then has no parent.
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On completion the player leaves fullscreen, then releases the global
                        // player only if it still carries this tag, then leaves the WebView.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(initProgressBar())) {
                            GSYVideoManager.releaseAllVideos();
                        }
                        if (videoPlayer.getParent() instanceof ViewGroup) {
                            webView.removeView(videoPlayer);
                        }
                    }
                }).build(videoPlayer);


        videoPlayer.startPlayLogicJudgeWifi();
    }


}
