/*
 * Submits a password change: ModifyUserPassParams read under "modify_password" go to
 * ApiFacade.modifyPassword in a task typed CommonResponse, reported to defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.ModifyUserPassParams;

public class ModifyPassWordLogic extends BaseLogic {
	public ModifyUserPassParams params;
	protected ModifyPassWordLogic(Context context, Messenger messenger,
								  Bundle params) {
		super(context, messenger, params);
		// PreModifyPassWordLogic reads the same ModifyUserPassParams type under
		// "pre_modify_password", so the Bundle key alone selects which request gets the params.
		this.params=params.getParcelable("modify_password");
	}
	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<CommonResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				// The field, not the Bundle, is passed here.
				return api.modifyPassword(params);
			}
		});
	}
}
