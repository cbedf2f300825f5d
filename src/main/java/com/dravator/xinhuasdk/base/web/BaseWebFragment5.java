/*
 * Answers the web page's JavaScript bridge for a fragment built on an X5 web view. Share, image
 * picking, confirm dialogs and an inline video player are started from WebJsCallback calls. Each
 * outcome is reported back through send methods, which run webJSBridge functions by loading
 * javascript: URLs, with Gson-serialized payloads where data is needed. The video player floats
 * over the web view at page-supplied coordinates, and its play tag marks which playback this
 * fragment owns. The remaining callbacks are empty defaults for subclasses.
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

public abstract class BaseWebFragment5 extends BaseX5WebFragment implements WebJsCallback {

    @Override
    public void share(JsonShareInfo jsonShareInfo) {
        // Shows a share board for the page's title, description, link and image. Success, cancel
        // and error each call the matching send method so the page learns the outcome, while
        // onStart reports nothing.
        new ShareManager.Builder(getActivity())
                .shareData(jsonShareInfo.getTitle(), jsonShareInfo.getDesc(), jsonShareInfo.getLink(), jsonShareInfo.getImgUrl())//分享内容
                .withShareBoard(true)//展示自定义分享板
                .withInstallCheck(false)//分享平台安装检测
                .supportH5Action(false)//网页分享是否支持安卓H5操作
                .shareBoardMode(1)//分享面板样式
                .rowCount(4)//每行个数
                .maxColumn(2)//最大列数
                .shareListener(new IShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        sendShareSuccess();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        sendShareCancel();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        sendShareError();
                    }
                })//设置分享回调
                .build().performShare();
    }


    /**
     * Configures liveVideoPlayer with a cover view and the video URL, then starts it. The play tag
     * comes from initProgressBar, which pauseVideo, stopVideo and onAutoComplete later compare
     * with GSYVideoManager's current tag.
     */
    protected void playVideo( String imageUrl, String videoUrl){
		liveVideoPlayer.getBackButton().setVisibility(View.GONE);
		GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
		// Inflated with no parent, the cover is built only to be handed to the option builder as
		// its thumbnail view.
		View coverDefaultView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_default_view,null);
		ImageView ivCover = (ImageView) coverDefaultView.findViewById(R.id.iv_player_cover);
		ImageView ivBigStart = (ImageView) coverDefaultView.findViewById(R.id.iv_big_start);
		ivBigStart.setVisibility(View.VISIBLE);
		ivBigStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the big start button uses the same start call that runs at the end of
				// this method.
				liveVideoPlayer.startPlayLogicJudgeWifi();
			}
		});
		ImageLoader.with(mContext)
				.setAnimate(false)
				.setType(1)
				.load(imageUrl)
				.into(ivCover);
		gsyVideoOption.setIsTouchWiget(false)
				.setThumbImageView(coverDefaultView)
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
					public void onAutoComplete(String url, Object... objects) {
						super.onAutoComplete(url, objects);
						if (liveVideoPlayer.isIfCurrentIsFullscreen()) {
							liveVideoPlayer.onBackFullscreen();
						}
						// The shared manager is released only if its current tag is this
						// fragment's, so playback under another tag is left alone.
						if (GSYVideoManager.instance()
								.getPlayTag().equals(initProgressBar())) {
							GSYVideoManager.releaseAllVideos();
						}

						// The finished or failed player is taken out of the web view;
						// showVideoPlayer adds it again for the next video.
						if(liveVideoPlayer.getParent()instanceof ViewGroup){
							webView.removeView(liveVideoPlayer);
						}
					}

					@Override
					public void onPlayError(String url, Object... objects) {
						super.onPlayError(url, objects);

						if(liveVideoPlayer.getParent()instanceof ViewGroup){
							webView.removeView(liveVideoPlayer);
						}
					}
				})
				.build(liveVideoPlayer);
		liveVideoPlayer.startPlayLogicJudgeWifi();
	}

    @Override
    public void pauseVideo() {
    	// The pause is skipped when there is no player or the manager's current tag differs from
    	// this fragment's.
    	if(liveVideoPlayer != null && GSYVideoManager.instance()
				.getPlayTag().equals(initProgressBar())){
			GSYVideoManager.onPause();
		}
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The bridge receives this fragment as its callback target, so page calls under
        // JsBridge.INTERFACE_NAME arrive at the WebJsCallback methods here.
        webView.addJavascriptInterface(new JsBridge(this, mContext, webView),
                JsBridge.INTERFACE_NAME);
    }

    @Override
    public void stopVideo(String tagId) {
        // tagId is not consulted; this acts exactly like pauseVideo.
        if(liveVideoPlayer != null && GSYVideoManager.instance()
				.getPlayTag().equals(initProgressBar())){
			GSYVideoManager.onPause();
		}
    }

    //================js回调的方法============================

    @Override
    public void onNewsLoaded(String newsId) {

    }

    /**
     * This and the callbacks that follow do nothing here; subclasses override the ones they need.
     */
    @Override
    public void onTagChanged(String tagId) {

    }

    @Override
    public void onCustomEvent(String tagId) {

    }

    @Override
    public void onWebError(String webUrl) {

    }

    @Override
    public void onImageLoaded(String imgUrl) {

    }

    @Override
    public void onTouchReset() {

    }

    @Override
    public void onVideoUrl(String videoId) {

    }

    @Override
    public void onUrlChanged(String url) {

    }

    @Override
    public void onPageReady() {

    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void onLoadingFailed() {

    }

    @Override
    public void onPageTitleChanged(String tile) {

    }

    @Override
    public void onDataReceived(JsonAlertInfo alertInfo) {

    }

    @Override
    public void onPicInfoList(int position, List<JsonPicInfo> picInfoList) {

    }

    @Override
    public void onJsMessage(String message) {

    }

	protected String initProgressBar() {
    	// Falls back to a fixed default when no tag has been set, so this method never returns an
    	// empty tag.
    	return TextUtils.isEmpty(wapPlayTag)?"defultX5WapPlayTag":wapPlayTag;
	}

    /**
     * 设置视频播放标记，为空时忽略
     */
    protected void setWapPlayTag(String wapPlayTag) {
        // An empty tag is ignored. Example: after setWapPlayTag("a"), setWapPlayTag("") leaves "a"
        // in place and initProgressBar still returns "a".
        if (TextUtils.isEmpty(wapPlayTag)) {
            return;
        }
        this.wapPlayTag = wapPlayTag;
    }

    //=======================js相关方法==========================

    /**
     * 分享成功
     */
    public void sendShareSuccess() {
        // A javascript: URL runs the expression in the current page, so the page must define
        // webJSBridge.
        webView.loadUrl("javascript: webJSBridge.shareSuccess()");
    }

    /**
     * 分享取消
     */
    public void sendShareCancel() {
        webView.loadUrl("javascript: webJSBridge.shareCancel()");
    }

    /**
     * 分享失败
     */
    public void sendShareError() {
        webView.loadUrl("javascript: webJSBridge.shareError()");
    }

    /**
     * 阅读新闻结束
     */
    public void sendReadNewsEnd() {
        webView.loadUrl("javascript: webJSBridge.readNewsEnd()");
    }

    /**
     * 转发、赞、收藏新闻取消登录
     */
    public void sendLoginCancel() {
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    public void sendLoginCancelNotice() {
        // Sends the same script as sendLoginCancel.
        webView.loadUrl("javascript: webJSBridge.loginCancel()");
    }

    /**
     * 转发、赞、收藏新闻登录成功
     */
    public void sendLoginSuccess(JsonLoginInfo jsonLoginInfo) {
        if (jsonLoginInfo == null) {
            // A null info sends nothing, so the page gets no login result from this call.
            return;
        }
        Gson parser = new Gson();
        String loginJson = parser.toJson(jsonLoginInfo);
        // The string from parser.toJson is spliced unquoted into the call, so it must be a valid
        // JavaScript expression.
        webView.loadUrl("javascript: webJSBridge.loginSuccess(" + loginJson + ")");
    }

    /**
     * 阅读新闻出错
     */
    public void sendReadNewsError() {
        webView.loadUrl("javascript: webJSBridge.readNewsError()");
    }

    /**
     * 发送已阅读的新闻状态
     */
    public void sendReadNewsStatus(String newsId) {
        if (TextUtils.isEmpty(newsId)) {
            // An empty id sends nothing; otherwise the id is wrapped in a NewsStatusInfo and
            // serialized as the argument.
            return;
        }
        NewsStatusInfo statusInfo = new NewsStatusInfo();
        statusInfo.setNewsId(newsId);
        Gson parser = new Gson();
        String readNews = parser.toJson(statusInfo);
        webView.loadUrl("javascript: webJSBridge.readNewsStatus(" + readNews + ")");
    }

    @Override
    public void openImagePicker(JsonChooseImageInfo params) {
        // Opens the gallery for images only. The page's count caps the selection, and the camera
        // entry appears only when the page's source type contains "camera". forResult(188) starts
        // the picker for a result under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .previewImage(true)
                .maxSelectNum(params.getCount())
                .isCamera(params.getSourceType().contains("camera"))
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * 选择图片成功在webview 中显示
     */
    public void sendChooseImageSuccess(List<String> images) {
        // A null or empty list sends nothing; the page hears neither success nor cancel from this
        // call.
        if (images == null || images.isEmpty()) {
            return;
        }
        JsonChooseImageParams imageParams = new JsonChooseImageParams();
        imageParams.setImgDatas(images);
        Gson parser = new Gson();
        String imgParams = parser.toJson(imageParams);
        webView.loadUrl("javascript: webJSBridge.chooseImageSuccess(" + imgParams + ")");
    }

    public void cancelChooseImage() {
        webView.loadUrl("javascript: webJSBridge.chooseImageCancel()");
    }

    /**
     * 弹出一个带取消和确定的dialog 弹窗,通过返回值来判断点击了那个按钮
     */
    @Override
    public void showAlertDialog(JsonConfirmInfo confirmInfo) {
        // Each button sends its own configured value through sendConfirm, so the page tells the
        // two clicks apart by that value.
        CommonDialog dialog = new DialogBuilder(getActivity())
                .setTitle(confirmInfo.getTitle())
                .setConfirmText(confirmInfo.getBtnSure())
                .setCancelText(confirmInfo.getBtnCancel())
                .setDialogListener(new DialogListener() {
                    @Override
                    public void onConfirmClick() {
                        sendConfirm(confirmInfo.getSureValue());
                    }

                    @Override
                    public void onCancelClick() {
                        sendConfirm(confirmInfo.getCancelValue());
                    }

                    @Override
                    public void onContentInput(String string) {

                    }
                }).build();
        // If the activity is finishing the dialog is not shown, and the page receives no confirm
        // value.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * H5获取点击后的确认或者取消的值
     */
    public void sendConfirm(String clickValue) {
        // An empty click value sends nothing, so a button set up with an empty value produces no
        // page callback.
        if (TextUtils.isEmpty(clickValue)) {
            return;
        }
        JsonConfirmParam param = new JsonConfirmParam();
        param.setStatus(clickValue);
        Gson parser = new Gson();
        String confirmInfo = parser.toJson(param);
        webView.loadUrl("javascript: webJSBridge.confirm(" + confirmInfo + ")");
    }


    public void sendExplore() {
        webView.loadUrl("javascript: webJSBridge.explore()");
    }

    @Override
    public void showVideoPlayer(JsonPositionInfo positionInfo) {
        //============播放视频=======
        if (liveVideoPlayer != null) {
            // An existing player is released but kept, so the same instance is reused; a new
            // player is made only on the first call.
            liveVideoPlayer.release();
        }
        if(liveVideoPlayer == null){
			liveVideoPlayer = new LiveGSYVideoPlayer(mContext);
		}
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The page's position and size replace the copied width and height; the float casts
        // truncate, so x = 120.8 becomes 120.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(layoutParams);
        params.y = (int) positionInfo.getY();
        params.x = (int) positionInfo.getX();
        params.height = (int) positionInfo.getHeight();
        params.width = (int) positionInfo.getWidth();
		liveVideoPlayer.setLayoutParams(params);
		// A player that already has a parent stays where it is and only takes the new layout
		// params; otherwise it is added to the web view.
		if (liveVideoPlayer.getParent() != null && liveVideoPlayer.getParent() instanceof ViewGroup) {
        	
        } else {
			webView.addView(liveVideoPlayer);
		}
        // Playback begins with the page's cover and video URLs once the player is placed.
        playVideo(positionInfo.getCoverUrl(),positionInfo.getVideoUrl());
    }

}
