/*
 * Uploads files and deletes uploaded pictures for its view, and relays upload progress. Each
 * operation packs its UploadFileParams into a Bundle under its own key, adds the logic class name
 * under request_logic, and sends the bundle with requestData. Replies return to handleReply keyed
 * by that class name. Upload success is cast to UploadResult, delete success is passed as the base
 * response, and either failure goes to handleError. Progress arrives separately through
 * handleUploadProcess.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.DeletePicLogic;
import com.dravator.ydrm.dao.logic.work.UploadFilesLogic;
import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.response.work.UploadResult;
import com.dravator.ydrm.dao.wrapper.work.UploadFilesWrapper;

public class UploadFilesPresenter extends RequestPresenter implements UploadFilesWrapper.Presenter {
	private UploadFilesWrapper.View mView;

	public UploadFilesPresenter(Context context, UploadFilesWrapper.View view) {
		super(context);
		this.mView = view;
	}

	@Override
	protected <T extends BaseResponse> void handleReply(String tag, T response) {
		if (UploadFilesLogic.class.getName().equals(tag)) {
			if (response._success) {
				mView.handleUploadFiles((UploadResult) response);
			} else {
				mView.handleError(UploadFilesLogic.class, response._responseCode, response._response);
			}
		} else if (DeletePicLogic.class.getName().equals(tag)) {
			if (response._success) {
				mView.handleDeleteResult(response);
			} else {
				mView.handleError(DeletePicLogic.class, response._responseCode, response._response);
			}
		}
	}

	@Override
	protected void handleUploadProcess(String tag, long currentBytes, long totalBytes, boolean done) {
		mView.handleUploadProcess(currentBytes, totalBytes, done);
	}

	@Override
	public void start() {
		mView.setPresenter(this);
		onStart(context);
	}

	@Override
	public void stop() {
		this.onStop(context);
	}

	@Override
	public void uploadFiles(UploadFileParams params) {
		Bundle data = new Bundle();
		// Upload and delete carry the same parameter type, but under different keys: upload_files
		// here and delete_files below. The bundles also differ in the logic name they carry.
		data.putParcelable("upload_files", params);
		data.putString("request_logic", UploadFilesLogic.class.getName());
		requestData(data);
	}

	@Override
	public void deletePic(UploadFileParams params) {
		Bundle data = new Bundle();
		data.putParcelable("delete_files", params);
		data.putString("request_logic", DeletePicLogic.class.getName());
		requestData(data);
	}
}
