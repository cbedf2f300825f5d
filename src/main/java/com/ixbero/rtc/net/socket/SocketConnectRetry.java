/*
 * Implements the WsRetryStrategy used by OkWebSocket, made up of a reconnect scheduler that gives
 * up after three attempts and a periodic SESSION_KEEPING heartbeat. retryCount is shared between
 * retry, which schedules a delayed connect, and reset, which the socket calls on open.
 * heartbeatSubscriber holds the single running heartbeat timer.
 */
package com.ixbero.rtc.net.socket;

import android.text.TextUtils;

import com.ixbero.rtc.util.RtcLogTool;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * description: Socket 连接重连
 */
public class SocketConnectRetry implements WsRetryStrategy {

    /**
     * 已重连次数，达到3次时关闭连接
     */
    public int retryCount;

    /**
     * 心跳检测，5s一次
     */
    public static int HEART_BEAT_PERIOD = 5;

    /**
     * 重试周期，5s一次
     */
    public static int RETRY_PERIOD = 5;

    /**
     * Only one heartbeat timer is kept; replacing or disposing it is how the heartbeat stops.
     */
    private DisposableSubscriber<Long> heartbeatSubscriber;

    @Override
    public void reset() {
        retryCount = 0;
    }

    @Override
    public void retry(SocketHandler socketHandler, String socketUrl) {

        // The check runs before scheduling, so after three counted reconnects the next failure
        // closes the handler with 1001 instead of reconnecting. A reset from onOpen puts the count
        // back to zero.
        if (retryCount == 3 && socketHandler != null) {
            // 1001: going away
            socketHandler.close(1001, null);
            return;
        }

        // With a count of zero RxJava emits no values and completes after the initial delay, so
        // this acts as a one-shot timer: onComplete fires RETRY_PERIOD seconds later on RxJava's
        // computation scheduler.
        Flowable.intervalRange(0L, 0L, RETRY_PERIOD, RETRY_PERIOD, TimeUnit.SECONDS)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (socketHandler != null && !TextUtils.isEmpty(socketUrl)) {
                            socketHandler.connect(socketUrl);
                            // The count rises only when a connect was actually issued; for
                            // example, failures seen at counts 0, 1 and 2 produce three
                            // reconnects, each about 5 s after its failure.
                            retryCount++;
                        }
                    }
                });
    }

    @Override
    public void startHeartbeat(SocketHandler socketHandler) {
        // Disposing the previous timer first keeps repeated opens from stacking several
        // heartbeats.
        if (heartbeatSubscriber != null) {
            heartbeatSubscriber.dispose();
        }
        // interval first ticks after HEART_BEAT_PERIOD seconds, so the first keep-alive goes out 5
        // s after open and then every 5 s.
        heartbeatSubscriber = Flowable.interval(HEART_BEAT_PERIOD, TimeUnit.SECONDS)
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (socketHandler != null) {
                            socketHandler.sendEvent("SESSION_KEEPING");
                            RtcLogTool.log("heartbeat SESSION_KEEPING");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void closeHeartbeat() {
        if (heartbeatSubscriber != null) {
            heartbeatSubscriber.dispose();
        }
        RtcLogTool.log("heartbeat closeHeartbeat");
    }
}
