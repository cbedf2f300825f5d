/*
 * Uploads photo material along three paths, each sent through the inherited request call with its
 * own tag and Logic class: a normal upload, a quick-creation upload and a public manuscript
 * upload. handleReply runs an if/else chain on the logic name. The normal path reports to
 * handleUploadMaterial, the other two both report to handleUploadQuickMaterial, and failures go to
 * handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.UploadPhotoLogic;
import com.dravator.ydrm.dao.logic.im.UploadPublicManusPhotoLogic;
import com.dravator.ydrm.dao.logic.im.UploadQuickPhotoLogic;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.model.params.work.UploadQuickPhotoParams;
import com.dravator.ydrm.dao.wrapper.work.PhotoMaterialWrapper;

public class PhotoMAterialPresenter extends RequestPresenter implements PhotoMaterialWrapper.Presenter {

    private PhotoMaterialWrapper.View mView;

    public PhotoMAterialPresenter(Context context, PhotoMaterialWrapper.View view) {
        super(context);
        mView = view;
    }




    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {

        // Only this branch checks for a null response; a null reply here produces no callback at
        // all.
        if (UploadPhotoLogic.class.getName().equals(logicName)) {
            if (response != null) {
                if (response._success) {
                    mView.handleUploadMaterial(response);
                } else {
                    mView.handleError(UploadPhotoLogic.class, response._responseCode, response._response);
                }
            }
        } else if (UploadQuickPhotoLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleUploadQuickMaterial(response);
            } else {
                mView.handleError(UploadQuickPhotoLogic.class, response._responseCode, response._response);
            }
        } else if (UploadPublicManusPhotoLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // The public manuscript upload shares handleUploadQuickMaterial with the quick
                // upload, so the view cannot tell the two apart from this callback.
                mView.handleUploadQuickMaterial(response);
            } else {
                mView.handleError(UploadQuickPhotoLogic.class, response._responseCode, response._response);
            }
        }

    }

    /**
     * 照片素材投稿
     * @param params params
     */
    @Override
    public void uploadMaterial(UploadPhotoParams params) {
        request(params, "upload_photo_material", UploadPhotoLogic.class);


    }

    /**
     * 快速创作 照片素材投稿
     * @param params
     */
    @Override
    public void uploadQuicKMaterial(UploadQuickPhotoParams params) {
        request(params, "upload_quick_photo", UploadQuickPhotoLogic.class);
    }

    @Override
    public void uploadPublicManusPhoto(UploadQuickPhotoParams params){
        // Takes the same UploadQuickPhotoParams type as the quick upload; only the tag and the
        // Logic class differ.
        request(params, "upload_public_manus_photo", UploadPublicManusPhotoLogic.class);
    }


    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
