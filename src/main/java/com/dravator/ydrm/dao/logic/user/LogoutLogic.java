/*
 * Logs the user out by passing LogoutParams read under "user_logout" to ApiFacade.logout inside a
 * task typed CommonResponse.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.LogoutParams;

public class LogoutLogic extends BaseLogic {

	public LogoutParams params;

	protected LogoutLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);

		// this.params targets the field, because the constructor argument is also named params; a
		// missing key leaves the field null.
		this.params = params.getParcelable("user_logout");
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				// logout's result becomes the task's result, delivered through defaultCallBack.
				return api.logout(params);
			}
		});
	}
}
