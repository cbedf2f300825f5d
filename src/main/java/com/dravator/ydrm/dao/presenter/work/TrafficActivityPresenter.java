/*
 * Fetches the traffic list and hands the result to its view. Instead of the param-based request
 * helper, getTrarricList builds a Bundle holding only the logic class name under request_logic and
 * passes it to requestData. The reply returns to handleReply tagged with that same name. On
 * success it is cast to TrafficResponse; on failure it goes to handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.GetTrafficListLogic;
import com.dravator.ydrm.dao.model.response.work.TrafficResponse;
import com.dravator.ydrm.dao.wrapper.work.TrafficActivityWrapper;

public class TrafficActivityPresenter extends RequestPresenter implements TrafficActivityWrapper.Presenter {

    private TrafficActivityWrapper.View mView;

    public TrafficActivityPresenter(Context context, TrafficActivityWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getTrarricList() {
        // No request parameters are added; the logic class name is the only entry in the bundle.
        Bundle data = new Bundle();
        data.putString("request_logic", GetTrafficListLogic.class.getName());
        requestData(data);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // Tags other than the traffic logic name produce no view call.
        if (GetTrafficListLogic.class.getName().equals(tag)) {
            if (response._success) {
                mView.handleTrarricListResult((TrafficResponse) response);
            } else {
                mView.handleError(GetTrafficListLogic.class, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }
}
