/*
 * Starts a password change: StartModifyUserPassParams read under "start_modify_password" go to
 * ApiFacade.startModifyPassword in a task typed CommonResponse that reports to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.StartModifyUserPassParams;

public class StartModifyPassWordLogic extends BaseLogic {
	public StartModifyUserPassParams params;

	protected StartModifyPassWordLogic(Context context, Messenger messenger,
			Bundle params) {
		super(context, messenger, params);
		// The this. prefix is needed because params here is the Bundle; an absent key leaves the
		// field null.
		this.params = params.getParcelable("start_modify_password");
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				// The params field is passed unchanged, and the call result is returned without
				// inspection.
				return api.startModifyPassword(params);
			}
		});
	}
}
