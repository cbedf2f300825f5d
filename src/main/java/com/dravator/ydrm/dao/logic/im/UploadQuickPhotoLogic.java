/*
 * Reads UploadQuickPhotoParams stored under upload_quick_photo and submits
 * ApiFacade.uploadQuickPhotoWithCallback in a ResultTask through fireConcurrenceTask.
 * uploadProcessCallback is passed along, and defaultCallBack receives the returned object.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.UploadQuickPhotoParams;

/**
 * @Description:团队中快速提交
 */
public class UploadQuickPhotoLogic extends BaseLogic {

    public UploadQuickPhotoParams params;

    protected UploadQuickPhotoLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The sender must use the key upload_quick_photo. Otherwise params is null when the upload
        // runs.
        params = args.getParcelable("upload_quick_photo");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                return fsdf.uploadQuickPhotoWithCallback(params, uploadProcessCallback);
            }
        });
    }
}
