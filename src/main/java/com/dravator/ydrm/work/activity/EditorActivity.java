/*
 * Edits an existing manuscript: a title field plus a rich-text body shown in a local HTML page
 * inside a WebView. The page is loaded after a 500 ms delay, and editorInitComplete then fills the
 * title and pushes the stored body into the page through setNode. Saving asks the page for its
 * content with getNode, waits 500 ms, then validates the title, body and text length and hands
 * them to EditorSavePresenter. Images or videos picked in PictureSelector are uploaded through a
 * second presenter, and the returned path is inserted into the page by a JavaScript call.
 */
package com.dravator.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.LoadingView;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.CommonWebView;
import com.dravator.ydrm.dao.model.params.work.EditParams;
import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.response.work.UploadResponse;
import com.dravator.ydrm.dao.presenter.work.EditorSavePresenter;
import com.dravator.ydrm.dao.presenter.work.EditorUploadFilesPresenter;
import com.dravator.ydrm.dao.wrapper.work.EditorSaveWrapper;
import com.dravator.ydrm.dao.wrapper.work.EditorUploadFilesWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.EditorJsBridge;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/EditorActivity")
public class EditorActivity extends BaseActivity<EditorSavePresenter> implements TextWatcher, EditorSaveWrapper.View {

    /**
     * Title input; its own TextWatcher is this activity, which keeps tvCount in the form "n/50".
     */
    @BindView(R2.id.ed_new_title)
    EditText edTitle;
    @BindView(R2.id.webView)
    CommonWebView mWebView;
    @BindView(R2.id.tv_input_count)
    TextView tvCount;

    /**
     * Injected by ARouter.inject in initData, so these are null until that call has run.
     */
    @Autowired(name = "MANUS_ID")
    String manusId;
    @Autowired(name = "TITLE")
    String title;
    @Autowired(name = "CONTENT")
    String content;
    private EditParams editParams;
    /**
     * Set only by getContent; saveEdit refuses to save while it is empty.
     */
    private String htmlContent;
    public LoadingView loadingView;

    /**
     * 附件上传
     */
    public EditorUploadFilesPresenter mPresenter;
    private UploadFileParams uploadParams;
    /**
     * Type of the last file sent for upload: 1 for an image, 3 for a video. handleUploadFiles uses
     * it to choose between setImgNode and setVideoNode.
     */
    public int fileType = 1;
    private List<String> filePaths = new ArrayList<>();
    /**
     * Collects the id of each uploaded file, taken from the first entry of every successful upload
     * response.
     */
    public List<String> fileArrList = new ArrayList<>();
    private String textContent;
    private boolean hasTextChanged = false;

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: after the 12th character the counter reads "12/50".
        tvCount.setText(s.length() + "/50");
        // the first change comes from filling in the initial title
        if (hasTextChanged && s.length() >= 50) {
            ToastUtils2.showShort("最多只能输入50个字");
        }
        // Set after the check, so the first change never shows the toast, even if the initial
        // title is already 50 characters long.
        hasTextChanged = true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_editor;
    }


    @Override
    public void setPresenter(EditorSaveWrapper.Presenter presenter) {
        this.presenter = (EditorSavePresenter) presenter;
    }

    @Override
    protected void initData() {
        // Must run before anything reads manusId, title or content.
        ARouter.getInstance().inject(this);
        if (uploadParams == null) {
            uploadParams = new UploadFileParams();
        }
        if (mPresenter == null) {
            mPresenter = new EditorUploadFilesPresenter(this, uploadCallback);
        }
        if (presenter == null) {
            presenter = new EditorSavePresenter(mContext, this);
        }
        if (editParams == null) {
            editParams = new EditParams();
        }
        setBarContent(R.drawable.ic_left_close, "", "保存");
        leftBtn.setOnClickListener(v -> finish());
        rightTv.setOnClickListener(v -> {
            // Taps less than 1000 ms apart are ignored, so one save is not sent twice.
            if (ClickUtils2.isFastClick(1000))
                return;
            // The save runs 500 ms after this request, which gives the page that much time to
            // deliver htmlContent and textContent through getContent before saveEdit reads them.
            mWebView.loadUrl("javascript:getNode()");
            Runnable runnable = () -> saveEdit();
            new Handler().postDelayed(runnable, 500);
        });

        loadingView = new LoadingView(this);
        loadingView.setMessage("加载中");
        loadingView.show();
        // Loading the page is delayed 500 ms; the loading dialog stays up until editorInitComplete
        // dismisses it.
        Runnable runnable = () -> mWebView.loadUrl("file:///android_asset/www/html/example.html");
        new Handler().postDelayed(runnable, 500);
        // The bridge gets this activity and is visible to page scripts under the name "upload".
        mWebView.addJavascriptInterface(new EditorJsBridge(this), "upload");
        edTitle.addTextChangedListener(this);

    }

    /**
     * Checks run in order: title, then HTML body, then a 10000-character limit on the plain text.
     * The first failure shows a toast and stops, so nothing is sent.
     */
    private void saveEdit() {
        if (mWebView != null) {
            // This asks the page for fresh content, but the checks below use whatever htmlContent
            // held when they run.
            mWebView.loadUrl("javascript:getNode()");
        }
        if (TextUtils.isEmpty(edTitle.getText().toString())) {
            ToastUtils2.showShort("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(htmlContent)) {
            ToastManage.s(this, "请输入正文");
            return;
        }
        if (textContent.length() > 10000) {
            ToastUtils2.showShort("最多只能输入10000字");
            return;
        }
        editParams.setId(manusId);
        editParams.setTitle(edTitle.getText().toString());
        editParams.setContent(htmlContent);
        presenter.handleEditSave(editParams);
    }

    /**
     * Public so that objects holding this activity, such as the bridge, can call it. The UI work
     * is posted with runOnUiThread so it runs on the main thread whatever thread the caller is on.
     */
    public void editorInitComplete() {
        runOnUiThread(() -> {
            loadingView.dismiss();
            edTitle.setText(title);
            tvCount.setText(title.length() + "/50");
            mWebView.loadUrl("javascript:setNode(" + new Gson().toJson(content).replace("%", "\\u0025") + ")");
        });
    }

    /**
     * Stores both the HTML and the plain-text form of the body. saveEdit checks the first for
     * emptiness and the second for length.
     */
    public void getContent(String content, String text) {
        htmlContent = content;
        textContent = text;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> call, int errorCode, String msg) {
        LogUtils.log(errorCode + "-----" + msg);
        ToastUtils2.showShort("操作失败");
    }

    @Override
    public void onRequestSuccess(CommonResponse response) {
        ToastUtils2.showShort("修改成功");
        // RESULT_OK with no data intent tells the caller that the edit was saved.
        setResult(Activity.RESULT_OK, null);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片、视频选择结果回调
            List<LocalMedia> selectList;
            // Results for any other request code are ignored.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.isEmpty())
                        return;
                    for (LocalMedia media : selectList) {
                        // filePaths is cleared on each pass, so after the loop it holds only the
                        // path of the last image or video in the list. The upload type and
                        // fileType also come from that last item.
                        filePaths.clear();
                        if (PictureMimeType.isHasImage(media.getMimeType())) {
                            fileType = 1;
                            uploadParams.setType(1);
                            // The compressed file is used when there is one; otherwise the
                            // original path is used.
                            if (TextUtils.isEmpty(media.getCompressPath())) {
                                filePaths.add(media.getPath());
                            } else
                                filePaths.add(media.getCompressPath());
                        } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                            uploadParams.setType(3);
                            fileType = 3;
                            if (TextUtils.isEmpty(media.getCompressPath())) {
                                filePaths.add(media.getPath());
                            } else
                                filePaths.add(media.getCompressPath());
                        }
                    }
                    uploadParams.setFilePaths(filePaths);
                    uploadParams.setManusId(manusId);
                    mPresenter.uploadFiles(uploadParams);
                    // A new dialog replaces the reference, so uploadCallback dismisses this upload
                    // dialog.
                    loadingView = new LoadingView(this);
                    loadingView.setMessage("上传中");
                    loadingView.show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both presenters are stopped and the WebView is destroyed before super.onDestroy.
        if (mPresenter != null)
            mPresenter.stop();
        if (presenter != null)
            presenter.stop();
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 附件上传
     */
    EditorUploadFilesWrapper.View uploadCallback = new EditorUploadFilesWrapper.View() {
        @Override
        public void setPresenter(EditorUploadFilesWrapper.Presenter presenter) {
            // Replaces the presenter created in initData with the one passed in.
            mPresenter = (EditorUploadFilesPresenter) presenter;
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> call, int errorCode, String msg) {
            LogUtils.log(errorCode + "-----" + msg);
            ToastUtils2.showShort("上传失败");
            loadingView.dismiss();
        }

        @Override
        public void handleUploadFiles(UploadResponse response) {
            // Only the first entry of the response list is used. A null or empty response counts
            // as a failure.
            if (response != null && response.getList() != null && response.getList().size() > 0) {
                fileArrList.add(response.getList().get(0).getId());
                if (fileType == 1) {
                    mWebView.loadUrl("javascript:setImgNode(\"" + response.getList().get(0).getPath() + "\")");
                } else {
                    mWebView.loadUrl("javascript:setVideoNode(\"" + response.getList().get(0).getPath() + "\",\"" + response.getList().get(0).getCover() + "\")");
                }
            } else {
                ToastUtils2.showShort("上传失败");
            }
            // The dialog is dismissed on success and on the empty-response failure alike.
            loadingView.dismiss();
        }

        @Override
        public void handleUploadProcess(long bytesWritten, long contentLength, boolean done) {
        }

    };
}
