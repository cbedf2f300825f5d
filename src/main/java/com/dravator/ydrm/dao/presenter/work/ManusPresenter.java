/*
 * Loads the department list for a view and reports the outcome back to it. getDeparts builds a
 * Bundle naming ManusDepartLogic and passes it to the base class's requestData, and the reply
 * comes back through handleReply, which gives the view a DepartmentResponse or reports the error.
 * start links the view to this presenter before running the base start hook, and stop runs the
 * base stop hook.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.ManusDepartLogic;
import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;
import com.dravator.ydrm.dao.wrapper.work.ManusDepartmentWrapper;

public class ManusPresenter extends RequestPresenter implements ManusDepartmentWrapper.Presenter {
    private ManusDepartmentWrapper.View mView;

    public ManusPresenter(Context context, ManusDepartmentWrapper.View view) {
        super(context);
        mView = view;

    }

    @Override
    public void getDeparts() {
        // Only the logic class name goes into the bundle; no parameters are sent with this
        // request.
        Bundle bundle=new Bundle();
        bundle.putString("request_logic", ManusDepartLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected  <T extends BaseResponse> void  handleReply(String logic, T response) {
        // Null replies are dropped without telling the view. The logic name is never checked, so
        // any non-null reply is treated as the department result and cast to DepartmentResponse.
        if (response==null)
            return;
        if (response._success)
        {
            mView.handleDeparts((DepartmentResponse)response);
        }else
        {
            mView.handleError(ManusDepartLogic.class,response._responseCode, response._response);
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
}
