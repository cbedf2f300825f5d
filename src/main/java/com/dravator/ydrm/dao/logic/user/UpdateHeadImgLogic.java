/*
 * Uploads a new head image: UpdateHeadImgParams read from the Bundle go to
 * ApiFacade.updateHeadImage together with uploadProcessCallback, and the task is typed
 * UpdateHeadBean.
 */
package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.dravator.ydrm.dao.model.response.user.UpdateHeadBean;

public class UpdateHeadImgLogic extends BaseLogic {

	public UpdateHeadImgParams params;

	protected UpdateHeadImgLogic(Context context, Messenger messenger,
			Bundle params) {
		super(context, messenger, params);
		
		// The key is the class name "UpdateHeadImgLogic", not the params type name, so callers
		// must store the params under exactly this string.
		this.params = params.getParcelable("UpdateHeadImgLogic");
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<UpdateHeadBean>(defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				// Unlike its sibling requests, this call also passes uploadProcessCallback, which
				// this class does not declare, alongside the params field.
				return api.updateHeadImage(params, uploadProcessCallback);
			}
		});
	}
}
