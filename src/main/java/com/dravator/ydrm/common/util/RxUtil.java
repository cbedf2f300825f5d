package com.dravator.ydrm.common.util;

import g.a.f1.b;
import g.a.u0.c_2;
import g.a.x0.a;

public class RxUtil {

    private RxUtil() {

    }

    /**
     * 统一线程处理
     *
     * @param view view
     */
    public static <T> g.a.h0<T, T> applySchedulers(final Object view) {
        // The last step passes view to bindToLifecycle2. Any view that is not an e.n.a.b makes
        // apply throw IllegalArgumentException.
        return new g.a.h0<T, T>() {
            @Override
            public g.a.b0<T> apply(g.a.b0<T> upstream) {
                return upstream.c(b.b())
                        .g(new g.a.x0.g_2<c_2>() {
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
                        .a(RxUtil.<T>bindToLifecycle2(view));
            }
        };
    }

    /**
     * 绑定Activity/Fragment的生命周期，直到销毁
     *
     * @return lifecycle transformer
     */
    public static <T> e.n.a.c_2<T> bindUntilDestroy(Object rxActivity) {
        // Only e.n.a.b instances are accepted. Anything else, null included, throws.
        if (rxActivity instanceof e.n.a.b)
            return ((e.n.a.b) rxActivity).bindUntilEvent(e.n.a.f.c_2.DESTROY);
        else
            throw new IllegalArgumentException("view isn't activity or fragment");
    }

    /**
     * 绑定到生命周期
     *
     * @param view view
     * @return lifecycle
     */
    public static <T> e.n.a.c_2<T> bindToLifecycle2(Object view) {
        // Same rule as bindUntilDestroy, but uses bindToLifecycle instead of a fixed DESTROY
        // event.
        if (view instanceof e.n.a.b)
            return ((e.n.a.b) view).bindToLifecycle();
        else
            throw new IllegalArgumentException("view isn't activity or fragment");
    }
}
