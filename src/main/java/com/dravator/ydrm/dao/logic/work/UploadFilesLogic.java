/*
 * Uploads files: UploadFileParams are read from the Bundle key "upload_files", and invokeLogic
 * runs ApiFacade.uploadFileWithCallback in a ResultTask that delivers the UploadResult to
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.response.work.UploadResult;

/**
 * 上传文件
 */
public class UploadFilesLogic extends BaseLogic {

    public UploadFileParams params;

    protected UploadFilesLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("upload_files");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<UploadResult>(defaultCallBack) {
            @Override
            public UploadResult call() {
                // Like the clue attachment upload, and unlike the plain fetch logics, this passes
                // the base class's uploadProcessCallback as well as params.
                return ApiFacade.getInstance(context).uploadFileWithCallback(params, uploadProcessCallback);
            }
        });
    }
}
