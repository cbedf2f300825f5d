/*
 * Saves a new live stream setup and returns the saved details to the view. saveLive puts the
 * params under "live_save" with the LiveSaveLogic class name and passes the Bundle to requestData.
 * handleReply handles only that tag. start and stop wrap onStart and onStop around the view
 * registration.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.LiveSaveLogic;
import com.dravator.ydrm.dao.model.params.work.SaveLiveParams;
import com.dravator.ydrm.dao.model.response.work.LiveDetailResponse;
import com.dravator.ydrm.dao.wrapper.work.LiveCreateWrapper;

public class LiveCreatePresenter extends RequestPresenter implements LiveCreateWrapper.Presenter{

    private LiveCreateWrapper.View mView ;

    public LiveCreatePresenter(Context context, LiveCreateWrapper.View view) {
        super(context);

        mView = view ;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // A successful save is cast to LiveDetailResponse, the same type the live detail screen
        // receives. A failure goes to handleError.
        if( LiveSaveLogic.class.getName().equals(tag) ) {
            if( response._success )
                mView.handleSaveLive((LiveDetailResponse)response);
            else
                mView.handleError(LiveSaveLogic.class, response._responseCode, response._response);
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
    public void saveLive(SaveLiveParams adapter) {
        Bundle param = new Bundle();
        // The params are stored under "live_save"; the logic named under "request_logic" must read
        // that key.
        param.putParcelable("live_save", adapter);
        param.putString("request_logic", LiveSaveLogic.class.getName());

        requestData(param);
    }
}
