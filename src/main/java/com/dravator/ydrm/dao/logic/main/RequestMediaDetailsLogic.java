/*
 * Loads one media item's details: MediaDetailsParams read under "media_details" go to
 * ApiFacade.loadMediaDetail, and the task is typed ContentItem for defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.main.MediaDetailsParams;
import com.dravator.ydrm.dao.model.response.work.ContentItem;

public class RequestMediaDetailsLogic extends BaseLogic {
	public MediaDetailsParams commonParam;
	protected RequestMediaDetailsLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		commonParam=params.getParcelable("media_details");
	}
	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<ContentItem>(
				defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				// ApiFacade.getInstance(context) runs each time call runs, not once in the
				// constructor, and its result is returned without any check.
				return api.loadMediaDetail(commonParam);
			}
		});
	}

}
