/*
 * Lists every request JsBridge can relay from a page, one method per script call. JSON payloads
 * arrive already parsed into entity objects, other arguments as the raw strings the page sent.
 * Calls are made only while the bridge's X5AdvancedWebView is not destroyed.
 */
package com.dravator.xinhuasdk.widget.webview;

import com.dravator.xinhuasdk.widget.webview.entity.JsonAlertInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonChooseImageInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPositionInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;

import java.util.List;

/**
 * What a page asks of the app through JsBridge; called on the main thread.
 */
public interface WebJsCallback {
    /**
     * Relayed from the script's share(json).
     */
    void share(JsonShareInfo shareInfo);

    void pauseVideo();

    void stopVideo(String tagId);

    void onNewsLoaded(String newsId);

    void onTagChanged(String tagId);

    void onCustomEvent(String tagId);

    void onWebError(String webUrl);

    void onImageLoaded(String imgUrl);

    void onTouchReset();

    void onVideoUrl(String videoId);

    void onUrlChanged(String url);

    void onPageReady();

    void onLoadingStarted();

    void onLoadingFinished();

    void onLoadingFailed();

    void onPageTitleChanged(String title);

    /**
     * Relayed from the script's sendData(json), parsed as JsonAlertInfo.
     */
    void onDataReceived(JsonAlertInfo alertInfo);

    void onPicInfoList(int position, List<JsonPicInfo> picInfoList);

    void onJsMessage(String message);

    /**
     * Relayed from the script's chooseImage(json).
     */
    void openImagePicker(JsonChooseImageInfo params);

    /**
     * Relayed from the script's confirm(json).
     */
    void showAlertDialog(JsonConfirmInfo confirmInfo);

    /**
     * Relayed from the script's playVideo(json).
     */
    void showVideoPlayer(JsonPositionInfo positionInfo);
}
