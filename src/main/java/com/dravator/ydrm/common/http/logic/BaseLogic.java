/*
 * Base for request logic run by the service: a subclass gets the caller's Messenger and the
 * request Bundle, and its invokeLogic does the work through an ordered step queue or a concurrent
 * task queue. Results and progress are written into that same Bundle and sent back through the
 * Messenger, with Message.what 130 for results, 134 for download progress and 135 for upload
 * progress.
 */
package com.dravator.ydrm.common.http.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;

import com.dravator.ydrm.common.base.callback.ResultCallback;
import com.dravator.ydrm.common.base.callback.chain.StepExecutor;
import com.dravator.ydrm.common.task.ResultTask;
import com.dravator.ydrm.common.task.TaskExecutor;
import com.dravator.ydrm.common.request.RequestFactory;

/**
 * Logic的抽象封装
 */
public abstract class BaseLogic {
    // 业务队列，默认提供串形操作队列
    protected StepExecutor mOrderQueue;

    // 业务队列，并行操作队列
    protected TaskExecutor mConcurrenceQueue;

    // 消息发送器
    protected Messenger replyTo;

    //默认业务执行成功回调
    protected RequestCallback2 defaultCallBack;

    /**
     * Default callback that turns a task outcome into a reply; it is an inner class so it can
     * write into the enclosing param and reply through replyTo.
     */
    public class RequestCallback2<T> implements ResultCallback<T> {

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T s) {
            // The cast requires T to be Parcelable; any other result type throws
            // ClassCastException here.
            param.putParcelable("ret", (Parcelable) s);
            replyRequest(replyTo, param);
        }

        @Override
        public void onError(Throwable e) {
            // The Throwable is not sent; the reply is the request Bundle without a new "ret"
            // entry.
            replyRequest(replyTo, param);
        }

        @Override
        public void onComplete() {
        }
    }

    protected Bundle param;

    public Context context;


    /**
     * The unchecked generic return lets the caller pick the type, so a wrong type fails at the
     * call site; a missing key gives null.
     */
    protected <T> T getCommonParams() {
        return param.getParcelable("logic_param_key");
    }

    protected BaseLogic(Context mContext, Messenger message, Bundle block) {
        mOrderQueue = new StepExecutor();
        mConcurrenceQueue = new TaskExecutor<>();
        this.context = mContext;
        this.replyTo = message;
        this.param = block;

        defaultCallBack = new RequestCallback2<>();
    }

    /**
     * Only the concurrent queue is disposed; ordered steps already handed to mOrderQueue are not
     * touched.
     */
    public void cancelTask() {
        if (null != mConcurrenceQueue) {
            mConcurrenceQueue.dispose();
        }
    }

    protected <T> void fireConcurrenceTask(ResultTask<T> task) {
        if (null != mConcurrenceQueue) {
            TaskExecutor.TaskList<T> taskList = new TaskExecutor.TaskList<>();
            taskList.add(task);
            mConcurrenceQueue.execute(taskList);
        }
    }

    protected void fireOrderActionQueue(StepExecutor.StepList steps,
                                        Object what, ResultCallback<Boolean> onCompleted) {
        if (null != mOrderQueue) {
            mOrderQueue.execute(steps, what, onCompleted);
        }
    }

    /**
     * Each event overwrites the same three keys in the shared request Bundle, so each message
     * carries only the latest values.
     */
    public RequestFactory.DownloadBuilder.DownloadProgressListener downloadProcessCallback = new RequestFactory.DownloadBuilder.DownloadProgressListener() {
        @Override
        public void onProgress(long currentSize, long totalSize, boolean result) {
            param.putLong("download_currentSize", currentSize);
            param.putLong("download_totalSize", totalSize);
            param.putBoolean("download_result", result);
            replyDownloadProcess(replyTo, param);
        }
    };

    public RequestFactory.MultipartBuilder.UploadProgressListener uploadProcessCallback = new RequestFactory.MultipartBuilder.UploadProgressListener() {
        @Override
        public void onProgress(long currentSize, long totalSize, boolean result) {
            param.putLong("upload_currentSize", currentSize);
            param.putLong("upload_totalSize", totalSize);
            param.putBoolean("upload_result", result);
            replyUploadProcess(replyTo, param);
        }
    };

    /**
     * Only RemoteException is caught; it is printed and the reply is dropped without the logic
     * being told.
     */
    protected void replyRequest(Messenger message, Bundle block) {
        Message msg = Message.obtain(null, 130);
        msg.setData(block);

        try {
            //通过Messenger向类调用者传递消息
            message.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    protected void replyDownloadProcess(Messenger message, Bundle block) {
        Message msg = Message.obtain(null, 134);
        msg.setData(block);

        try {
            //通过Messenger向类调用者传递消息
            message.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    protected void replyUploadProcess(Messenger message, Bundle block) {
        Message msg = Message.obtain(null, 135);
        msg.setData(block);

        try {
            //通过Messenger向类调用者传递消息
            message.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public abstract void invokeLogic();
}
