package com.dravator.ydrm.work.fragment;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.dravator.ydrm.work.activity.CreateManusActivity;
import com.dravator.ydrm.work.activity.EditorActivity;

import java.lang.ref.WeakReference;

public class CreateManusJsBridge {

    private WeakReference<CreateManusFragment> fragmentRef;

    public CreateManusJsBridge(CreateManusFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @JavascriptInterface
    public void addImage() {
        openImagePicker();
    }

    @JavascriptInterface
    public void addVideo() {
        openVideoPicker();
    }

    private void openImagePicker() {
        // Exactly one image is allowed, since the minimum and maximum are both 1. The result comes
        // back to the fragment under request code 188.
        PictureSelector.create(fragmentRef.get())
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)// 录制视频秒数 int
                .forResult(188);//结果回调onActivityResult code

    }

    public void openVideoPicker() {
        PictureSelector.create(fragmentRef.get())
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isCamera(false)
                .selectionMode(1)// 单选 多选 ：PictureConfig.MULTIPLE 单选 ：PictureConfig.SINGLE
                .previewVideo(true)
                .videoMaxSecond(3 * 60 * 60)
                .videoMinSecond(3)
                .forResult(188);
    }

    @JavascriptInterface
    public void initComplete() {
        if (fragmentRef.get().getActivity() instanceof CreateManusActivity) {
            ((CreateManusActivity) fragmentRef.get().getActivity()).editorInitComplete();
        }
    }

    @JavascriptInterface
    public void setContent(String json, String html) {
        Log.e("setContent", "------->" + json);
        Log.e("setContent", "------->" + html);
        // The content goes to whichever editor activity hosts the fragment. Any other host ignores
        // it.
        if (fragmentRef.get().getActivity() instanceof CreateManusActivity) {
            ((CreateManusActivity) fragmentRef.get().getActivity()).getContent(json, html);
        } else if (fragmentRef.get().getActivity() instanceof EditorActivity) {
            ((EditorActivity) fragmentRef.get().getActivity()).getContent(json, html);
        }

    }
}
