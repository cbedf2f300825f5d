/*
 * Sends a cancel-final request and tells its view the outcome. requestCancelFinal passes the
 * parameters to the base request helper with RequestCancelFinalLogic. handleReply passes the reply
 * tagged with that class name to handleCancelFinal or handleError. start sets this presenter on
 * the view before the base onStart; stop calls onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestCancelFinalLogic;
import com.dravator.ydrm.dao.model.params.work.CancelFinalParams;
import com.dravator.ydrm.dao.wrapper.work.CancelFinalWrapper;

public class CancelFinalPresenter extends RequestPresenter implements CancelFinalWrapper.Presenter {

    private CancelFinalWrapper.View mView;

    public CancelFinalPresenter(Context context, CancelFinalWrapper.View view) {
        super(context);
        mView = view;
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

    @Override
    public void requestCancelFinal(CancelFinalParams param) {
        // The tag string "cancelFinal" goes with the request; replies are still matched by the
        // logic class name below.
        request(param, "cancelFinal", RequestCancelFinalLogic.class);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T result) {
        if (RequestCancelFinalLogic.class.getName().equals(tag)) {
            if (result._success) {
                // The view gets the result uncast, so it must narrow the type itself if it needs
                // more than BaseResponse.
                mView.handleCancelFinal(result);
            } else {
                mView.handleError(RequestCancelFinalLogic.class, result._responseCode, result._response);
            }
        }
    }
}
