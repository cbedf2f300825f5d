/*
 * Exposes methods that JavaScript in the editor page can call, forwarding them to an
 * EditorActivity. The activity is held only through a weak reference, so the bridge does not keep
 * a finished activity alive. initComplete and setContent skip the call when the activity has been
 * collected. addImage and addVideo each open a one-item gallery picker whose result goes to the
 * activity under PictureConfig.CHOOSE_REQUEST.
 */
package com.dravator.ydrm.work.fragment;

import android.webkit.JavascriptInterface;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.dravator.ydrm.work.activity.EditorActivity;

import java.lang.ref.WeakReference;

public class EditorJsBridge {
    private WeakReference<EditorActivity> activityRef;

    public EditorJsBridge(EditorActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * A minimum and maximum of one in single mode means exactly one image comes back, and the
     * camera is turned off so only stored images can be chosen.
     */
    private void openImagePicker() {
        PictureSelector.create(activityRef.get())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .circleDimmedLayer(false)
                .compress(true)
                .synOrAsy(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .previewEggs(true)
                .minimumCompressSize(100)//小于多少kb的图片不压缩
                .recordVideoSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Accepts clips from 3 seconds up to 10800 seconds, which is 3 hours; with the camera off,
     * only existing videos can be picked.
     */
    public void openVideoPicker() {
        PictureSelector.create(activityRef.get())
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .videoMaxSecond(10800)
                .videoMinSecond(3)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @JavascriptInterface
    public void addImage() {
        openImagePicker();
    }

    @JavascriptInterface
    public void addVideo() {
        openVideoPicker();
    }

    @JavascriptInterface
    public void initComplete() {
        EditorActivity editorActivity = activityRef.get();
        if (editorActivity != null) {
            editorActivity.editorInitComplete();
        }
    }

    /**
     * Both strings are passed unchanged to the activity's getContent.
     */
    @JavascriptInterface
    public void setContent(String content, String text) {
        EditorActivity editorActivity = activityRef.get();
        if (editorActivity != null) {
            editorActivity.getContent(content, text);
        }
    }
}
