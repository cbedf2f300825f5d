/*
 * Uploads files. FilesParams read under "publish_files" go to ApiFacade.uploadFiles together with
 * the inherited uploadProcessCallback. The call runs inside a ResultTask typed for
 * UploadFileResponse and built with defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.FilesParams;
import com.dravator.ydrm.dao.model.response.work.UploadFileResponse;

public class PublishFilesLogic extends BaseLogic {
	public FilesParams params;

	protected PublishFilesLogic(Context context, Messenger responeHandler, Bundle bundle) {
		super(context, responeHandler, bundle);
		params = bundle.getParcelable("publish_files");
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<UploadFileResponse>(defaultCallBack) {
			@Override
			public Object call() {
				// uploadProcessCallback is handed in alongside the params, in addition to the
				// defaultCallBack given to the task.
				return ApiFacade.getInstance(context).uploadFiles(params, uploadProcessCallback);
			}
		});
	}
}
