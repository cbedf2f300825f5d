/*
 * Loads the channel list and submits a revoke for one view. Each request puts its parameter object
 * into a Bundle under its own key, "Diff_channels" or "revoke_manus". It stores the logic class
 * name under "request_logic" and passes the Bundle to the inherited requestData. handleReply
 * matches the reply's logic name against the two class names. On success it sends a cast
 * DiffchannelsResponse to handleDiffchannelsResult, or a cast CommonResponse to handlRevoke.
 * Otherwise it reports the code and body to handleError together with the logic class.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestDiffchannelsLogic;
import com.dravator.ydrm.dao.logic.work.RequestRevokeManusLogic;
import com.dravator.ydrm.dao.model.params.work.DiffchannelsParams;
import com.dravator.ydrm.dao.model.params.work.RevokeParams;
import com.dravator.ydrm.dao.model.response.work.DiffchannelsResponse;
import com.dravator.ydrm.dao.wrapper.work.RevokeActivityWrapper;

public class RevokePresenter extends RequestPresenter implements RevokeActivityWrapper.Presenter {

    /**
     * Target of all callbacks; set in the constructor only.
     */
    private RevokeActivityWrapper.View mView;

    public RevokePresenter(final Context context, RevokeActivityWrapper.View view) {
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
    public void getDiffchannelList(DiffchannelsParams params) {
        // A fresh Bundle per call, so one request's parameters never carry into another.
        Bundle bundle = new Bundle();
        bundle.putParcelable("Diff_channels", params);
        bundle.putString("request_logic", RequestDiffchannelsLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void getRevoke(RevokeParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("revoke_manus", params);
        bundle.putString("request_logic", RequestRevokeManusLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        // Replies tagged with any other logic name fall through both branches and produce no
        // callback.
        if (RequestDiffchannelsLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleDiffchannelsResult((DiffchannelsResponse) response);
            } else {
                mView.handleError(RequestDiffchannelsLogic.class, response._responseCode, response._response);
            }
        } else if (RequestRevokeManusLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // The cast requires a CommonResponse; a reply of another subtype throws
                // ClassCastException before the view is told.
                mView.handlRevoke((CommonResponse) response);
            } else {
                mView.handleError(RequestRevokeManusLogic.class, response._responseCode, response._response);
            }
        }
    }
}
