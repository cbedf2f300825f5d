/*
 * Reads UploadQuickPhotoParams stored under upload_public_manus_photo and submits
 * ApiFacade.uploadQuickPhoto in a ResultTask through fireConcurrenceTask. uploadProcessCallback
 * goes along with the params, and defaultCallBack receives the returned object.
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

public class UploadPublicManusPhotoLogic extends BaseLogic {


    public UploadQuickPhotoParams params;

    protected UploadPublicManusPhotoLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        params = args.getParcelable("upload_public_manus_photo");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                // This uses the same params type as UploadQuickPhotoLogic, but calls
                // uploadQuickPhoto rather than uploadQuickPhotoWithCallback. Both methods receive
                // uploadProcessCallback.
                return fsdf.uploadQuickPhoto(params, uploadProcessCallback);
            }
        });
    }
}
