/*
 * Loads a clue's details and deletes clues, and reports both to one view. requestClueDetail packs
 * its parameters into a Bundle for the base requestData. requestClueDetailReal and deleteClue go
 * through the base request helper instead. handleReply separates detail replies from delete
 * replies by comparing the tag with RequestClueDetailLogic and RequestDeleteClueLogic. Success
 * goes to handleClueDetail or handleDeleteCule, and failure goes to handleError with the class
 * that failed.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestClueDetailLogic;
import com.dravator.ydrm.dao.logic.work.RequestDeleteClueLogic;
import com.dravator.ydrm.dao.model.params.work.ClueDetailDeleteParams;
import com.dravator.ydrm.dao.model.params.work.ClueDetailParams;
import com.dravator.ydrm.dao.model.response.work.ClueDetailResponse;
import com.dravator.ydrm.dao.wrapper.work.ClueDetailWrapper;

public class ClueDetailPresenter extends RequestPresenter implements ClueDetailWrapper.Presenter {

    private ClueDetailWrapper.View mView;

    public ClueDetailPresenter(Context context, ClueDetailWrapper.View view) {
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
        if (RequestClueDetailLogic.class.getName().equals(tag)) {
            if (result._success) {
                // A successful detail reply must be a ClueDetailResponse, or the cast throws
                // ClassCastException.
                mView.handleClueDetail((ClueDetailResponse) result);
            } else {
                mView.handleError(RequestClueDetailLogic.class, result._responseCode, result._response);
            }
        }else  if (RequestDeleteClueLogic.class.getName().equals(tag)) {
            if (result._success) {
                // The delete result is passed uncast, as a BaseResponse.
                mView.handleDeleteCule(result);
            } else {
                mView.handleError(RequestDeleteClueLogic.class, result._responseCode, result._response);
            }
        }
    }

    @Override
    public void requestClueDetail(ClueDetailParams param) {

        // This path builds the Bundle by hand, with the same key that requestClueDetailReal passes
        // to the request helper.
        Bundle bundle = new Bundle();
        bundle.putParcelable("clue_detail_params", param);
        bundle.putString("request_logic", RequestClueDetailLogic.class.getName());
        requestData(bundle);
    }

    public void requestClueDetailReal(ClueDetailParams param) {
        // Both detail methods run RequestClueDetailLogic, so their replies go to the same branch
        // in handleReply.
        request(param, "clue_detail_params",RequestClueDetailLogic.class);
    }

    @Override
    public void deleteClue(ClueDetailDeleteParams param) {
        // The key "clue_delete_params" goes with the request; the reply is matched by
        // RequestDeleteClueLogic's class name.
        request(param, "clue_delete_params",RequestDeleteClueLogic.class);
    }
}
