package com.dravator.ydrm.common.task;

import com.dravator.ydrm.common.base.callback.ResultCallback;

import g.a.b0;
import g.a.e0;
import g.a.i0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * 执行任务，并把结果交给任务自带的回调
 */
public class TaskExecutor<TRet> {

	/**
	 * Created on the first submit and stays null until a task runs, which dispose() allows for.
	 */
	public g.a.u0.b compositeDisposable;

	private void submitAll(final TaskList<TRet> taskQueue) {
		for(final ResultTask<TRet> task : taskQueue.getTasks()) {
			submit(task);
		}

	}

	public void execute(TaskList<TRet> taskQueue) {
		// A null or empty list submits nothing and invokes no callback.
		if(taskQueue == null || taskQueue.getTasks().size() == 0)
			return;

		submitAll(taskQueue);
	}

	/**
	 * Each task gets its own subscription, so callbacks from different tasks have no ordering
	 * between them.
	 */
	private void submit(final ResultTask<TRet> task) {
		if (compositeDisposable == null) {
			compositeDisposable = new g.a.u0.b();
		}
		b0.a((e0<TRet>) subscriber -> {
			subscriber.onNext((TRet) task.call());
			subscriber.onComplete();
		})
				.c(g.a.f1.b.c())
				.a(g.a.s0.d.a.a())
				.a(new i0<TRet>() {
					// The task's callback must be non-null, because onStart is called on it
					// without a check.
					ResultCallback<TRet> callback = task.getCallback();
					g.a.u0.c_2 disposable;

					@Override
					public void onSubscribe(g.a.u0.c_2 d) {
						compositeDisposable.b(d);
						disposable = d;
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
		/**
		 * Synchronized so that tasks can be added from several threads.
		 */
		private Collection<ResultTask<TRet>> tasks = Collections.synchronizedList(new ArrayList<ResultTask<TRet>>());

		public void add(ResultTask<TRet> task) {
			tasks.add(task);
		}

		public Collection<ResultTask<TRet>> getTasks() {
			return tasks;
		}
	}

}
