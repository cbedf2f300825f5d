/*
 * Runs the actions of the manuscript review flow and reports each outcome to one shared view.
 * checkManus, submitManus and unPublishManus each pack the parameters into a Bundle under their
 * key with a logic class name and call the base requestData. requestManusCheck instead goes
 * through the base request helper with CmsRefuseCheckLogic. handleReply matches the tag against
 * the four logic class names. Every success is cast to CommonResponse and sent to the same
 * handleSuccess, so the view cannot tell from that call which action succeeded. Only handleError
 * gets the logic class that failed.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.CmsRefuseCheckLogic;
import com.dravator.ydrm.dao.logic.work.ManusSubmitLogic;
import com.dravator.ydrm.dao.logic.work.ManusUnPublishLogic;
import com.dravator.ydrm.dao.logic.work.NewsMediaCheckLogic;
import com.dravator.ydrm.dao.model.params.work.CmsManusCheckParams;
import com.dravator.ydrm.dao.model.params.work.MaunsCheckParams;
import com.dravator.ydrm.dao.wrapper.work.CheckManusWrapper;

public class CheckManusPresenter extends RequestPresenter implements CheckManusWrapper.Presenter {

    private CheckManusWrapper.View mView;

    public CheckManusPresenter(Context context, CheckManusWrapper.View view) {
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
    public void checkManus(MaunsCheckParams param) {
        Bundle bundle = new Bundle();
        // The review action uses the key "check_manus", while submit and unpublish both use
        // "media_details".
        bundle.putParcelable("check_manus", param);
        bundle.putString("request_logic", NewsMediaCheckLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void submitManus(MaunsCheckParams mediaParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("media_details", mediaParams);
        bundle.putString("request_logic", ManusSubmitLogic.class.getName());
        // Submit and unpublish differ only in the logic class name; the parameter type and the key
        // are the same.
        requestData(bundle);
    }

    @Override
    public void unPublishManus(MaunsCheckParams mediaParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("media_details", mediaParams);
        bundle.putString("request_logic", ManusUnPublishLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T result) {
        if (NewsMediaCheckLogic.class.getName().equals(tag)) {
            if (result._success) {
                // All four branches cast to CommonResponse, so each of these logics must reply
                // with that type or the cast throws ClassCastException.
                mView.handleSuccess((CommonResponse) result);
            } else {
                mView.handleError(NewsMediaCheckLogic.class, result._responseCode, result._response);
            }
        } else if (ManusUnPublishLogic.class.getName().equals(tag)) {
            if (result._success) {
                mView.handleSuccess((CommonResponse) result);
            } else {
                mView.handleError(ManusUnPublishLogic.class, result._responseCode, result._response);
            }
        } else if (ManusSubmitLogic.class.getName().equals(tag)) {
            if (result._success) {
                mView.handleSuccess((CommonResponse) result);
            } else {
                mView.handleError(ManusSubmitLogic.class, result._responseCode, result._response);
            }
        } else if (CmsRefuseCheckLogic.class.getName().equals(tag)) {
            if (result._success) {
                mView.handleSuccess((CommonResponse) result);
            } else {
                mView.handleError(CmsRefuseCheckLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void requestManusCheck(CmsManusCheckParams param) {
        // The string "cms_refuse_check" goes with the request, but the reply is matched in
        // handleReply by CmsRefuseCheckLogic's class name.
        request(param, "cms_refuse_check", CmsRefuseCheckLogic.class);
    }
}
