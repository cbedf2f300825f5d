/*
 * Builds RxJava transformers that subscribe to the source on the IO scheduler, deliver items on
 * the Android main thread, and end streams according to an RxLifecycle LifecycleProvider.
 * applySchedulers composes bindToLifecycle2 last, so the provider picks the ending event.
 * bindUntilDestroy ends the stream at the first destroy event instead. The class holds no state
 * and has only static members.
 */
package com.dravator.ydrm.common.util;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * The private constructor blocks instances, since every member is static.
     */
    private RxUtil() {

    }

    /**
     * 统一线程处理
     *
     * @param view view
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final Object view) {
        // The last step passes view to bindToLifecycle2. Any view that is not a LifecycleProvider makes
        // apply throw IllegalArgumentException.
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                // The subscribeOn nearest the source decides where the source is subscribed, here
                // IO. The later subscribeOn(mainThread) only moves the part of the subscription
                // above it, so the doOnSubscribe callback runs on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                            }
                        })
                        .compose(RxUtil.<T>bindToLifecycle2(view));
            }
        };
    }

    /**
     * 绑定Activity/Fragment的生命周期，直到销毁
     *
     * @return lifecycle transformer
     */
    public static <T> LifecycleTransformer<T> bindUntilDestroy(Object rxActivity) {
        // Only LifecycleProvider instances are accepted. Anything else, null included, throws.
        if (rxActivity instanceof LifecycleProvider)
            return RxLifecycle.bind(((LifecycleProvider<?>) rxActivity).lifecycle().filter(new Predicate<Object>() {
                @Override
                public boolean test(@NonNull Object event) throws Exception {
                    // Events are compared by identity against both enums, so the first destroy
                    // from either an activity or a fragment ends the stream.
                    return event == FragmentEvent.DESTROY || event == ActivityEvent.DESTROY;
                }
            }));
        else
            throw new IllegalArgumentException("view isn't activity or fragment");
    }

    /**
     * 绑定到生命周期
     *
     * @param view view
     * @return lifecycle
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle2(Object view) {
        // The raw cast drops the provider's event type, and the provider's own bindToLifecycle
        // picks the end event from its current state.
        if (view instanceof LifecycleProvider)
            return ((LifecycleProvider) view).bindToLifecycle();
        else
            throw new IllegalArgumentException("view isn't activity or fragment");
    }
}
