/*
 * Supplies RxJava transformers for view-driven requests: applySchedulers runs the source on an IO
 * thread, delivers results on the main thread and ties the stream to the view's lifecycle, while
 * the two bind methods add only the lifecycle binding. applySchedulers inherits the bind methods'
 * requirement that the view be a LifecycleProvider.
 */
package com.example.push.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.dravator.xinhuasdk.j.BaseView;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    private RxUtils(){}


    /**
     * 线程调度
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final BaseView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> observable) {
                // The source is subscribed on the IO scheduler, since the subscribeOn nearest the
                // source wins; observeOn then moves every emission, error and completion to the
                // main thread.
                return observable.subscribeOn(Schedulers.io())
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
                        .compose(RxUtils.<T>bindToLifecycle(view));
            }
        };
    }


    /**
     * 绑定生命周期 控制RxJava 关闭
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(BaseView view) {
        // Any view not of type LifecycleProvider is rejected with IllegalArgumentException, so only such
        // views may be passed.
        if(view instanceof LifecycleProvider){
            // Activities and fragments are bound to their own DESTROY constant. Any other LifecycleProvider
            // falls back to its plain bindToLifecycle.
            if(view instanceof Activity){
                // An activity's stream ends at its destroy event rather than at the event opposite
                // to the one current when it subscribed.
                return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
            }else if(view instanceof Fragment){
                return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
            }else{
                return ((LifecycleProvider) view).bindToLifecycle();
            }
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }

    /**
     * 绑定生命周期 控制RxJava 销毁
     */
    public static <T> LifecycleTransformer<T> bindToDestroy(BaseView view) {
        if(view instanceof LifecycleProvider){
            // Unlike bindToLifecycle, this uses the DESTROY constant from FragmentEvent for any view
            // that is not an activity.
            if(view instanceof Activity){
                return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
            }
            // Any non-activity provider is bound with FragmentEvent.DESTROY, so that provider's
            // event stream must emit this constant for the binding to end.
            return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }
}
