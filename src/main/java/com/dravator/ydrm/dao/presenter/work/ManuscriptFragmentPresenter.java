/*
 * Serves a fragment that lists topic manuscripts, interview tasks and source materials, and lets
 * it accept interviews, change their state and delete materials. Most requests go through the base
 * class's request with a params object and a logic class. They come back through handleReply,
 * which dispatches on the logic name to a view handler on success or to handleError on failure.
 * deleteTopicMaterial instead calls MediaApi directly with RxJava: the call runs on the IO
 * scheduler, is observed on the Android main thread and is wrapped with a transformer from RxUtil.
 * Only a successful delete reaches the view; errors are only printed.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.common.util.RxUtil;
import com.dravator.ydrm.dao.api.MediaApi;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestManuscriptListLogic;
import com.dravator.ydrm.dao.logic.work.RequestMyInterviewReceiveLogic;
import com.dravator.ydrm.dao.logic.work.RequestMyInterviewStateLogic;
import com.dravator.ydrm.dao.logic.work.RequestTopicInterviewLogic;
import com.dravator.ydrm.dao.logic.work.RequestTopicMaterialLogic;
import com.dravator.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.dravator.ydrm.dao.model.params.work.InterviewStateParams;
import com.dravator.ydrm.dao.model.params.work.ManuscriptListParams;
import com.dravator.ydrm.dao.model.params.work.TopicDeleteParams;
import com.dravator.ydrm.dao.model.params.work.TopicInterviewParams;
import com.dravator.ydrm.dao.model.params.work.TopicMaterialParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.dravator.ydrm.dao.model.response.work.SourceListResponse;
import com.dravator.ydrm.dao.model.response.work.TopicInterviewBean;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ManuscriptFragmentPresenter extends RequestPresenter implements ManuscriptFragmentWrapper.Presenter {

    /**
     * This field is public, so code outside the class can read or replace the view that receives
     * the callbacks.
     */
    public ManuscriptFragmentWrapper.View mView;

    public ManuscriptFragmentPresenter(Context context, ManuscriptFragmentWrapper.View view) {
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
    public void deleteTopicMaterial(String  ids) {
        // ids is passed through as a single string; the params object turns it into the map handed
        // to deleteMedia.
        TopicDeleteParams params = new TopicDeleteParams();
        params.setIds(ids);
        // The call runs on the IO scheduler and its result is delivered on the main thread, so
        // handleDeleteTopicMaterial runs on the UI thread. The compose step wraps the stream with
        // the transformer that RxUtil.bindToLifecycle2 builds from the view.
        NetworkClient.getInstance().create(MediaApi.class).deleteMedia(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle2(mView))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {

                        // A null or unsuccessful response is dropped without telling the view, and
                        // even a successful delete passes no response data to the view.
                        if (response != null && response._success) {
                            mView.handleDeleteTopicMaterial();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only print a stack trace; the view is not notified.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logic, T response) {
        // logic must be non-null, because this first comparison calls equalsIgnoreCase on it. A
        // name that matches no branch is ignored.
        if (logic.equalsIgnoreCase(RequestManuscriptListLogic.class.getName())) {
            if (response != null && response._success) {
                mView.handleListResult((ManuscriptListResponse) response);
            } else {
                mView.handleError(RequestManuscriptListLogic.class, response._responseCode, response._response);
            }
        } else if (logic.equalsIgnoreCase(RequestTopicInterviewLogic.class.getName())) {
            if (response._success) {
                mView.handleTaskListResult((TopicInterviewBean) response);
            } else {
                mView.handleError(RequestTopicInterviewLogic.class, response._responseCode, response._response);
            }
        } else if (RequestMyInterviewReceiveLogic.class.getName().equals(logic)) {
            if (response._success) {
                // Receive and state-change replies are passed to the view as the plain
                // BaseResponse, without a cast.
                mView.handleInterviewReceive(response);
            } else {
                mView.handleError(RequestMyInterviewReceiveLogic.class, response._responseCode, response._response);
            }

        } else if (RequestMyInterviewStateLogic.class.getName().equals(logic)) {
            if (response._success) {
                mView.handleInterviewState(response);
            } else {
                mView.handleError(RequestMyInterviewStateLogic.class, response._responseCode, response._response);
            }
        } else if (RequestTopicMaterialLogic.class.getName().equals(logic)) {
            if (response._success) {
                mView.handleMaterialList((SourceListResponse) response);
            } else {
                mView.handleError(RequestTopicMaterialLogic.class, response._responseCode, response._response);
            }
        }

    }

    @Override
    public void requestManuscriptListResult(ManuscriptListParams params) {
        request(params, "topic_manuscript_list", RequestManuscriptListLogic.class);
    }

    @Override
    public void changeInterviewReceive(InterviewReceiveParams params) {
        request(params, "my_interview_receive", RequestMyInterviewReceiveLogic.class);
    }

    @Override
    public void changeInterviewState(InterviewStateParams params) {
        request(params, "my_interview_state", RequestMyInterviewStateLogic.class);
    }

    @Override
    public void requestMaterialList(TopicMaterialParams params) {
        // Unlike the other requests in this class, this one uses the request overload that takes
        // no string key.
        request(params, RequestTopicMaterialLogic.class);
    }

    @Override
    public void requestInterviewTask(TopicInterviewParams params) {
        // The reply is cast to TopicInterviewBean in handleReply, so this logic must answer with
        // that type.
        request(params, "topic_interview_list", RequestTopicInterviewLogic.class);
    }


}
