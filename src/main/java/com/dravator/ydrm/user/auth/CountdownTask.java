package com.dravator.ydrm.user.auth;

import g.a.f1.b;
import g.a.l_2;
import g.a.s0.d.a;
import g.a.u0.c_2;
import g.a.x0.g_2;

import java.util.concurrent.TimeUnit;

public abstract class CountdownTask {

    private c_2 countdownDisposable;

    public void startCountdown(int second) {

        // onTick gets second minus the emitted value, e.g. second 60 and value 1 give 59.
        countdownDisposable = l_2.a(1, second, 0, 1, TimeUnit.SECONDS)
                .c(b.b())
                .a(a.a())
                .f((g_2<Long>) aLong -> onTick(second - aLong))

        .d(() -> onFinish()).K();
    }


    public void cancelCountdown() {
        // Nulled after disposing, so a repeated cancel does nothing.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }


    protected abstract void onTick(Long aLong);

    protected abstract void onFinish();

}
