/*
 * Uploads attachments for a clue: UploadClueAttackesParams come from the Bundle key
 * "clue_upload_attaches", and invokeLogic runs ApiFacade.uploadClueAttachments in a ResultTask
 * that returns a ClueAttachResponse to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.work;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.dravator.ydrm.dao.model.response.work.ClueAttachResponse;

/**
 * 上传线索附件
 */
public class UploadClueAttachesLogic extends BaseLogic {

    public UploadClueAttackesParams params;

    protected UploadClueAttachesLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = data.getParcelable("clue_upload_attaches");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<ClueAttachResponse>(defaultCallBack) {
            @Override
            public ClueAttachResponse call() {
                // The base class's uploadProcessCallback is handed to the upload call alongside
                // params; the final result still goes through defaultCallBack.
                return ApiFacade.getInstance(context).uploadClueAttachments(params, uploadProcessCallback);
            }
        });
    }
}
