/*
 * Loads the manuscripts that match the given relation parameters and passes them to its view.
 * requestManus sends the parameters through the base request helper with
 * RequestRelationManusListLogic. handleReply later sends the reply tagged with that class name to
 * the view's success or error callback. start links the view to this presenter before the base
 * onStart; stop calls the base onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestRelationManusListLogic;
import com.dravator.ydrm.dao.model.params.work.RelationMaunsParams;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;
import com.dravator.ydrm.dao.wrapper.work.AddManusWrapper;

public class AddMnausPresenter extends RequestPresenter implements AddManusWrapper.Presenter {
    private AddManusWrapper.View mView;
    private String type;

    public AddMnausPresenter(Context context, AddManusWrapper.View view) {
        super(context);
        mView = view;
    }


    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T result) {
        // Tags are compared with the logic class's full name, so a reply with any other tag does
        // nothing here.
        if (RequestRelationManusListLogic.class.getName().equals(tag)) {
            if (result._success) {
                // The cast expects a successful reply to be a ManusListReponse; any other type
                // throws ClassCastException.
                mView.handleMansuResult((ManusListReponse) result);
            } else {
                mView.handleError(RequestRelationManusListLogic.class, result._responseCode, result._response);
            }
        }
    }


    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void requestManus(RelationMaunsParams param) {
        request(param, RequestRelationManusListLogic.class);
    }


}
