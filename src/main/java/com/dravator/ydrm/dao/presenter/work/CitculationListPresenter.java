/*
 * Fetches the list of manuscripts in circulation and gives the result to its view.
 * getCirculationManusList packs the parameters under "circulation_list" with the name of
 * RequestCirculationListLogic into a Bundle and calls the base requestData. handleReply passes the
 * reply tagged with that class name to the view's result callback or to handleError. start gives
 * the view this presenter before the base onStart; stop calls onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestCirculationListLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.wrapper.work.CirculationWrapper;

public class CitculationListPresenter extends RequestPresenter implements CirculationWrapper.Presenter {

    private CirculationWrapper.View mView;

    public CitculationListPresenter(Context context, CirculationWrapper.View view) {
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
    public void getCirculationManusList(CommonParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("circulation_list", param);
        bundle.putString("request_logic", RequestCirculationListLogic.class.getName());
        // Replies come back through handleReply, and their tag is compared with this same class
        // name.
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T result) {
        if (RequestCirculationListLogic.class.getName().equals(tag)) {
            if (result._success) {
                // The result is passed uncast, as a BaseResponse.
                mView.handleCirculationManusListResult(result);
            } else {
                mView.handleError(RequestCirculationListLogic.class, result._responseCode, result._response);
            }
        }
    }
}
