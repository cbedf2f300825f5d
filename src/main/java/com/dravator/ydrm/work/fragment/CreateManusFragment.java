/*
 * Shows a local HTML editor page in a WebView and uploads images or videos the user picks, then
 * inserts each one into the page. A picker result arriving with request code 188 is turned into a
 * file path and passed to UploadFilesPresenter while a loading view is shown. When the upload
 * finishes, the returned id is stored and the page's setImgNode or setVideoNode function is called
 * with the escaped path. getFileArrList hands the collected ids to callers.
 */
package com.dravator.ydrm.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.widget.LoadingView;
import com.dravator.ydrm.core.base.BaseWebFragment;
import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.response.work.UploadResult;
import com.dravator.ydrm.dao.presenter.work.UploadFilesPresenter;
import com.dravator.ydrm.dao.wrapper.work.UploadFilesWrapper;

import java.util.ArrayList;
import java.util.List;

public class CreateManusFragment extends BaseWebFragment implements UploadFilesWrapper.View {

    private UploadFilesPresenter presenter;
    private UploadFileParams uploadParams;
    private String emptyText="";
    private LoadingView progressDialog;
    /**
     * 1 stands for an image and 3 for a video; the pick sets it, and the upload result reads it to
     * choose which page function to call.
     */
    private int mediaType = 1;
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Ids returned by successful uploads, in the order they arrive.
     */
    private List<String> uploadedIds = new ArrayList<>();

    public static CreateManusFragment newInstance() {
        CreateManusFragment fragment = new CreateManusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public List<String> getFileArrList() {
        return uploadedIds;
    }


    public WebView getWebView() {
        return webView;
    }

    @Override
    protected void initWebContent() {


        // The page load is posted to run 500 ms later through a Handler on the current thread's
        // looper.
        Runnable runnable = () -> webView.loadUrl("file:///android_asset/www/html/example.html");
        new Handler().postDelayed(runnable,500);

        //与js交互
        webView.addJavascriptInterface(new CreateManusJsBridge(this), "upload");


        // The presenter and the params are created once and reused for every upload.
        if (null == presenter) {
            presenter = new UploadFilesPresenter(getContext(),this);
        }
        if (null == uploadParams) {

            uploadParams = new UploadFileParams();

        }

    }


    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int errorCode, String errorInfo) {
        // Any upload error shows a toast, logs the info with its code, and closes the loading view
        // opened in onActivityResult.
        ToastUtils2.showShort("上传失败");
        LogUtils.log(errorInfo+errorCode);
        progressDialog.dismiss();


    }

    @Override
    public void handleUploadFiles(UploadResult result) {
        uploadedIds.add(result.getId());
        // Images pass only the path; videos also pass the cover, as in
        // setVideoNode("path","cover").
        if(mediaType ==1) {
            webView.loadUrl("javascript:setImgNode(" + "\""+escapeJs(result.getPath())+"\""+")");
        }else{
            webView.loadUrl("javascript:setVideoNode(" + "\""+escapeJs(result.getPath())+"\""+","+"\""+escapeJs(result.getCover())+"\""+")");
        }

        progressDialog.dismiss();

    }

    // Escapes a value for use inside a double-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the escapes added after them are not doubled again; a"b
        // becomes a\"b. String.valueOf turns null into the text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void handleDeleteResult(BaseResponse response) {

    }

    @Override
    public void handleUploadProcess(long currentSize, long totalSize, boolean done) {
        Log.e("handleUploadProcess", currentSize + "------->" + totalSize);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Only request code 188 with RESULT_OK is handled here; every other result is left to
            // the superclass.
            if (188 == requestCode) {
                // 图片或视频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (!selectList.isEmpty()) {
                    for (LocalMedia media : selectList) {
                        selectedPaths.clear();
                        // The compressed path is used when the picker produced one, otherwise the
                        // original path; an item that is neither image nor video adds no path.
                        if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofImage()) {
                            mediaType=1;
                            if (TextUtils.isEmpty(media.getCompressPath())) {
                                selectedPaths.add(media.getPath());
                            } else {
                                selectedPaths.add(media.getCompressPath());
                            }

                        } else if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofVideo()) {
                            mediaType=3;
                            mediaType=3;
                            if (TextUtils.isEmpty(media.getCompressPath())) {
                                selectedPaths.add(media.getPath());
                            } else {
                                selectedPaths.add(media.getCompressPath());
                            }
                        }
                    }

                    uploadParams.setFilePaths(selectedPaths);
                    uploadParams.setType(mediaType);
                    uploadParams.setUpload(true);
                    presenter.uploadFiles(uploadParams);

                    // A new LoadingView is created for each upload and dismissed by the result or
                    // error callback.
                    progressDialog = new LoadingView(getContext());
                    progressDialog.setMessage("上传中");
                    progressDialog.show();
                }

            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // The presenter is created in initWebContent, so it may still be null here.
        if (null != presenter) presenter.stop();
    }

    @Override
    public void setPresenter(UploadFilesWrapper.Presenter presenter) {

    }

}
