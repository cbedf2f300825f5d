/*
 * Presenter for a media details screen that sends two requests built from the same
 * MediaDetailsParams type: a details fetch and a check. The check flag is set on the params before
 * each send, so one params object can be reused for both calls. Replies return through
 * handleReply, keyed by logic class name. RequestMediaDetailsLogic results are cast to ContentItem
 * and CheckMediaLogic results to CommonResponse.
 */
package com.dravator.ydrm.dao.presenter.main;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.main.CheckMediaLogic;
import com.dravator.ydrm.dao.logic.main.RequestMediaDetailsLogic;
import com.dravator.ydrm.dao.model.params.main.MediaDetailsParams;
import com.dravator.ydrm.dao.model.response.work.ContentItem;
import com.dravator.ydrm.dao.wrapper.main.MediaDetailsWrapper;

public class MediaNumberPresenter extends RequestPresenter implements MediaDetailsWrapper.Presenter {

    private MediaDetailsWrapper.View mView;


    public MediaNumberPresenter(Context context, MediaDetailsWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        this.mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T t) {
        // A tag for neither logic is ignored. The failure branch passes the logic class so the
        // view knows which of the two calls failed.
        if (RequestMediaDetailsLogic.class.getName().equals(tag)) {
            if (t._success) {
                mView.handleDetailsResult((ContentItem) t);
            } else {
                mView.handleError(RequestMediaDetailsLogic.class, t._responseCode, t._response);
            }
        } else if (CheckMediaLogic.class.getName().equals(tag)) {
            if (t._success) {
                mView.onCheckSuccess((CommonResponse) t);
            } else {
                mView.handleError(CheckMediaLogic.class, t._responseCode, t._response);
            }
        }
    }

    @Override
    public void requestDetails(MediaDetailsParams mediaDetailsParams) {
        Bundle bundle = new Bundle();
        // Clears the check flag, which checkManus may have set on the same object earlier. The
        // change is made in place, so the caller's object keeps the flag.
        mediaDetailsParams.setCheck(false);
        bundle.putParcelable("media_details", mediaDetailsParams);
        bundle.putString("request_logic", RequestMediaDetailsLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void checkManus(MediaDetailsParams params) {
        Bundle bundle = new Bundle();
        // Sets the flag on the caller's object in place and sends it under a different bundle key
        // than the details request.
        params.setCheck(true);
        bundle.putParcelable("check_media_details", params);
        bundle.putString("request_logic", CheckMediaLogic.class.getName());
        requestData(bundle);
    }
}
