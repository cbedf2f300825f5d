/*
 * Loads a page of work items straight from WorkApi with RxJava rather than the inherited request
 * helpers. handleReply therefore stays empty, and results reach the view only through
 * handleWorkList. The call runs on the io scheduler and its callbacks on the Android main thread.
 * The stream is also composed with a lifecycle binding built from the view.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.common.util.RxUtil;
import com.dravator.ydrm.dao.api.WorkApi;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.model.params.work.WorkListParams;
import com.dravator.ydrm.dao.model.response.work.WorkListResponse;
import com.dravator.ydrm.dao.wrapper.work.WorkListWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WorkListPresenter extends RequestPresenter implements WorkListWrapper.Presenter {
	public WorkListWrapper.View mView;

	public WorkListPresenter(Context context, WorkListWrapper.View view) {
		super(context);
		this.mView = view;
	}

	@Override
	protected <T extends BaseResponse> void handleReply(String tag, T response) {

	}

	/**
	 * type 0 picks getMyWorkPage; any other value, such as 1 or -1, picks getArrangedWorkPage.
	 * Both calls get the same params map.
	 */
	@Override
	public void getWorkList(WorkListParams workListParams, final int type) {
		(type == 0
				? NetworkClient.getInstance().create(WorkApi.class).getMyWorkPage(workListParams.getMap())
				: NetworkClient.getInstance().create(WorkApi.class).getArrangedWorkPage(workListParams.getMap()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxUtil.bindToLifecycle2(mView))
				.subscribe(new Observer<WorkListResponse>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(WorkListResponse values) {
						mView.handleWorkList(values);
					}

					// A failed request prints the stack trace and calls handleWorkList with null,
					// so the view receives null rather than a response whenever the load fails.
					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						mView.handleWorkList(null);
					}

					@Override
					public void onComplete() {
					}
				});
	}

	@Override
	public void start() {
		mView.setPresenter(this);
		onStart(context);
	}

	@Override
	public void stop() {
		this.onStop(context);
	}
}
