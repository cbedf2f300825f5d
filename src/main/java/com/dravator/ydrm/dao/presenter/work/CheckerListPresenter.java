/*
 * Loads the list of checkers for the given parameters and passes it to its view. getCheckerList
 * packs the parameters under "checker_list" with the name of RequestCheckerListLogic into a Bundle
 * for the base requestData. handleReply takes the reply whose tag equals that class's full name
 * and sends it to the checker list callback or to handleError. start and stop connect the view and
 * wrap the base onStart and onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestCheckerListLogic;
import com.dravator.ydrm.dao.model.params.work.CheckerListParam;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.work.CheckerWrapper;

public class CheckerListPresenter extends RequestPresenter implements CheckerWrapper.Presenter {

    private CheckerWrapper.View mView;

    public CheckerListPresenter(Context context, CheckerWrapper.View view) {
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
    public void getCheckerList(CheckerListParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("checker_list", param);
        bundle.putString("request_logic", RequestCheckerListLogic.class.getName());
        // Only the reply with RequestCheckerListLogic's full class name as tag reaches the branch
        // below.
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T result) {
        if (RequestCheckerListLogic.class.getName().equals(tag)) {
            if (result._success) {
                // The cast expects the same ReporterListBean type used for the all-person list;
                // any other type throws ClassCastException.
                mView.handleCheckerList((ReporterListBean) result);
            } else {
                mView.handleError(RequestCheckerListLogic.class, result._responseCode, result._response);
            }
        }
    }
}
