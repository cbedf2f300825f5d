/*
 * Declares the contract for a manuscript list fragment: the presenter loads manuscript lists,
 * interview tasks and topic materials, changes an interview's state or receiving, and deletes a
 * topic material. Each of the six requests has one handler on View. The two interview changes both
 * report back as a BaseResponse, but through separate handlers.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.dravator.ydrm.dao.model.params.work.InterviewStateParams;
import com.dravator.ydrm.dao.model.params.work.ManuscriptListParams;
import com.dravator.ydrm.dao.model.params.work.TopicInterviewParams;
import com.dravator.ydrm.dao.model.params.work.TopicMaterialParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.dravator.ydrm.dao.model.response.work.SourceListResponse;
import com.dravator.ydrm.dao.model.response.work.TopicInterviewBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ManuscriptFragmentWrapper {

    interface View extends IBaseView<Presenter>{
        void handleListResult(ManuscriptListResponse response);

        void handleTaskListResult(TopicInterviewBean response);

        void handleMaterialList(SourceListResponse response);

        void handleInterviewState(BaseResponse response);

        void handleInterviewReceive(BaseResponse response);

        /**
         * Takes no argument, so the view is not told which material id was deleted.
         */
        void handleDeleteTopicMaterial();
    }

    interface Presenter extends IBasePresenter{
        void requestManuscriptListResult(ManuscriptListParams params);

        void requestInterviewTask(TopicInterviewParams topicInterviewParams);

        void requestMaterialList(TopicMaterialParams params);

        void changeInterviewState(InterviewStateParams params);

        void changeInterviewReceive(InterviewReceiveParams params);

        /**
         * Unlike the other requests here, takes a bare material id String rather than a params
         * object.
         */
        void deleteTopicMaterial(String materialId);
    }
}
