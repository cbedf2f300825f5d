/*
 * Base class for a one-second countdown built on an RxJava intervalRange. Subclasses receive the
 * remaining seconds in onTick and are told in onFinish when the count ends. Both callbacks are
 * delivered on the Android main thread, and cancelCountdown stops delivery.
 */
package com.dravator.ydrm.user.auth;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class CountdownTask {

    private Disposable countdownDisposable;

    public void startCountdown(int second) {

        // Emits 1..second, so onTick gets second minus that value: for 60 it receives 59, 58, … 0,
        // then onFinish runs; the first tick comes at once because the initial delay is 0.
        countdownDisposable = Flowable.intervalRange(1, second, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Consumer<Long>) aLong -> onTick(second - aLong))

        .doOnComplete(() -> onFinish()).subscribe();
    }


    public void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            // Disposing before completion means onFinish is not called.
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }


    protected abstract void onTick(Long aLong);

    protected abstract void onFinish();

}
