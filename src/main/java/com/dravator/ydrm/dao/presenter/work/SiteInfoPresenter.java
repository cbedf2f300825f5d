/*
 * Requests site information for one view. The caller supplies no parameters: requestNewSite builds
 * a SiteParams itself from the lessee id in the user session, packs it into a Bundle under
 * "site_info" with the logic class name, and passes it to requestData. handleReply gives a
 * successful reply, cast to SiteInfoResponse, to handleSiteInfo and sends failures to handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestSiteLogic;
import com.dravator.ydrm.dao.model.params.work.SiteParams;
import com.dravator.ydrm.dao.model.response.work.SiteInfoResponse;
import com.dravator.ydrm.dao.wrapper.work.SiteWrapper;

public class SiteInfoPresenter extends RequestPresenter implements SiteWrapper.Presenter {

    private SiteWrapper.View mView;

    public SiteInfoPresenter(final Context context, SiteWrapper.View view) {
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

    /**
     * Takes no arguments because the only parameter is read from session state at call time.
     */
    @Override
    public void requestNewSite() {
        Bundle bundle = new Bundle();
        SiteParams params = new SiteParams();
        // The lessee id is read through UserSession's reloadLoginBean on every call rather than
        // stored in this presenter.
        params.setLesseeId(UserSession.getInstance().reloadLoginBean().getLesseeId());
        bundle.putParcelable("site_info", params);
        bundle.putString("request_logic", RequestSiteLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        // Only RequestSiteLogic replies are handled; any other logic name is ignored.
        if (RequestSiteLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleSiteInfo((SiteInfoResponse) response);
            } else {
                mView.handleError(RequestSiteLogic.class, response._responseCode, response._response);
            }
        }
    }
}
