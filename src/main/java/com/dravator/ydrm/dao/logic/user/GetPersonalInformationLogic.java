/*
 * Fetches the user's personal information: GetPersonalInformationParams read from the Bundle go to
 * ApiFacade.fetchPersonalInformation in a task typed UserInfoBean that reports to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;

public class GetPersonalInformationLogic extends BaseLogic {

	public GetPersonalInformationParams params;
	
	protected GetPersonalInformationLogic(Context context,
			Messenger messenger, Bundle params) {
		super (context, messenger, params);
		
		// The key here is the params class's simple name, not a snake_case key like most sibling
		// requests, so callers must store the params under exactly "GetPersonalInformationParams".
		this.params = params.getParcelable("GetPersonalInformationParams");
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<UserInfoBean>(defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				// params is the field in this scope, possibly null if the key was missing.
				return api.fetchPersonalInformation(params);
			}
		});

	}
}
