/*
 * Sends GiveBackParams through the base class's request helper, with the key "giveback_manus" and
 * GiveBackManusLogic, then reports success or failure to the view. start registers the presenter
 * with the view before calling onStart, and stop calls onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.GiveBackManusLogic;
import com.dravator.ydrm.dao.model.params.work.GiveBackParams;
import com.dravator.ydrm.dao.wrapper.work.GiveBackWrapper;

public class GiveBackManusPresenter extends RequestPresenter implements GiveBackWrapper.Presenter {

    private GiveBackWrapper.View mView ;

    public GiveBackManusPresenter(Context context, GiveBackWrapper.View view) {
        super(context);
        mView = view ;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // Only replies tagged with GiveBackManusLogic's class name are handled. A success passes
        // the BaseResponse itself to the view, with no cast.
        if (GiveBackManusLogic.class.getName().equals(tag)) {
            if( response._success )
                mView.handleGiveback(response);
            else
                mView.handleError(GiveBackManusLogic.class, response._responseCode, response._response);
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
    public void giveBackManus(GiveBackParams params) {
        // This uses the three-argument request helper, which takes the params, their key and the
        // logic class in one call, rather than building a Bundle.
        request(params, "giveback_manus", GiveBackManusLogic.class);
    }
}
