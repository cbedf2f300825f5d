/*
 * Fetches the list of all persons and gives it to its view. getAllPersonList sends the parameters
 * through the base request helper with RequestAllPersonListLogic. handleReply passes the reply
 * with that class's name as tag to the view's list callback or error callback. start and stop
 * connect the view and wrap the base onStart and onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestAllPersonListLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.wrapper.work.AllPersonWrapper;

public class AllPersonListPresenter extends RequestPresenter implements AllPersonWrapper.Presenter {

    private AllPersonWrapper.View mView;

    public AllPersonListPresenter(Context context, AllPersonWrapper.View view) {
        super(context);
        mView = view;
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
    protected <T extends BaseResponse> void handleReply(String tag, T result) {
        if (RequestAllPersonListLogic.class.getName().equals(tag)) {
            if (result._success) {
                // A successful reply must be a ReporterListBean, or the cast throws
                // ClassCastException.
                mView.handleAllPersonList((ReporterListBean) result);
            } else {
                mView.handleError(RequestAllPersonListLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void getAllPersonList(CommonParam param) {
        // The string "all_person" goes along with the request, but handleReply picks out replies
        // by the logic class name, not by this string.
        request(param, "all_person", RequestAllPersonListLogic.class);
    }


}
