/*
 * Sends reporter-plan, task-list, reporter-list and interview requests for one view, then routes
 * each reply back to it. Each public request method passes three things to the inherited request
 * method: its parameter object, a fixed string key and a logic class. Replies return through
 * handleReply, tagged with a logic name that is compared against those classes' fully qualified
 * names. A success is cast to the branch's response type and sent to the matching view handler. A
 * failure sends the logic class, response code and response body to handleError. start hands this
 * presenter to the view before calling the inherited onStart, and stop only calls onStop.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.DeleteTaskLogic;
import com.dravator.ydrm.dao.logic.work.RequestInterviewDeleteLogic;
import com.dravator.ydrm.dao.logic.work.RequestMyInterviewPlanListLogic;
import com.dravator.ydrm.dao.logic.work.RequestMyInterviewReceiveLogic;
import com.dravator.ydrm.dao.logic.work.RequestMyInterviewStateLogic;
import com.dravator.ydrm.dao.logic.work.RequestReporterListLogic;
import com.dravator.ydrm.dao.logic.work.RequestReporterPlansLogic;
import com.dravator.ydrm.dao.logic.work.RequestTaskListLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.DeleteTaskParams;
import com.dravator.ydrm.dao.model.params.work.InterviewDetailParams;
import com.dravator.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.dravator.ydrm.dao.model.params.work.InterviewStateParams;
import com.dravator.ydrm.dao.model.params.work.TaskListParams;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.model.response.work.ReporterPlansResponse;
import com.dravator.ydrm.dao.model.response.work.TaskListReponse;
import com.dravator.ydrm.dao.wrapper.work.ReporterTaskWrapper;

public class ReporterTaskPresenter extends RequestPresenter implements ReporterTaskWrapper.Presenter {

    /**
     * Receives every success and error callback; assigned once in the constructor and not replaced
     * anywhere in this class.
     */
    private ReporterTaskWrapper.View mView;

    public ReporterTaskPresenter(final Context context, ReporterTaskWrapper.View view) {
        super(context);
        mView = view;
    }

    /**
     * Compares logicName for exact equality with each logic class name in turn, so a reply whose
     * name matches no branch produces no callback at all. Example: a reply tagged with
     * RequestTaskListLogic's name and _success true reaches handleTaskList; with _success false it
     * reaches handleError(RequestTaskListLogic.class, code, body).
     */
    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        if (RequestReporterPlansLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // The cast requires the reply to be a ReporterPlansResponse; any other subtype
                // throws ClassCastException here instead of reaching the view.
                mView.handleReporterPlansList((ReporterPlansResponse) response);
            } else {
                mView.handleError(RequestReporterPlansLogic.class, response._responseCode, response._response);
            }
        } else if (RequestTaskListLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleTaskList((TaskListReponse) response);
            } else {
                mView.handleError(RequestTaskListLogic.class, response._responseCode, response._response);
            }
        } else if (RequestReporterListLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleReporterList((ReporterListBean) response);
            } else {
                mView.handleError(RequestReporterListLogic.class, response._responseCode, response._response);
            }
        } else if (RequestInterviewDeleteLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // The delete, state, receive and delete-task results are passed on uncast as the
                // generic response type.
                mView.handleDeleteInterview(response);
            } else {
                mView.handleError(RequestInterviewDeleteLogic.class, response._responseCode, response._response);
            }
        } else if (RequestMyInterviewPlanListLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // Reuses ReporterPlansResponse, so both plan lists reach the view in the same
                // response shape through different handlers.
                mView.handleMyInterviewPlanList((ReporterPlansResponse) response);
            } else {
                mView.handleError(RequestMyInterviewPlanListLogic.class, response._responseCode, response._response);
            }
        } else if (RequestMyInterviewStateLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleInterviewState(response);
            } else {
                mView.handleError(RequestMyInterviewStateLogic.class, response._responseCode, response._response);
            }
        } else if (RequestMyInterviewReceiveLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleInterviewReceive(response);
            } else {
                mView.handleError(RequestMyInterviewReceiveLogic.class, response._responseCode, response._response);
            }
        }else if (DeleteTaskLogic.class.getName().equals(logicName)){
            if (response._success) {
                mView.handleDeleteTask(response);
            } else {
                mView.handleError(DeleteTaskLogic.class, response._responseCode, response._response);
            }
        }
    }

    /**
     * The view gets its presenter reference before the inherited onStart runs with the stored
     * context.
     */
    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * Reporter plans and my-interview plans both take TaskListParams; only the key and logic class
     * differ, and the logic class is what handleReply tells their replies apart by.
     */
    @Override
    public void getReporterPlansList(TaskListParams param) {
        request(param,"reporter_plan",RequestReporterPlansLogic.class);
    }

    @Override
    public void getMyInterviewPlanList(TaskListParams param) {
        request(param,"my_interview",RequestMyInterviewPlanListLogic.class);
    }

    /**
     * Receive and state changes each use their own logic class, so their results arrive through
     * separate view handlers.
     */
    @Override
    public void changeInterviewReceive(InterviewReceiveParams param) {
        request(param,"my_interview_receive",RequestMyInterviewReceiveLogic.class);
    }

    @Override
    public void changeInterviewState(InterviewStateParams param) {
        request(param,"my_interview_state",RequestMyInterviewStateLogic.class);
    }

    @Override
    public void getTaskList(TaskListParams param) {
        request(param,"task_list",RequestTaskListLogic.class);
    }

    /**
     * Unlike the other requests here, this one takes the shared CommonParam type rather than a
     * work-specific parameter class.
     */
    @Override
    public void getReporterList(CommonParam param) {
        request(param,"reporter_list",RequestReporterListLogic.class);
    }

    @Override
    public void deleteInterview(InterviewDetailParams param) {
        request(param,"interview_delete", RequestInterviewDeleteLogic.class);
    }

    /**
     * Each request method pairs one key with one logic class, so adding a request means adding a
     * matching branch to handleReply or its reply is dropped.
     */
    @Override
    public void deleteTask(DeleteTaskParams params) {
        request(params,"delete_task", DeleteTaskLogic.class);
    }
}
