/*
 * Sends a verification code by passing SendVerifyCodeParams read under "send_verify_code" to
 * ApiFacade.sendVerifyCode in a task typed CommonResponse.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.SendVerifyCodeParams;

public class SendVerifyCodeLogic extends BaseLogic {
	public SendVerifyCodeParams params;

	protected SendVerifyCodeLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		// A missing "send_verify_code" entry stores null, which is then passed to sendVerifyCode.
		this.params = params.getParcelable("send_verify_code");
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				// ApiFacade is looked up with context when call runs, not when the logic is built.
				return api.sendVerifyCode(params);
			}
		});
	}

}
