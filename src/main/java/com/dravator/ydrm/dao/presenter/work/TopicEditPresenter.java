/*
 * Runs the save and department-list requests for a topic edit screen and hands each reply to its
 * view. It works like the new-activity topic presenter but has no topic-detail request. Replies
 * are routed by comparing the tag with each logic class name. Successes go to the typed callbacks,
 * and failures go to handleError with the code and raw response.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestTopicSaveLogic;
import com.dravator.ydrm.dao.logic.work.RequestWorkDeptLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.TopicSaveParams;
import com.dravator.ydrm.dao.model.response.work.WorkDeptReponse;
import com.dravator.ydrm.dao.wrapper.work.TopicEditWrapper;

public class TopicEditPresenter extends RequestPresenter implements TopicEditWrapper.Presenter {
	private TopicEditWrapper.View mView;

	public TopicEditPresenter(Context context, TopicEditWrapper.View view) {
		super(context);
		this.mView = view;
	}

	/**
	 * Any other tag is ignored. The department reply is cast to WorkDeptReponse, while the save
	 * reply reaches the view as the base type.
	 */
	@Override
	protected <T extends BaseResponse> void handleReply(String tag, T response) {
		if (RequestTopicSaveLogic.class.getName().equals(tag)) {
			if (response._success) {
				mView.handleSaveTopic(response);
			} else {
				mView.handleError(RequestTopicSaveLogic.class, response._responseCode, response._response);
			}
		} else if (RequestWorkDeptLogic.class.getName().equals(tag)) {
			if (response._success) {
				mView.handleWorkDept((WorkDeptReponse) response);
			} else {
				mView.handleError(RequestWorkDeptLogic.class, response._responseCode, response._response);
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
		this.onStop(context);
	}

	/**
	 * Uses the same key strings and logic classes as the other topic edit presenter.
	 */
	@Override
	public void saveTopic(TopicSaveParams requestParams) {
		request(requestParams, "topic_save", RequestTopicSaveLogic.class);
	}

	@Override
	public void getWorkDept(CommonParam requestParams) {
		request(requestParams, "work_dept", RequestWorkDeptLogic.class);
	}
}
