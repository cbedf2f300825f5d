/*
 * Fetches the list of manuscripts that are pending review and gives the result to its view.
 * getPendingTrialList packs the parameters and the name of RequestCheckListLogic into a Bundle and
 * hands it to the base requestData. handleReply passes the reply tagged with that class name to
 * the view's result or error callback. start links the view before the base onStart; stop calls
 * onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestCheckListLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.wrapper.work.CheckWrapper;

public class CheckPresenter extends RequestPresenter implements CheckWrapper.Presenter {

    private CheckWrapper.View mView;

    public CheckPresenter(Context context, CheckWrapper.View view) {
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
    public void getPendingTrialList(CommonParam param) {
        Bundle bundle = new Bundle();
        // The key used here is "notify_sort_list", even though the logic class is the check list
        // logic.
        bundle.putParcelable("notify_sort_list", param);
        bundle.putString("request_logic", RequestCheckListLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T result) {
        if (RequestCheckListLogic.class.getName().equals(tag)) {
            if (result._success) {
                // The result goes to the view uncast, so the view decides which concrete type to
                // read it as.
                mView.handlePendingTrialListResult(result);
            } else {
                mView.handleError(RequestCheckListLogic.class, result._responseCode, result._response);
            }
        }
    }

}
