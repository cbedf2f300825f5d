/*
 * Loads the department list by handing the base class's requestData a Bundle that names
 * GetDepartsLogic, then delivers the reply to the view. start registers this presenter with the
 * view and calls onStart, and stop calls onStop. The reply arrives later in handleReply.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.GetDepartsLogic;
import com.dravator.ydrm.dao.logic.work.ManusDepartLogic;
import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;
import com.dravator.ydrm.dao.wrapper.work.GetDepartsWrapper;

public class GetDepartsPresenter extends RequestPresenter implements GetDepartsWrapper.Presenter {

    private GetDepartsWrapper.View mView ;

    public GetDepartsPresenter(Context context, GetDepartsWrapper.View view) {
        super(context);
        mView = view ;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // Null replies are dropped. The tag is not checked, so any non-null successful reply this
        // presenter receives is cast to DepartmentResponse.
        if( response == null)
            return ;
        if (response._success) {
            mView.handleDeparts((DepartmentResponse) response);
        } else
            mView.handleError(ManusDepartLogic.class, response._responseCode, response._response);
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
    public void getDeparts() {
        Bundle bundle = new Bundle();
        // The "request_logic" entry carries the fully qualified class name of the logic to run; no
        // other parameters are sent.
        bundle.putString("request_logic", GetDepartsLogic.class.getName());
        requestData(bundle);
    }
}
