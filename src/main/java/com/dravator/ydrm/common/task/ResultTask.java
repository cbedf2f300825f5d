/*
 * Pairs a Task with the ResultCallback that TaskExecutor notifies, leaving call() to subclasses.
 */
package com.dravator.ydrm.common.task;

import com.dravator.ydrm.common.base.callback.ResultCallback;

public abstract class ResultTask<TRet> implements Task {

	private ResultCallback<TRet> mCallBack;

	/**
	 * The callback must be non-null when the task runs through TaskExecutor, which invokes it
	 * without a check.
	 */
	public ResultTask(ResultCallback<TRet> callback) {
		mCallBack = callback;
	}

	public ResultCallback<TRet> getCallback() {
		return mCallBack;
	}
}
