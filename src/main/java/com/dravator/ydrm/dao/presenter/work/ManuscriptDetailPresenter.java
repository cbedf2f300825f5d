/*
 * Drives a manuscript detail screen through four requests: loading the detail, submitting a check,
 * cancelling a check and fetching the checker list. Each request method hands its params, a string
 * key and a logic class to the base class's request. handleReply later dispatches on the logic
 * name by comparing it with each class's fully qualified name. A successful reply goes to the
 * matching view handler, sometimes after a cast to a concrete response type, and a failed one goes
 * to handleError tagged with the same logic class. The view is fixed at construction and is linked
 * back to this presenter in start.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestCancleCheckLogic;
import com.dravator.ydrm.dao.logic.work.RequestCheckerListLogic;
import com.dravator.ydrm.dao.logic.work.RequestManusCheckLogic;
import com.dravator.ydrm.dao.logic.work.RequestManuscriptDetailLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.params.work.ManusCheckParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptDetailWrapper;

public class ManuscriptDetailPresenter extends RequestPresenter implements ManuscriptDetailWrapper.Presenter {

    private ManuscriptDetailWrapper.View mView;

    public ManuscriptDetailPresenter(Context context, ManuscriptDetailWrapper.View view) {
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
        // The branches are tested in order and only one can match; a logic name that matches none
        // of the four is ignored. Each branch reads response._success directly, so response must
        // be non-null once a name matches. For example, a reply named after RequestManusCheckLogic
        // with _success false reaches handleError with RequestManusCheckLogic.class.
        if (RequestManuscriptDetailLogic.class.getName().equals(logic)) {
            if (response._success) {
                mView.handleManuscriptDetailResult((ManuscriptResponse) response);
            } else {
                mView.handleError(RequestManuscriptDetailLogic.class, response._responseCode, response._response);
            }
        } else if (RequestManusCheckLogic.class.getName().equals(logic)) {
            if (response._success) {
                // Check and cancel-check results are passed on as the plain BaseResponse without a
                // cast, so the view can rely only on the base fields.
                mView.handleManusCheck(response);
            } else {
                mView.handleError(RequestManusCheckLogic.class, response._responseCode, response._response);
            }

        } else if (RequestCancleCheckLogic.class.getName().equals(logic)) {
            if (response._success) {
                mView.handleCancleCheck(response);
            } else {
                mView.handleError(RequestCancleCheckLogic.class, response._responseCode, response._response);
            }
        } else if (RequestCheckerListLogic.class.getName().equals(logic)) {
            if (response._success) {
                // The cast throws ClassCastException if this logic replies with anything other
                // than a ReporterListBean.
                mView.handleCheckerList((ReporterListBean) response);
            } else {
                mView.handleError(RequestCheckerListLogic.class, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void requestManuscriptDetailResult(ManscriptDetailParams params) {
        request(params, "manus_detail", RequestManuscriptDetailLogic.class);
    }

    @Override
    public void requestManusCheck(ManusCheckParams params) {
        request(params, "manus_check", RequestManusCheckLogic.class);
    }

    /**
     * Cancelling a check reuses the detail params type; only the key and the logic class set it
     * apart from requestManuscriptDetailResult.
     */
    @Override
    public void requestCancleCheckResult(ManscriptDetailParams params) {
        request(params, "manus_cancle_check", RequestCancleCheckLogic.class);
    }

    @Override
    public void getCheckerList(CommonParam params) {
        request(params, "checker_list", RequestCheckerListLogic.class);
    }
}
