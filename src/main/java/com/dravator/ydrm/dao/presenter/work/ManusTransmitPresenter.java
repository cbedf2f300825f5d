/*
 * Sends a manuscript-forwarding request and routes the reply to the view. requestTransmit passes
 * the params to the base class's request under the key "manus_transmit" together with
 * RequestManusTransmitLogic. handleReply later receives a logic name and acts only when it matches
 * that class's fully qualified name, giving the view a CommonResponse on success or calling
 * handleError otherwise. start gives the view this presenter and then runs the base start hook;
 * stop runs the base stop hook.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestManusTransmitLogic;
import com.dravator.ydrm.dao.model.params.work.ManusTransmitParams;
import com.dravator.ydrm.dao.wrapper.work.ManusTransmitWrapper;

/**
 * 稿件转发
 */
public class ManusTransmitPresenter extends RequestPresenter implements ManusTransmitWrapper.Presenter {

    private ManusTransmitWrapper.View mView;

    public ManusTransmitPresenter(Context context, ManusTransmitWrapper.View view) {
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
    protected <T extends BaseResponse> void handleReply(String logic, T response) {
        // Replies for any other logic name are ignored. For a matching name, response is read
        // without a null check, so it must be non-null.
        if (RequestManusTransmitLogic.class.getName().equals(logic)) {
            if (response._success) {
                mView.handleTransmit((CommonResponse) response);
            } else {
                mView.handleError(RequestManusTransmitLogic.class, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void requestTransmit(ManusTransmitParams params) {
        request(params, "manus_transmit", RequestManusTransmitLogic.class);
    }
}
