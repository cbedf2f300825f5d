/*
 * Loads the details of one live stream for the view. getLiveDetail puts the params under
 * "live_detail" with the LiveDetailLogic class name and calls requestData. handleReply acts only
 * on a reply with that tag, casting a success to LiveDetailResponse. start registers the presenter
 * with the view and calls onStart, and stop calls onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.LiveDetailLogic;
import com.dravator.ydrm.dao.logic.work.LiveUploadLogic;
import com.dravator.ydrm.dao.model.params.work.LiveDetailParams;
import com.dravator.ydrm.dao.model.response.work.LiveDetailResponse;
import com.dravator.ydrm.dao.wrapper.work.LiveDetailWrapper;

public class LiveDetailPresenter extends RequestPresenter implements LiveDetailWrapper.Presenter{

    private LiveDetailWrapper.View mView ;

    public LiveDetailPresenter(Context context, LiveDetailWrapper.View view) {
        super(context);

        mView = view ;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // Replies with any other tag are ignored; a reply with _success false goes to handleError
        // with its code and text.
        if( LiveDetailLogic.class.getName().equals(tag) ) {
            if( response._success )
                mView.handleDetailData( (LiveDetailResponse)response);
            else
                mView.handleError(LiveUploadLogic.class, response._responseCode, response._response);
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
    public void getLiveDetail(LiveDetailParams adapter) {
        Bundle param = new Bundle();
        // The parameter named adapter is the LiveDetailParams, stored under "live_detail".
        param.putParcelable("live_detail", adapter);
        param.putString("request_logic", LiveDetailLogic.class.getName());
        requestData(param);
    }
}
