/*
 * Requests the reporter list for caller-supplied MapParams and passes the result or the error to
 * the view. requestReporterList packs the params and the GetReporterListLogic class name into a
 * Bundle for requestData. handleReply then acts only on a reply whose tag equals that class name
 * and casts a success to ReporterListBean.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.GetReporterListLogic;
import com.dravator.ydrm.dao.model.params.work.MapParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.work.ReportListWrapper;

public class GetReportListPresenter extends RequestPresenter implements ReportListWrapper.Presenter {

    private ReportListWrapper.View mView ;

    public GetReportListPresenter(Context context, ReportListWrapper.View view) {
        super(context);
        mView = view ;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // Replies carrying any other tag are ignored.
        if( GetReporterListLogic.class.getName().equals(tag) ) {
            if( response._success )
                mView.handleList((ReporterListBean) response);
            else
                mView.handleError(GetReporterListLogic.class, response._responseCode, response._response);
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
    public void requestReporterList(MapParams param) {
        Bundle bundle = new Bundle();
        // The params go under "reporter_list", the same key GivebackPersonPresenter uses for its
        // own params type.
        bundle.putParcelable("reporter_list", param);
        bundle.putString("request_logic", GetReporterListLogic.class.getName());
        requestData(bundle);
    }
}
