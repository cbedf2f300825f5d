/*
 * Fetches extended site info: the SiteIdParams taken from the Bundle go to
 * ApiFacade.fetchSiteExtendedInfo inside a task typed ContentExtendedInfoResponse and reported to
 * defaultCallBack.
 */
package com.dravator.ydrm.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;
import com.dravator.ydrm.dao.model.params.main.SiteIdParams;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;

public class ContentExtendedInfoLogic extends BaseLogic {
	public SiteIdParams commonParam;
	protected ContentExtendedInfoLogic(Context context, Messenger messenger, Bundle siteId) {
		super(context, messenger, siteId);
		// The Bundle argument named siteId is the whole parameter Bundle, with the params under
		// the generic "logic_param_key"; if the key is missing, commonParam stays null.
		commonParam=siteId.getParcelable("logic_param_key");
	}
	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<ContentExtendedInfoResponse>(
				defaultCallBack) {
			@Override
			public Object call() {
				ApiFacade api = ApiFacade.getInstance(context);
				return api.fetchSiteExtendedInfo(commonParam);
			}
		});
	}

}
