/*
 * Saves a picture manuscript edit. saveEdit sends the EditParams tagged with
 * PictureManusEditLogic, and handleReply passes a successful reply to the view's
 * handleSaveEditResult.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.PictureManusEditLogic;
import com.dravator.ydrm.dao.model.params.work.EditParams;
import com.dravator.ydrm.dao.wrapper.work.PictureManusEditWrapper;

public class PictureManusEditPresenter extends RequestPresenter implements PictureManusEditWrapper.Presenter {

    private PictureManusEditWrapper.View mView;

    public PictureManusEditPresenter(Context context, PictureManusEditWrapper.View view) {
        super(context);
        mView = view;
    }
    @Override
    public void saveEdit(EditParams params) {
        request(params, "picture_manus_edit", PictureManusEditLogic.class);
    }


    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        // There is no logic-name check because this presenter issues only one kind of request;
        // _success is read without a null check.
        if (response._success){
            mView.handleSaveEditResult(response);
        }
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
