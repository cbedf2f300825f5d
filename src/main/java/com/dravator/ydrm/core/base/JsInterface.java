/*
 * Native methods that JavaScript in a WebView can call through @JavascriptInterface. Each one
 * takes a string from the page: a message to show as a toast, or JSON describing a video to play
 * or a set of images to preview. The video and image calls parse that JSON and open a page through
 * ARouter with the parsed values as extras. WebView calls these methods on a background thread,
 * not the UI thread, so the toast is posted with runOnUiThread.
 */
package com.dravator.ydrm.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.model.work.NewsPhotoDetailBean;
import com.dravator.ydrm.dao.model.work.WebVideoDetailBean;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * WebView与javascript交互
 */
public class JsInterface {

    public static final String TAG = "h";

    private Context context;
    private Activity activity;
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public JsInterface(Context context) {
        this.context = context;
    }

    public JsInterface(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public JsInterface(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    /**
     * 在界面线程弹出积分提示
     *
     */
    @JavascriptInterface
    public void nativeAddScorePrompt(String msg) {
        // The toast appears only when context is an Activity, because runOnUiThread belongs to
        // Activity; in every other case the message is dropped.
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> ToastUtils2.showShort(msg));
        }
    }


    @JavascriptInterface
    public void nativePlayVideo(String data) {
        // When parsing gives null, an error-format toast is shown and no page opens.
        WebVideoDetailBean webVideoDetailBean = JsonUtils.fromJson(data, WebVideoDetailBean.class);
        if (webVideoDetailBean == null) {
            ToastUtils2.showLongRes(R.string.error_data_format);
            return;
        }
        // Opens the single-video page, passing the video address and its poster image as string
        // extras.
        ARouter.getInstance().
                build("/work/videoSingleDetail")
                .withString("videoUrl", webVideoDetailBean.getUrl())
                .withString("videoImg", webVideoDetailBean.getPoster())
                .navigation();
    }

    @JavascriptInterface
    public void nativePreviewImage(String data) {
        // Gson is used directly here, so malformed JSON throws JsonSyntaxException. A null result
        // or a missing image list ends the call without any message.
        NewsPhotoDetailBean webImageDetailBean = new Gson().fromJson(data, NewsPhotoDetailBean.class);
        if (webImageDetailBean == null || webImageDetailBean.getImgList() == null) {
            return;
        }
        ArrayList<ImageModel> imgUrls = new ArrayList<>();
        for (NewsPhotoDetailBean.ImgListBean img :
                webImageDetailBean.getImgList()) {
            imgUrls.add(new ImageModel(img.getUrl()));
        }
        if (imgUrls.size() > 0) {
            Bundle bundle = new Bundle();
            // The image list and the start index go inside a Bundle, and that Bundle is itself
            // attached to the route under the same "item_data" key.
            bundle.putParcelableArrayList("item_data", imgUrls);
            bundle.putInt("INDEX", webImageDetailBean.getIndex());
            bundle.putInt("TYPE", 2);
            if (!imgUrls.isEmpty()) {
                ARouter.getInstance().
                        build("/work/PicturesDetailsActivity")
                        .withBundle("item_data", bundle)
                        .navigation();
            }
        }
    }
}
