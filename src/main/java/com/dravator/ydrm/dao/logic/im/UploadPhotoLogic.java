/*
 * Uploads a team photo. UploadPhotoParams from the caller's Bundle go to ApiFacade.uploadPhoto
 * inside a ResultTask submitted by fireConcurrenceTask. defaultCallBack receives the returned
 * object.
 */
package com.dravator.ydrm.dao.logic.im;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.model.response.work.UploadMatarialResponse;

/**
 * @Description:团队上传图片
 */
public class UploadPhotoLogic extends BaseLogic {

    public UploadPhotoParams params;

    protected UploadPhotoLogic(Context context, Messenger msger, Bundle args) {
        super(context, msger, args);
        // The key is upload_photo_material. A missing entry leaves params null for the upload
        // call.
        params = args.getParcelable("upload_photo_material");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ResultTask<UploadMatarialResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ApiFacade fsdf = ApiFacade.getInstance(context);
                // uploadProcessCallback, a base-class member, is passed to ApiFacade in addition
                // to defaultCallBack, which only gets the object this call returns.
                return fsdf.uploadPhoto(params, uploadProcessCallback);
            }
        });
    }
}
