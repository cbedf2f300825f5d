/*
 * Uploads photo material through UploadPhotoLogic and reports the outcome to its view. The request
 * goes through the inherited param-based helper. The reply tagged with the logic class name is
 * judged by its status field, not by the _success flag the other presenters check. start attaches
 * this presenter to the view before onStart.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.UploadPhotoLogic;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.wrapper.work.UploadPhotoMaterialWrapper;

public class UploadPhotoPresenter extends RequestPresenter implements UploadPhotoMaterialWrapper.Presenter {

    private UploadPhotoMaterialWrapper.View mView;

    public UploadPhotoPresenter(Context context, UploadPhotoMaterialWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // The class name is never null, so a null tag simply fails this check and is ignored.
        if (TextUtils.equals(tag, UploadPhotoLogic.class.getName())) {
            int status = response.status;
            // Only exactly 200 counts as success. Any other status, such as 201 or 204, goes to
            // handleError with that status as the error code.
            if (status == 200) {
                mView.handleUploadMaterial(response);
            } else {
                mView.handleError(UploadPhotoLogic.class, status, response._response);
            }
        }
    }

    @Override
    public void uploadMaterial(UploadPhotoParams params) {
        request(params, "upload_photo_material", UploadPhotoLogic.class);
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
}
