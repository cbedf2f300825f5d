/*
 * Requests the remaining time for the work screen and hands the reply to its view. getResidueTime
 * sends the params through the inherited request helper with RequestResidueTimeLogic. handleReply
 * matches the tag to that class name. A successful reply is cast to ResidueTimeResponse; a failure
 * goes to handleError with the response code and raw response. start attaches this presenter to
 * the view before onStart.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.RequestResidueTimeLogic;
import com.dravator.ydrm.dao.model.params.work.ResidueParams;
import com.dravator.ydrm.dao.model.response.work.ResidueTimeResponse;
import com.dravator.ydrm.dao.wrapper.work.WorkFragmentWrapper;

public class WorkFragmentPresenter extends RequestPresenter implements WorkFragmentWrapper.Presenter {
	private WorkFragmentWrapper.View mView;

	public WorkFragmentPresenter(Context context, WorkFragmentWrapper.View view) {
		super(context);
		this.mView = view;
	}

	@Override
	protected <T extends BaseResponse> void handleReply(String tag, T response) {
        // Replies under any other tag are ignored.
        if (RequestResidueTimeLogic.class.getName().equals(tag)) {
            //获取剩余时间
            if (response._success) {
                mView.handleResidueTime((ResidueTimeResponse) response);
            } else {
                mView.handleError(RequestResidueTimeLogic.class, response._responseCode, response._response);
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

	@Override
	public void getResidueTime(ResidueParams requestParams) {
		// residue_time is the request key, but the reply is matched by logic class name, not by
		// this key.
		request(requestParams, "residue_time", RequestResidueTimeLogic.class);
	}
}
