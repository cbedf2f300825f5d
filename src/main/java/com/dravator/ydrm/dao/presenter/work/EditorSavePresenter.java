/*
 * Saves edited content. handleEditSave puts the edit params and the save logic class name into a
 * Bundle and passes it to requestData. handleReply passes a reply tagged with that class name to
 * the view's success callback, or to handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.EditorSaveLogic;
import com.dravator.ydrm.dao.model.params.work.EditParams;
import com.dravator.ydrm.dao.wrapper.work.EditorSaveWrapper;

public class EditorSavePresenter extends RequestPresenter implements EditorSaveWrapper.Presenter {
    private EditorSaveWrapper.View mView;

    public EditorSavePresenter(Context context, EditorSaveWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void handleEditSave(EditParams params) {
        // The params go under editor_save; request_logic carries the class name that handleReply
        // matches when the reply returns.
        Bundle bundle = new Bundle();
        bundle.putParcelable("editor_save", params);
        bundle.putString("request_logic", EditorSaveLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String l, T response) {
        if (EditorSaveLogic.class.getName().equals(l)) {
            if (response._success) {
                // The cast expects the save logic to reply with a CommonResponse.
                mView.onRequestSuccess((CommonResponse) response);
            } else {
                mView.handleError(EditorSaveLogic.class, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void start() {
        // The view receives this presenter before the start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
