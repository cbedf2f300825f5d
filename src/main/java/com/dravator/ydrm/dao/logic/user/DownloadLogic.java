package com.dravator.ydrm.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.api3.ApiFacade;

/**
 * Reports the boolean from downloadFile as BaseResponse._success, passing
 * downloadProcessCallback along with the two strings.
 */
public class DownloadLogic extends BaseLogic {

	public String filePath;
	public String url;

	public DownloadLogic(Context context, Messenger messenger, Bundle bundle) {
		super(context, messenger, bundle);
		// The explicit null default means a missing key yields null for either field, and both are
		// handed to downloadFile as is.
		filePath = bundle.getString("download_file_path", null);
		url = bundle.getString("download_url", null);
	}

	@Override
	public void invokeLogic() {
		fireConcurrenceTask(new ResultTask<BaseResponse>(defaultCallBack) {
			@Override
			public Object call() {
				BaseResponse response = new BaseResponse();
				ApiFacade api = ApiFacade.getInstance(context);
				boolean b = api.downloadFile(filePath, url,downloadProcessCallback);
				// Only _success is set; the response carries no other data from the call.
				response._success = b;
				return response;
			}
		});
	}
}
