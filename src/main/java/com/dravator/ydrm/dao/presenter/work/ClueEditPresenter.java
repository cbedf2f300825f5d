/*
 * Drives the clue editing screen. Four methods send clue-info, attachment-upload,
 * attachment-delete and save requests through the inherited request helper, each tagged with its
 * own logic class. The reply comes back to handleReply, which matches the reply tag against those
 * class names. It then calls the matching success handler on the view, or calls handleError with
 * the same class so the view can tell which call failed. start gives the view this presenter
 * before the inherited start hook runs.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.util.Log;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestClueInfoLogic;
import com.dravator.ydrm.dao.logic.work.RequestDeleteClueAttachesLogic;
import com.dravator.ydrm.dao.logic.work.RequestSaveClueLogic;
import com.dravator.ydrm.dao.logic.work.UploadClueAttachesLogic;
import com.dravator.ydrm.dao.model.params.work.ClueDetailParams;
import com.dravator.ydrm.dao.model.params.work.DeleteClueAttackesParams;
import com.dravator.ydrm.dao.model.params.work.SaveClueParams;
import com.dravator.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.dravator.ydrm.dao.model.response.work.ClueAttachResponse;
import com.dravator.ydrm.dao.model.response.work.ClueDetailResponse;
import com.dravator.ydrm.dao.wrapper.work.ClueEditWrapper;

public class ClueEditPresenter extends RequestPresenter implements ClueEditWrapper.Presenter {

    /**
     * Set once in the constructor; every success and error callback from handleReply goes to this
     * view.
     */
    private ClueEditWrapper.View mView;

    public ClueEditPresenter(Context context, ClueEditWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String l, T response) {
        // A null reply is dropped without telling the view, so none of the branches below ever
        // sees null.
        if (response == null) {
            return;
        }
        // The tag l is compared with fully qualified class names, so it only matches when the
        // request was sent with that exact logic class; an unknown tag falls through every branch
        // and is ignored.
        if (RequestClueInfoLogic.class.getName().equals(l)) {
            if (response._success) {
                Log.e("Clue", response.toString());
                // The cast assumes the clue-info logic replies with a ClueDetailResponse; any
                // other type would throw ClassCastException here.
                mView.handleClueEditInfo((ClueDetailResponse) response);
            } else {
                mView.handleError(RequestClueInfoLogic.class, response._responseCode, response
                        ._response);
            }
        } else if (UploadClueAttachesLogic.class.getName().equals(l)) {
            if (response._success) {
                mView.handleUpLoadAttaches((ClueAttachResponse) response);
            } else {
                mView.handleError(UploadClueAttachesLogic.class, response._responseCode, response
                        ._response);
            }
        } else if (RequestDeleteClueAttachesLogic.class.getName().equals(l)) {
            if (response._success) {
                // Delete and save successes hand the view the base response uncast, so the view
                // only sees the common fields.
                mView.handleDeleteAttaches(response);
            } else {
                mView.handleError(RequestDeleteClueAttachesLogic.class, response._responseCode,
                        response._response);
            }
        } else if (RequestSaveClueLogic.class.getName().equals(l)) {
            if (response._success) {
                mView.handleSaveClueInfo(response);
            } else {
                mView.handleError(RequestSaveClueLogic.class, response._responseCode, response._response);
            }
        }
    }


    @Override
    public void start() {
        // The view gets its presenter reference before onStart, so it can already call back into
        // this presenter when the start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void requestClueEditInfo(ClueDetailParams params) {
        request(params, "clue_info", RequestClueInfoLogic.class);
    }

    @Override
    public void upLoadAttaches(UploadClueAttackesParams params) {
        request(params, "clue_upload_attaches", UploadClueAttachesLogic.class);
    }

    @Override
    public void deleteAttaches(DeleteClueAttackesParams params) {
        request(params, "clue_detail", RequestDeleteClueAttachesLogic.class);
    }

    @Override
    public void saveClueInfo(SaveClueParams params) {
        request(params, "clue_save", RequestSaveClueLogic.class);
    }
}
