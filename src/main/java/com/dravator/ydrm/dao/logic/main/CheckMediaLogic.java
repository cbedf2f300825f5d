/*
 * Submits media details through ApiFacade.submitMediaDetails in a task typed CommonResponse whose
 * result goes to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.main.MediaDetailsParams;

public class CheckMediaLogic extends BaseLogic {
	public MediaDetailsParams commonParam;
	protected CheckMediaLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		// The key "check_media_details" is not the "media_details" key RequestMediaDetailsLogic
		// reads, so callers must store the same params type under this key for this request.
		commonParam=params.getParcelable("check_media_details");
	}
	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<CommonResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				return api.submitMediaDetails(commonParam);
			}
		});
	}

}
