/*
 * Loads a single manuscript's detail for a view. requestManuscriptDetailResult passes the params
 * to the base class's request under "manus_detail" with RequestManuscriptDetailLogic. handleReply
 * acts only when the returned logic name matches that class, giving the view a ManuscriptResponse
 * on success or calling handleError otherwise. start links the view to this presenter before
 * running the base start hook.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestManuscriptDetailLogic;
import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptDetailWrapper2;

public class ManuscriptDetailPresenter2 extends RequestPresenter implements ManuscriptDetailWrapper2.Presenter {

    private ManuscriptDetailWrapper2.View mView;

    public ManuscriptDetailPresenter2(Context context, ManuscriptDetailWrapper2.View view) {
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
        // Other logic names are ignored. The cast below throws ClassCastException if the reply is
        // not a ManuscriptResponse.
        if (RequestManuscriptDetailLogic.class.getName().equals(logic)) {
            if (response._success) {
                mView.handleManuscriptDetailResult((ManuscriptResponse) response);
            } else {
                mView.handleError(RequestManuscriptDetailLogic.class, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void requestManuscriptDetailResult(ManscriptDetailParams params) {
        request(params, "manus_detail", RequestManuscriptDetailLogic.class);
    }
}
