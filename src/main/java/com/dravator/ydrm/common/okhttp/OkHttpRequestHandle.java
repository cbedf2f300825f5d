/*
 * Adapts an OkHttp Call to RequestHandle. cancel and isCanceled go straight to the call, while the
 * finished flag becomes true only through markFinished.
 */
package com.dravator.ydrm.common.okhttp;

import com.dravator.ydrm.common.request.RequestHandle;

import okhttp3.Call;

public class OkHttpRequestHandle extends RequestHandle {
    private Call call;
    private boolean finished;

    public OkHttpRequestHandle(Call call) {
        this.call = call;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public void cancel() {
        this.call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return this.call.isCanceled();
    }

    public void markFinished() {
        this.finished = true;
    }
}
