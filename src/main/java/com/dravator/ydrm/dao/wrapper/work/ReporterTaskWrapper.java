/*
 * Defines the contract between a reporter task screen and its presenter. The presenter exposes
 * requests for task lists, reporters and interview plans, and for receiving, changing the state of
 * and deleting interviews and tasks. The view has one handler per request, named to match it. List
 * queries arrive as typed response beans, while the four changes arrive as a plain BaseResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.DeleteTaskParams;
import com.dravator.ydrm.dao.model.params.work.InterviewDetailParams;
import com.dravator.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.dravator.ydrm.dao.model.params.work.InterviewStateParams;
import com.dravator.ydrm.dao.model.params.work.TaskListParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.model.response.work.ReporterPlansResponse;
import com.dravator.ydrm.dao.model.response.work.TaskListReponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 记者任务
 */
public interface ReporterTaskWrapper {

    interface View extends IBaseView<Presenter> {

        void handleTaskList(TaskListReponse datas);

        void handleReporterList(ReporterListBean datas);

        void handleReporterPlansList(ReporterPlansResponse datas);

        /**
         * Shares ReporterPlansResponse with handleReporterPlansList but is a separate callback, so
         * the view can tell the personal plan list from the general one.
         */
        void handleMyInterviewPlanList(ReporterPlansResponse datas);

        void handleInterviewReceive(BaseResponse bean);

        void handleInterviewState(BaseResponse bean);

        void handleDeleteInterview(BaseResponse bean);

        void handleDeleteTask(BaseResponse bean);
    }

    interface Presenter extends IBasePresenter {

        void getTaskList(TaskListParams param);

        void getReporterList(CommonParam param);

        /**
         * Both plan queries reuse TaskListParams, the same filter type as getTaskList.
         */
        void getReporterPlansList(TaskListParams param);

        void getMyInterviewPlanList(TaskListParams param);

        void changeInterviewReceive(InterviewReceiveParams param);

        void changeInterviewState(InterviewStateParams param);

        void deleteInterview(InterviewDetailParams param);

        void deleteTask(DeleteTaskParams param);
    }

}
