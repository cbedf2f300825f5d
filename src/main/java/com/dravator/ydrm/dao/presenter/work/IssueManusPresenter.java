/*
 * Handles publishing on the issue screen: it looks up the columns available to a user and issues a
 * manuscript either through the plain route or through the CMS route. Each of the three action
 * methods puts its params under its own key, adds the matching logic class name under
 * "request_logic" and calls requestData. handleReply matches the reply tag against those three
 * class names and casts each success to the type its view callback expects. start registers with
 * the view and calls onStart, and stop calls onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestIssueCloumnLogic;
import com.dravator.ydrm.dao.logic.work.RequestIssueManusCmsLogic;
import com.dravator.ydrm.dao.logic.work.RequestIssueManusLogic;
import com.dravator.ydrm.dao.model.params.work.IssueChannelCloumnParams;
import com.dravator.ydrm.dao.model.params.work.IssueManusCmsParams;
import com.dravator.ydrm.dao.model.params.work.IssueManusParams;
import com.dravator.ydrm.dao.model.response.work.IssueCloumnResponse;
import com.dravator.ydrm.dao.wrapper.work.IssueActivityWrapper;

public class IssueManusPresenter extends RequestPresenter implements IssueActivityWrapper.Presenter{

    private IssueActivityWrapper.View mView ;

    public IssueManusPresenter(Context context, IssueActivityWrapper.View view) {
        super(context);
        mView = view ;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // A successful column query is cast to IssueCloumnResponse; replies with unknown tags fall
        // through all branches and are ignored.
        if( RequestIssueCloumnLogic.class.getName().equals(tag) ) {
            if( response._success )
                mView.HandleQueryCloumnsByUser((IssueCloumnResponse) response);
            else
                mView.handleError(RequestIssueCloumnLogic.class, response._responseCode, response._response);
        } else if( RequestIssueManusLogic.class.getName().equals(tag) ) {
            // Both issue routes end in HandleIssueManus with a CommonResponse, so the view cannot
            // tell a plain success from a CMS success. The logic class passed to handleError does
            // tell the two failures apart.
            if( response._success )
                mView.HandleIssueManus( (CommonResponse)response);
            else
                mView.handleError(RequestIssueManusLogic.class, response._responseCode, response._response);
        } else if( RequestIssueManusCmsLogic.class.getName().equals(tag) ) {
            if( response._success )
                mView.HandleIssueManus( (CommonResponse)response);
            else
                mView.handleError(RequestIssueManusCmsLogic.class, response._responseCode, response._response);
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

    @Override
    public void queryCloumnsByUser(IssueChannelCloumnParams params) {
        Bundle bundle = new Bundle();
        // Params key "issue_cloumn" pairs with RequestIssueCloumnLogic.
        bundle.putParcelable("issue_cloumn", params);
        bundle.putString( "request_logic", RequestIssueCloumnLogic.class.getName() );
        requestData(bundle);
    }

    @Override
    public void issueManus(IssueManusParams params) {
        Bundle bundle = new Bundle();
        // Params key "issue_manus" pairs with RequestIssueManusLogic.
        bundle.putParcelable("issue_manus", params);
        bundle.putString( "request_logic", RequestIssueManusLogic.class.getName() );
        requestData(bundle);
    }

    @Override
    public void issueManusCms(IssueManusCmsParams params) {
        Bundle bundle = new Bundle();
        // The CMS route uses the separate key "issue_manus_cms", so its params type can differ
        // from the plain issue params.
        bundle.putParcelable("issue_manus_cms", params);
        bundle.putString( "request_logic", RequestIssueManusCmsLogic.class.getName() );
        requestData(bundle);
    }
}
