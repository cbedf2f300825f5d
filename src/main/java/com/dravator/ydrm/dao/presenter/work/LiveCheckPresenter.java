/*
 * Before a live stream, asks whether the user may go live, and cuts an ongoing live stream off
 * when asked. checkCanLive and cutOffLive each put their params and a logic class name into a
 * Bundle for requestData. handleReply routes the reply by tag to handleCheckCanLive or
 * HandleCutOffLive, or to handleError when _success is false. start and stop pair the view
 * registration with onStart and onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.CheckCanLiveLogic;
import com.dravator.ydrm.dao.logic.work.CutOffLiveLogic;
import com.dravator.ydrm.dao.model.params.work.CheckCanLiveParams;
import com.dravator.ydrm.dao.model.params.work.CutOffLiveParams;
import com.dravator.ydrm.dao.model.response.work.CanLiveResponse;
import com.dravator.ydrm.dao.wrapper.work.LivePushWrapper;

public class LiveCheckPresenter extends RequestPresenter implements LivePushWrapper.Presenter{

    private LivePushWrapper.View mView ;

    public LiveCheckPresenter(Context context, LivePushWrapper.View view) {
        super(context);

        mView = view ;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // A successful check is cast to CanLiveResponse. Any tag other than the two logic classes
        // is ignored.
        if( CheckCanLiveLogic.class.getName().equals(tag) ) {
            if( response._success )
                mView.handleCheckCanLive((CanLiveResponse)response);
            else
                mView.handleError(CheckCanLiveLogic.class, response._responseCode, response._response);
        } else if( CutOffLiveLogic.class.getName().equals(tag) ) {
            // A successful cut-off is cast to CommonResponse before HandleCutOffLive receives it.
            if( response._success )
                mView.HandleCutOffLive((CommonResponse) response);
            else
                mView.handleError(CutOffLiveLogic.class, response._responseCode, response._response);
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
    public void checkCanLive(CheckCanLiveParams adapter) {
        Bundle param = new Bundle();
        // The parameter named adapter is the CheckCanLiveParams itself; it is stored under
        // "live_check".
        param.putParcelable("live_check", adapter);
        param.putString("request_logic", CheckCanLiveLogic.class.getName());

        requestData(param);
    }

    @Override
    public void cutOffLive(CutOffLiveParams adapter) {
        Bundle param = new Bundle();
        // Cut-off params go under "live_cut_off" next to the CutOffLiveLogic class name.
        param.putParcelable("live_cut_off", adapter);
        param.putString("request_logic", CutOffLiveLogic.class.getName());

        requestData(param);
    }
}
