/*
 * Bound service that runs request logic on its own foreground-priority HandlerThread. onCreate
 * builds the thread, its handler and the Messenger whose binder onBind returns; messages with what
 * 129 reach dispatchRequest, which builds the BaseLogic subclass named in the request Bundle by
 * reflection and either runs it or cancels a running one. Messages pass through one looper, so
 * they are handled one at a time and a long invokeLogic delays those queued behind it.
 */
package com.dravator.ydrm.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 业务代理Service
 */
public class LogicService extends Service {

    private final String threadName = LogicService.class.getName();

    private Looper looper;

    private ServiceHandler handler;

    // Messenger是个以客户端通信桥为基础的跨进程通信框架
    private Messenger messenger;

    // The logic running each request, keyed by the request Bundle a cancel request sends again;
    // both are held weakly, so a finished request's entry goes with it.
    private final Map<Bundle, WeakReference<BaseLogic>> runningLogics = new WeakHashMap<>();

    /**
     * 业务处理消息回调器
     */
    private final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Messenger replyTo = msg.replyTo;
            switch (msg.what) {
                case 129:
                    dispatchRequest(replyTo, msg.getData());
                    break;
                // Other what values fall to Handler's default handling, which does nothing.
                default:
                    super.handleMessage(msg);
                    break;
            }
        }

    }

    /**
     * 分发请求
     *
     * @param message message
     * @param block   block
     */
    public void dispatchRequest(Messenger message, Bundle block) {
        try {
            // Sets the app's class loader so Parcelables in the Bundle can be unpacked, which
            // getCommonParams and the logics rely on.
            block.setClassLoader(getClass().getClassLoader());

            // 获取请求的业务逻辑名，并通过反射获取实例
            String logicClazz = block.getString("request_logic");
            // The class needs a (Context, Messenger, Bundle) constructor; a missing
            // "request_logic" key, an unknown class or a non-BaseLogic type throws and ends in the
            // catch below, so no reply is sent.
            Constructor<?> construct = Class.forName(logicClazz).getDeclaredConstructor(
                    new Class<?>[]{Context.class, Messenger.class, Bundle.class});
            // Lets protected constructors, like BaseLogic's, be called from here.
            construct.setAccessible(true);
            BaseLogic requestLogic = (BaseLogic) construct
                    .newInstance(new Object[]{this, message, block});
            if (null == requestLogic) {
                return;
            }

            // A cancel request calls cancelTask on the logic that runs the same request, not on
            // the new instance built for it.
            if (block.getBoolean("is_cancel_request")) {
                //取消请求
                WeakReference<BaseLogic> running = runningLogics.remove(block);
                BaseLogic runningLogic = null == running ? null : running.get();
                if (null != runningLogic) {
                    runningLogic.cancelTask();
                }
            } else {
                //执行业务
                runningLogics.put(block, new WeakReference<>(requestLogic));
                requestLogic.invokeLogic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onRebind(Intent intent) {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind when clients bind again.
        return true;
    }

    @Override
    public void onCreate() {
        HandlerThread thread = new HandlerThread(threadName,
                Process.THREAD_PRIORITY_FOREGROUND);
        thread.start();

        looper = thread.getLooper();
        handler = new ServiceHandler(looper);
        messenger = new Messenger(handler);
    }

    @Override
    public int onStartCommand(Intent intent, int mask, int startID) {
        // obtainMessage leaves what at 0, so this message carries only the start id and the
        // handler ignores it.
        Message msg = handler.obtainMessage();
        msg.arg1 = startID;
        handler.sendMessage(msg);

        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
    }

}
