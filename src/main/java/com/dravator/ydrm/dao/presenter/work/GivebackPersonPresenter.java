/*
 * Fetches the list of people for a give-back and shows it in the view. giveBackPerson builds a
 * Bundle holding the params and the GivebackPersonListLogic class name and passes it to
 * requestData. handleReply reacts only to a reply whose tag equals that class name. start and stop
 * call onStart and onStop on the base class around the view registration.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.GivebackPersonListLogic;
import com.dravator.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.work.GivebackPersonWrapper;

public class GivebackPersonPresenter extends RequestPresenter implements GivebackPersonWrapper.Presenter {

    private GivebackPersonWrapper.View mView ;

    public GivebackPersonPresenter(Context context, GivebackPersonWrapper.View view) {
        super(context);
        mView = view ;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // A successful reply is cast to ReporterListBean, the same response type the reporter list
        // uses. A failure goes to handleError with the logic class, code and text.
        if (GivebackPersonListLogic.class.getName().equals(tag) ) {
            if( response._success )
                mView.handleGiveBackPerson((ReporterListBean)response);
            else
                mView.handleError(GivebackPersonListLogic.class, response._responseCode, response._response);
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

    @Override
    public void giveBackPerson(GiveBackPersonParams param) {
        Bundle bundle = new Bundle();
        // The params are stored under "reporter_list" even though this is a give-back request, so
        // the logic that reads them must use that key.
        bundle.putParcelable("reporter_list", param);
        bundle.putString("request_logic", GivebackPersonListLogic.class.getName());
        requestData(bundle);
    }
}
