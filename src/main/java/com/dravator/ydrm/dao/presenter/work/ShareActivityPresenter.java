/*
 * Fetches a share list and commits a share for one view. Each request puts its parameters into a
 * new Bundle under "share_list" or "commit_share", adds the logic class name under
 * "request_logic", and calls the inherited requestData. handleReply sends the outcome back to the
 * view, chosen by exact comparison of the reply's logic name with the two class names. A
 * successful list is cast to ShareResponse. A successful commit is passed on as the generic
 * response. Every failure carries the logic class, response code and body to handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestCommitShareLogic;
import com.dravator.ydrm.dao.logic.work.RequestShareListLogic;
import com.dravator.ydrm.dao.model.params.work.CommitShareParams;
import com.dravator.ydrm.dao.model.params.work.ShareParams;
import com.dravator.ydrm.dao.model.response.work.ShareResponse;
import com.dravator.ydrm.dao.wrapper.work.ShareActivityWrapper;

public class ShareActivityPresenter extends RequestPresenter implements ShareActivityWrapper.Presenter {

    /**
     * Receives all results; fixed at construction.
     */
    private ShareActivityWrapper.View mView;

    public ShareActivityPresenter(final Context context, ShareActivityWrapper.View view) {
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
    public void getShareList(ShareParams params) {
        // The parameter key differs per request, while the logic class name always goes under
        // "request_logic".
        Bundle bundle = new Bundle();
        bundle.putParcelable("share_list", params);
        bundle.putString("request_logic", RequestShareListLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void getCommitShare(CommitShareParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("commit_share", params);
        bundle.putString("request_logic", RequestCommitShareLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        // An unknown logic name leaves the view without any callback.
        if (RequestShareListLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // The cast requires a ShareResponse; any other subtype throws ClassCastException.
                mView.handleShareListResult((ShareResponse) response);
            } else {
                mView.handleError(RequestShareListLogic.class, response._responseCode, response._response);
            }
        } else if (RequestCommitShareLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // No cast here, so the view receives the commit result as the generic response
                // type.
                mView.handleCommitShare(response);
            } else {
                mView.handleError(RequestCommitShareLogic.class, response._responseCode, response._response);
            }
        }
    }
}
