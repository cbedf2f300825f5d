/*
 * Loads the reporter list. getReporterList packs the CommonParam into a Bundle with the
 * RequestReporterListLogic class name and hands it to the inherited requestData. When handleReply
 * matches that class name, it casts a successful reply to ReporterListBean for the view, or sends
 * the response code and raw response to handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestReporterListLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.work.ReporterWrapper;

public class ReporterListPresenter extends RequestPresenter implements ReporterWrapper.Presenter {

    private ReporterWrapper.View mView;

    public ReporterListPresenter(Context context, ReporterWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {

        if (RequestReporterListLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleReporterList((ReporterListBean) response);
            } else {
                mView.handleError(RequestReporterListLogic.class, response._responseCode, response._response);
            }
        }

    }

    /**
     * 获取记者列表
     * @param param param
     */
    @Override
    public void getReporterList(CommonParam param) {
        Bundle bundle = new Bundle();
        // The param goes under "reporter_list" and the class name under "request_logic", the same
        // two-entry Bundle layout PublishNewsPresenter uses.
        bundle.putParcelable("reporter_list" , param);
        bundle.putString("request_logic" , RequestReporterListLogic.class.getName());
        requestData(bundle);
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
