/*
 * Passes UploadFileParams to ApiFacade.uploadFileWithProgress together with uploadProcessCallback,
 * returning an UploadResponse; params are read under "upload_files" and invokeLogic fires the call
 * as a concurrent ResultTask on defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.response.work.UploadResponse;

/**
 * 编辑器上传文件
 */
public class EditorUploadFilesLogic extends BaseLogic {

    public UploadFileParams params;

    protected EditorUploadFilesLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("upload_files");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<UploadResponse>(defaultCallBack) {
            @Override
            public UploadResponse call() {
                // The only facade call in this package with a second argument:
                // uploadProcessCallback, not declared in this class, goes along with params.
                return ApiFacade.getInstance(context).uploadFileWithProgress(params, uploadProcessCallback);
            }
        });
    }
}
