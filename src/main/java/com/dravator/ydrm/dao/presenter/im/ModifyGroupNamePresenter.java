/*
 * Sends a rename-group request through RequestPresenter and passes the reply to the view. Success
 * goes to handleUpdateTeam as a CommonResponse, and failure goes to handleError with the response
 * code and body.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.ModifyGroupNameLogic;
import com.dravator.ydrm.dao.model.params.im.ModifyGroupNameParams;
import com.dravator.ydrm.dao.wrapper.im.ModifyGroupNameWrapper;

public class ModifyGroupNamePresenter extends RequestPresenter implements ModifyGroupNameWrapper.Presenter {
    ModifyGroupNameWrapper.View mView;

    public ModifyGroupNamePresenter(Context context, ModifyGroupNameWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        if (ModifyGroupNameLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleUpdateTeam((CommonResponse) response);
            } else {
                mView.handleError(ModifyGroupNameLogic.class, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void start() {
        // The view receives this presenter before RequestPresenter's onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void updateTeam(ModifyGroupNameParams params) {
        // This overload takes no request name. The reply is matched in handleReply by
        // ModifyGroupNameLogic's class name.
        request(params, ModifyGroupNameLogic.class);
    }
}
