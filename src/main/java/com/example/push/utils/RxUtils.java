package com.example.push.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.dravator.xinhuasdk.j.BaseView;

import g.a.b0;
import g.a.f1.b;
import g.a.h0;
import g.a.u0.c_2;
import g.a.x0.a;
import g.a.x0.g_2;

public class RxUtils {

    private RxUtils(){}


    /**
     * 线程调度
     */
    public static <T> h0<T, T> applySchedulers(final BaseView view) {
        // Each call returns a new transformer. The view is captured here and bound only when apply
        // runs on a stream.
        return new h0<T, T>() {
            @Override
            public b0<T> apply(b0<T> observable) {
                return observable.c(b.b())
                        .g(new g_2<c_2>() {
                            @Override
                            public void accept(@g.a.t0.f_2 c_2 disposable) throws Exception {
                            }
                        })
                        .c(g.a.s0.d.a.a())
                        .a(g.a.s0.d.a.a())
                        .a(new a() {
                            @Override
                            public void run() {
                            }
                        })
                        .a(RxUtils.<T>bindToLifecycle(view));
            }
        };
    }


    /**
     * 绑定生命周期 控制RxJava 关闭
     */
    public static <T> e.n.a.c_2<T> bindToLifecycle(BaseView view) {
        // Any view not of type e.n.a.b is rejected with IllegalArgumentException, so only such
        // views may be passed.
        if(view instanceof e.n.a.b){
            // Activities and fragments are bound to their own DESTROY constant. Any other e.n.a.b
            // falls back to its plain bindToLifecycle.
            if(view instanceof Activity){
                return ((e.n.a.b) view).bindUntilEvent(e.n.a.f.a.DESTROY);
            }else if(view instanceof Fragment){
                return ((e.n.a.b) view).bindUntilEvent(e.n.a.f.c_2.DESTROY);
            }else{
                return ((e.n.a.b) view).bindToLifecycle();
            }
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }

    /**
     * 绑定生命周期 控制RxJava 销毁
     */
    public static <T> e.n.a.c_2<T> bindToDestroy(BaseView view) {
        if(view instanceof e.n.a.b){
            // Unlike bindToLifecycle, this always uses the DESTROY constant from e.n.a.f.c_2, even
            // when the view is an activity.
            return ((e.n.a.b) view).bindUntilEvent(e.n.a.f.c_2.DESTROY);
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }
}
