/*
 * Uploads files from the editor and reports progress. uploadFiles sends a Bundle naming the upload
 * logic class through requestData. handleReply delivers the tagged result to the view or to
 * handleError, and the inherited progress hook passes byte counts straight to the view.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.EditorUploadFilesLogic;
import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.response.work.UploadResponse;
import com.dravator.ydrm.dao.wrapper.work.EditorUploadFilesWrapper;

public class EditorUploadFilesPresenter extends RequestPresenter implements EditorUploadFilesWrapper.Presenter {

    private EditorUploadFilesWrapper.View mView;

    public EditorUploadFilesPresenter(Context context, EditorUploadFilesWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void uploadFiles(UploadFileParams params) {
        // The params go under upload_files, and the class name under request_logic is the tag
        // handleReply checks.
        Bundle bundle = new Bundle();
        bundle.putParcelable("upload_files", params);
        bundle.putString("request_logic", EditorUploadFilesLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String l, T response) {
        if (EditorUploadFilesLogic.class.getName().equals(l)) {
            if (response._success) {
                // The cast expects an UploadResponse from the upload logic.
                mView.handleUploadFiles((UploadResponse) response);
            } else {
                mView.handleError(EditorUploadFilesLogic.class, response._responseCode, response
                        ._response);
            }
        }
    }

    @Override
    protected void handleUploadProcess(String l, long current, long total, boolean done) {
        mView.handleUploadProcess(current, total, done);
    }

    @Override
    public void start() {
        // The view gets this presenter before the start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
