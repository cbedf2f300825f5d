/*
 * Fetches the organisation contact list for a contacts view. getContactsList sends the request
 * tagged with the contacts logic class. handleReply forwards a matching reply to the view's list
 * handler on success, or to handleError on failure.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestContactsLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.GetOrgContactsResult;
import com.dravator.ydrm.dao.wrapper.work.ContactWrapper;

public class ContactsPresenter extends RequestPresenter implements ContactWrapper.Presenter {

    private ContactWrapper.View mView;
    public ContactsPresenter(Context context, ContactWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void getContactsList(CommonParam params) {
        request(params, "contacts", RequestContactsLogic.class);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String l, T response) {
        // Replies whose tag is not the contacts logic's class name are ignored.
        if (RequestContactsLogic.class.getName().equals(l)) {
            if (response._success) {
                // The cast expects a GetOrgContactsResult from the contacts logic.
                mView.handleGetOrgContactsList((GetOrgContactsResult) response);
            } else {
                mView.handleError(RequestContactsLogic.class, response._responseCode,
                        response._response);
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
