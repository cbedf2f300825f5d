/*
 * Wraps one version-update request: the constructor takes AppVersionParams out of the Bundle, and
 * invokeLogic submits a task whose call returns ApiFacade's fetchVersionUpdate result, typed as
 * VersionUpdateResult, to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.main.AppVersionParams;
import com.dravator.ydrm.dao.model.response.user.VersionUpdateResult;

public class AppVersionLogic extends BaseLogic {
	public AppVersionParams commonParam;
	protected AppVersionLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		// Bundle.getParcelable returns null when "app_update" is absent, and that null is passed
		// to fetchVersionUpdate unchanged.
		commonParam=params.getParcelable("app_update");
	}
	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<VersionUpdateResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				return api.fetchVersionUpdate(commonParam);
			}
		});
	}

}
