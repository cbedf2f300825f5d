/*
 * Loads the clue type list for a clue list screen. requestClueTypes sends the request tagged with
 * the clue-types logic class. handleReply routes the reply to the view's type handler, or to
 * handleError, only when the tag matches that class name.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestClueTypesLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.ClueTypesResponse;
import com.dravator.ydrm.dao.wrapper.work.ClueListWrapper;

public class ClueListPresenter extends RequestPresenter implements ClueListWrapper.Presenter {
    private ClueListWrapper.View mView;
    public ClueListPresenter(Context context, ClueListWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String l, T response) {
        // This is the only tag handled; replies tagged with any other class name are ignored.
        if (RequestClueTypesLogic.class.getName().equals(l)) {
            if (response._success) {
                // The cast expects a ClueTypesResponse from this logic.
                mView.handleClueTypesResponse((ClueTypesResponse) response);
            } else {
                mView.handleError(RequestClueTypesLogic.class, response._responseCode, response
                        ._response);
            }
        }
    }

    @Override
    public void requestClueTypes(CommonParam params) {
        request(params, "clue_types_params", RequestClueTypesLogic.class);
    }

    @Override
    public void start() {
        // The view is given this presenter before the inherited start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
