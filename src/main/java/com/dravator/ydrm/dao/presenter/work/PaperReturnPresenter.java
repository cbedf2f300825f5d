/*
 * Fetches a paper-return list for one date. requestPagerList wraps the date string in a
 * PaperReturnParam and sends it tagged with RequestPaperReturnLogic. When handleReply sees that
 * class name, it gives a successful reply to the view as a PaperReturnResponse, or passes the code
 * and raw response to handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestPaperReturnLogic;
import com.dravator.ydrm.dao.model.params.work.PaperReturnParam;
import com.dravator.ydrm.dao.model.response.work.PaperReturnResponse;
import com.dravator.ydrm.dao.wrapper.work.PaperReturnWrapper;

public class PaperReturnPresenter extends RequestPresenter implements PaperReturnWrapper.Presenter {

    private PaperReturnWrapper.View mView;

    public PaperReturnPresenter(Context context, PaperReturnWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {

        if (RequestPaperReturnLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handlePaperList((PaperReturnResponse) response);
            } else {
                mView.handleError(RequestPaperReturnLogic.class, response._responseCode, response._response);
            }
        }

    }

    @Override
    public void requestPagerList(String date) {
        PaperReturnParam param = new PaperReturnParam();
        // The date string is set exactly as given, with no format check here.
        param.setDate(date);
        request(param, "pager_return", RequestPaperReturnLogic.class);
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
