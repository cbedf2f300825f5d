/*
 * Runs each ResultTask in a TaskList on its own new thread and delivers its result to that task's
 * own callback on the Android main thread. execute checks the list, submitAll submits the tasks in
 * list order, and submit tracks every subscription in a lazily created CompositeDisposable that
 * dispose cancels all at once. Tasks run concurrently, so callbacks from different tasks can
 * arrive in any order.
 */
package com.dravator.ydrm.common.task;

import com.dravator.ydrm.common.base.callback.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * 执行任务，并把结果交给任务自带的回调
 */
public class TaskExecutor<TRet> {

	public CompositeDisposable compositeDisposable;

	private void submitAll(final TaskList<TRet> taskQueue) {
		for(final ResultTask<TRet> task : taskQueue.getTasks()) {
			submit(task);
		}

	}

	public void execute(TaskList<TRet> taskQueue) {
		// A null or empty list starts nothing and creates no CompositeDisposable.
		if(taskQueue == null || taskQueue.getTasks().size() == 0)
			return;

		submitAll(taskQueue);
	}

	private void submit(final ResultTask<TRet> task) {
		if (compositeDisposable == null) {
			compositeDisposable = new CompositeDisposable();
		}
		// An exception thrown by call() is routed to onError, and a null result also ends in
		// onError with a NullPointerException, because RxJava 2 emitters reject null.
		Observable.create((ObservableOnSubscribe<TRet>) subscriber -> {
			subscriber.onNext((TRet) task.call());
			subscriber.onComplete();
		})
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<TRet>() {
					ResultCallback<TRet> callback = task.getCallback();
					Disposable disposable;

					@Override
					public void onSubscribe(Disposable d) {
						// Registering the subscription here lets dispose() cancel a running task;
						// once dispose has run, the same CompositeDisposable disposes anything
						// added to it later.
						compositeDisposable.add(d);
						disposable = d;
						// onStart runs on the thread that calls execute, before the task begins on
						// its new thread.
						callback.onStart();
					}

					@Override
					public void onNext(TRet value) {
						callback.onSuccess(value);
					}

					@Override
					public void onError(Throwable e) {
						callback.onError(e);
					}

					@Override
					public void onComplete() {
						callback.onComplete();
					}
				});
	}

	public void dispose() {
		if (compositeDisposable != null) {
			compositeDisposable.dispose();
		}
	}

	public static class TaskList<TRet> {
		private Collection<ResultTask<TRet>> tasks = Collections.synchronizedList(new ArrayList<ResultTask<TRet>>());

		public void add(ResultTask<TRet> task) {
			tasks.add(task);
		}

		public Collection<ResultTask<TRet>> getTasks() {
			return tasks;
		}
	}

}
