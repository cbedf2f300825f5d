/*
 * Runs an ordered chain of Step transformations on one input in the background and reports the
 * final value through a ResultCallback on the Android main thread. StepList collects the steps,
 * and execute hands them to dispatch, which builds one RxJava map per step and subscribes once.
 */
package com.dravator.ydrm.common.base.callback.chain;

import com.dravator.ydrm.common.base.callback.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class StepExecutor {

	// 依次把每个Step作用在输入上，最终结果交给callback
	private <TRet> void dispatch(final StepList stepQueue, Object input, final ResultCallback<TRet> callback) {

		if (stepQueue == null) {
			return;
		}
		// Observable.just throws NullPointerException on a null input in RxJava 2, before any
		// callback runs.
		Observable observable = Observable.just(input);
		// Steps are chained in queue order, each receiving the previous step's output: with steps
		// s1, s2 and input x the emitted value is s2.apply(s1.apply(x)). A step that throws or
		// returns null ends the chain in onError.
		for (final Step step : stepQueue.getSteps()) {
			observable = observable.map(value -> {
				return step.apply(value);
			});
		}
		Observer<TRet> observer = new Observer<TRet>() {
			@Override
			public void onComplete() {
				callback.onComplete();
			}

			@Override
			public void onError(Throwable e) {
				callback.onError(e);
			}

			@Override
			public void onNext(TRet ret) {
				callback.onSuccess(ret);
			}

			@Override
			public void onSubscribe(Disposable d) {
				callback.onStart();
			}
		};
		// The steps run on the io scheduler and the later callbacks are delivered on the main
		// thread, while onStart runs on the thread that calls execute.
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);

	}

	public void execute(StepList steps, Object input, final ResultCallback callback) {

		if (steps == null) {
			return;
		}

		dispatch(steps, input, callback);
	}


	/**
	 * Builder-style holder in which addStep returns this so calls can be chained, and insertion
	 * order is the order of application.
	 */
	public static class StepList {
		private Queue<Step> steps = new ConcurrentLinkedQueue<Step>();

		public StepList addStep(Step step) {
			steps.add(step);
			return this;
		}

		public Queue<Step> getSteps() {
			return steps;
		}
	}
}
