/*
 * Backs a CMS transfer-for-review screen with three requests: submit the review transfer, fetch
 * the check-person list, and fetch the common check-person list. Each request is tagged with its
 * logic class. handleReply compares the returned tag with those class names and sends a success to
 * the matching view handler. A failure goes to handleError with the same class, so the view can
 * tell which of the three calls failed.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.CmsReviewLogic;
import com.dravator.ydrm.dao.logic.work.GetCmsCheckListLogic;
import com.dravator.ydrm.dao.logic.work.GetCmsCommonCheckListLogic;
import com.dravator.ydrm.dao.model.params.work.CmsCheckPersonParams;
import com.dravator.ydrm.dao.model.params.work.CmsReviewParams;
import com.dravator.ydrm.dao.model.response.work.CmsCheckListResponse;
import com.dravator.ydrm.dao.model.response.work.CmsCommonCheckListResponse;
import com.dravator.ydrm.dao.wrapper.work.CmsTransferTrialWrapper;

public class CmsTransferTrialPresenter extends RequestPresenter implements CmsTransferTrialWrapper
        .Presenter{

    private CmsTransferTrialWrapper.View mView;

    public CmsTransferTrialPresenter(Context context, CmsTransferTrialWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String l, T response) {
        // Branch order does not matter because each tag equals exactly one class name; an
        // unmatched tag does nothing.
        if (CmsReviewLogic.class.getName().equals(l)) {
            if (response._success) {
                // A review success goes to the view uncast, as a plain BaseResponse.
                mView.handleMTransferTrial(response);
            } else {
                mView.handleError(CmsReviewLogic.class, response._responseCode, response._response);
            }
        } else if (GetCmsCheckListLogic.class.getName().equals(l)) {
            if (response._success) {
                // Each list branch casts to the response type its logic produces; a mismatch
                // throws ClassCastException.
                mView.handleCheckPerson((CmsCheckListResponse) response);
            } else {
                mView.handleError(GetCmsCheckListLogic.class, response._responseCode, response
                        ._response);
            }
        } else if (GetCmsCommonCheckListLogic.class.getName().equals(l)) {
            if (response._success) {
                mView.handleCommonCheckPerson((CmsCommonCheckListResponse) response);
            } else {
                mView.handleError(GetCmsCommonCheckListLogic.class, response._responseCode, response
                        ._response);
            }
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
    public void requestTransferTrial(CmsReviewParams params) {
        request(params, "cms_review", CmsReviewLogic.class);
    }

    @Override
    public void requestCheckPerson(CmsCheckPersonParams params) {
        // Both check-person requests take the same params type; only the key and the logic class
        // differ, and the logic class is what keeps their replies apart in handleReply.
        request(params, "cms_check_list", GetCmsCheckListLogic.class);
    }

    @Override
    public void requestCommonCheckPerson(CmsCheckPersonParams params) {
        request(params, "cms_common_check_list", GetCmsCommonCheckListLogic.class);
    }
}
