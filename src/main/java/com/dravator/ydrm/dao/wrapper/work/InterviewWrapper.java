/*
 * Declares the contract between an interview screen and its presenter, with eight void request
 * methods on Presenter and eight handle methods on View. Seven requests line up with a handler of
 * a matching name, such as saveInterview and handleSaveInterview, each with its own parameter and
 * response types.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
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
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface InterviewWrapper {

    interface View extends IBaseView<Presenter>{
        void handleInterviewDetail(InterviewDetailReponse interviewDetailReponse);

        void handleInterviewReceive(BaseResponse baseResponse);

        void handleSaveInterview(BaseResponse baseResponse);

        void handleDeleteInterview(BaseResponse baseResponse);

        void handleFinishInterview(BaseResponse baseResponse);

        void handleUploadMaterial(UploadMatarialResponse response);

        /**
         * Receives a whole UploadFileResponse rather than byte counts, unlike the same-named
         * method in PhotoMaterialWrapper and PublishNewsWrapper.
         */
        void handleUploadProcess(UploadFileResponse uploadFileResponse);

        void handlePlanDetail(CommonResponse response);
    }

    interface Presenter extends IBasePresenter{
        void publishFiles(FilesParams params);

        /**
         * Shares InterviewDetailParams with deleteInterview, so one parameter type serves both
         * fetching and deleting an interview.
         */
        void getInterviewDetail(InterviewDetailParams params);

        void changeInterviewReceive(InterviewReceiveParams params);

        void saveInterview(InterviewSaveParams params);

        void deleteInterview(InterviewDetailParams params);

        void finishInterview(InterviewFinishParams params);

        /**
         * Takes the same UploadPhotoParams as PhotoMaterialWrapper.uploadMaterial, but its handler
         * here receives an UploadMatarialResponse instead of a BaseResponse.
         */
        void uploadMaterial(UploadPhotoParams params);

        void updatePlanDetail(UploadManusMaterialParams params);
    }
}
