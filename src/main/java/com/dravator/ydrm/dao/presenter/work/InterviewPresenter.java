/*
 * Serves the interview screen, which can fetch, delete, finish and save an interview, change its
 * receive state, publish files, upload material and update a plan detail. Each action method
 * starts one request. Most use request(params, key, logic); updatePlanDetail uses the two-argument
 * overload, and publishFiles builds its own Bundle. handleReply routes each reply by matching its
 * tag against the same logic class names, so routing depends on the tag alone, not on the order in
 * which requests were made. start and stop wrap onStart and onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.UploadPhotoLogic;
import com.dravator.ydrm.dao.logic.work.PublishFilesLogic;
import com.dravator.ydrm.dao.logic.work.RequestInterviewDeleteLogic;
import com.dravator.ydrm.dao.logic.work.RequestInterviewDetailLogic;
import com.dravator.ydrm.dao.logic.work.RequestInterviewFinishLogic;
import com.dravator.ydrm.dao.logic.work.RequestInterviewSaveLogic;
import com.dravator.ydrm.dao.logic.work.RequestMyInterviewReceiveLogic;
import com.dravator.ydrm.dao.logic.work.UpdatePlanDetailLogic;
import com.dravator.ydrm.dao.model.params.work.FilesParams;
import com.dravator.ydrm.dao.model.params.work.InterviewDetailParams;
import com.dravator.ydrm.dao.model.params.work.InterviewFinishParams;
import com.dravator.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.dravator.ydrm.dao.model.params.work.InterviewSaveParams;
import com.dravator.ydrm.dao.model.params.work.UploadManusMaterialParams;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.model.response.work.InterviewDetailReponse;
import com.dravator.ydrm.dao.model.response.work.UploadFileResponse;
import com.dravator.ydrm.dao.model.response.work.UploadMatarialResponse;
import com.dravator.ydrm.dao.wrapper.work.InterviewWrapper;

public class InterviewPresenter extends RequestPresenter implements InterviewWrapper.Presenter{

    private InterviewWrapper.View mView ;

    public InterviewPresenter(Context context, InterviewWrapper.View view) {
        super(context);
        mView = view ;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
            // Every branch works the same way: on success it calls the matching view method, and
            // on failure it calls handleError with that branch's logic class. Detail, publish,
            // upload and plan replies are cast to their response types; delete, finish, save and
            // receive replies are passed on as BaseResponse. A tag that matches none of the eight
            // classes is ignored.
            if (RequestInterviewDetailLogic.class.getName().equals(tag) ) {
                if( response._success )
                    mView.handleInterviewDetail( (InterviewDetailReponse)response);
                else {
                    // The detail branch alone may report status in place of _responseCode. For
                    // example, status 506 with _responseCode 0 passes 506 to the view, while
                    // status 500 with _responseCode 401 passes 401.
                    int code = response.status == 506 ? response.status : response._responseCode ;
                    mView.handleError(RequestInterviewDetailLogic.class, code, response._response);
                }
            } else if (RequestInterviewDeleteLogic.class.getName().equals(tag) ) {
                if( response._success )
                    mView.handleDeleteInterview( response );
                else {
                    mView.handleError(RequestInterviewDeleteLogic.class, response._responseCode, response._response);
                }
            } else if (RequestInterviewFinishLogic.class.getName().equals(tag) ) {
                if( response._success )
                    mView.handleFinishInterview( response );
                else {
                    mView.handleError(RequestInterviewFinishLogic.class, response._responseCode, response._response);
                }
            } else if (RequestInterviewSaveLogic.class.getName().equals(tag) ) {
                if( response._success )
                    mView.handleSaveInterview( response );
                else {
                    mView.handleError(RequestInterviewSaveLogic.class, response._responseCode, response._response);
                }
            }  else if (RequestMyInterviewReceiveLogic.class.getName().equals(tag) ) {
                if( response._success )
                    mView.handleInterviewReceive( response );
                else {
                    mView.handleError(RequestMyInterviewReceiveLogic.class, response._responseCode, response._response);
                }
            } else if (PublishFilesLogic.class.getName().equals(tag) ) {
                // Publish replies are cast to UploadFileResponse and delivered through
                // handleUploadProcess.
                if( response._success )
                    mView.handleUploadProcess( (UploadFileResponse)response );
                else {
                    mView.handleError(PublishFilesLogic.class, response._responseCode, response._response);
                }
            } else if( UploadPhotoLogic.class.getName().equals(tag) ) {
                // UploadPhotoLogic comes from the im package; its successful replies here are cast
                // to UploadMatarialResponse for the material handler.
                if( response._success )
                    mView.handleUploadMaterial((UploadMatarialResponse)response);
                else
                    mView.handleError(UploadPhotoLogic.class, response._responseCode, response._response);
            } else if( UpdatePlanDetailLogic.class.getName().equals(tag) ) {
                if( response._success )
                    mView.handlePlanDetail((CommonResponse) response);
                else
                    mView.handleError(UpdatePlanDetailLogic.class, response._responseCode, response._response);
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
    public void getInterviewDetail(InterviewDetailParams params) {
        // The key string names the params entry that request passes on; delete reuses
        // InterviewDetailParams with its own key, "interview_delete".
        request(params, "interview_detail", RequestInterviewDetailLogic.class);
    }

    @Override
    public void deleteInterview(InterviewDetailParams params) {
        request(params, "interview_delete", RequestInterviewDeleteLogic.class);
    }

    @Override
    public void finishInterview(InterviewFinishParams params) {
        request(params, "interview_finish", RequestInterviewFinishLogic.class);
    }

    @Override
    public void saveInterview(InterviewSaveParams params) {
        request(params, "interview_save", RequestInterviewSaveLogic.class);
    }

    @Override
    public void changeInterviewReceive(InterviewReceiveParams params) {
        request(params, "my_interview_receive", RequestMyInterviewReceiveLogic.class);
    }

    @Override
    public void publishFiles(FilesParams params) {
        // Here the Bundle is built by hand, with the params under "publish_files", rather than
        // through the request helper.
        Bundle bundle = new Bundle();
        bundle.putParcelable("publish_files", params);
        bundle.putString( "request_logic", PublishFilesLogic.class.getName() );
        requestData(bundle);
    }

    @Override
    public void uploadMaterial(UploadPhotoParams params) {
        request(params, "upload_photo_material", UploadPhotoLogic.class);
    }

    @Override
    public void updatePlanDetail(UploadManusMaterialParams params) {
        // No key string is given, so this call depends on how the two-argument request overload
        // stores the params.
        request(params, UpdatePlanDetailLogic.class);
    }
}
