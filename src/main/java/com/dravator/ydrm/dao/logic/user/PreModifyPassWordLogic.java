/*
 * Lists accounts ahead of a password change: ModifyUserPassParams read under "pre_modify_password"
 * go to ApiFacade.modifyPasswordAccounts, and the task is typed UserAccountListBean.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;

public class PreModifyPassWordLogic extends BaseLogic {
	public ModifyUserPassParams params;
	protected PreModifyPassWordLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		// This shares the params type with ModifyPassWordLogic but not the key, so a Bundle built
		// for one request yields null here.
		this.params=params.getParcelable("pre_modify_password");
	}
	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<UserAccountListBean>(
				defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				// modifyPasswordAccounts' return value is the result handed to defaultCallBack.
				return api.modifyPasswordAccounts(params);
			}
		});
	}

}
