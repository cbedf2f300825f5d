/*
 * Runs one upload through an uploader and a source that subclasses create on the first execute. It
 * maps the uploader's callbacks onto the integer state and notifies the listener. execute wires a
 * progress listener and an UploadCallback, then starts the upload. Each callback reports
 * onStateChanged only on a real change, stores the new state, then fires the matching listener
 * method. pause sets state 4 before stopping the uploader, so the error from that interruption is
 * reported as a pause. Two tasks are equal when their name and file key match.
 */
package com.dravator.xinhuasdk.k.c;

import android.text.TextUtils;

import com.dravator.xinhuasdk.k.d.OssUploader;
import com.dravator.xinhuasdk.k.d.UploadCallback;
import com.dravator.xinhuasdk.k.d.UploadSource;
import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

/**
 * 自定义的上传任务，继承实现这个类然后定义一个上传实现方式
 * 状态：0 等待 1 上传中 2 完成 3 失败 4 暂停
 */
public abstract class UploadTaskBase<T extends UploadSource> implements UploadTask {
    /**
     * Built by createUploader on the first execute and kept, so later execute calls reuse it and
     * register fresh listeners on it.
     */
    protected OssUploader uploader;
    protected String remoteUrl;
    String name;
    protected int state;
    /**
     * TaskService sets it on the tasks it creates. pause and resume do nothing while it is false,
     * and execute never sets it.
     */
    private boolean running;
    protected int progress;
    protected OssResult result;
    protected TaskListener listener;
    protected TaskStateListener options;
    protected T source;
    protected String fileKey;
    protected boolean watermarkEnabled;

    public void setWatermarkEnabled(boolean watermarkEnabled) {
        this.watermarkEnabled = watermarkEnabled;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public TaskStateListener getOptions() {
        return options;
    }

    @Override
    public String getRemoteUrl() {
        return remoteUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UploadTask) {
            UploadTask task = (UploadTask) obj;
            // The name is compared null-safely, but this task's fileKey must be non-null or the
            // comparison throws NullPointerException.
            return TextUtils.equals(name, task.getName()) && fileKey.equals(task.getFileKey());
        }
        // Anything that is not an UploadTask falls back to identity comparison.
        return super.equals(obj);
    }

    protected abstract OssUploader createUploader();

    protected abstract <T extends UploadSource> T createSource();

    @Override
    public void execute() {
        if (uploader == null) {
            uploader = createUploader();
        }
        if (source == null) {
            source = createSource();
        }
        // If either factory returned null, execute returns without starting, changing state or
        // notifying the listener.
        if (uploader != null && source != null) {
            // Every progress tick stores the value and fires onStarted, so listeners get onStarted
            // once per update rather than once per upload.
            uploader.setProgressListener(progress -> {
                setProgress(progress);
                if (listener != null) {
                    listener.onStarted(this);
                }
            });
            uploader.setCallback(new UploadCallback() {

                // Reached only from onError when the state is already 4, so the onStateChanged
                // guard normally skips and only onPaused fires.
                private void notifyPaused(OssResult result) {
                    setResult(result);
                    if (listener != null && state != 4) {
                        listener.onStateChanged(UploadTaskBase.this, state, 4);
                    }
                    state = 4;
                    if (listener != null) {
                        listener.onPaused(UploadTaskBase.this);
                    }
                }

                @Override
                public void onStart() {
                    // Each callback reads the old state before overwriting it and reports only a
                    // real change. From 0, onStart fires onStateChanged(task, 0, 1) and sets 1; a
                    // repeated onStart fires nothing.
                    if (listener != null && state != 1) {
                        listener.onStateChanged(UploadTaskBase.this, state, 1);
                    }
                    state = 1;
                }

                @Override
                public void onPending() {
                    if (listener != null && state != 0) {
                        listener.onStateChanged(UploadTaskBase.this, state, 0);
                    }
                    state = 0;
                }

                @Override
                public void onSuccess(OssResult result) {
                    // The result is stored before any listener runs, so getResult already holds it
                    // inside onStateChanged and onCompleted.
                    setResult(result);
                    if (listener != null && state != 2) {
                        listener.onStateChanged(UploadTaskBase.this, state, 2);
                    }
                    state = 2;
                    // The uploader must pass a non-null result here. remoteUrl is set after the
                    // state change but before onCompleted.
                    remoteUrl = result.getUrl();
                    if (listener != null) {
                        listener.onCompleted(UploadTaskBase.this);
                    }
                }

                @Override
                public void onError(OssResult result) {
                    setResult(result);
                    // State 4 here means pause ran first and stopped the uploader, so the error it
                    // caused is routed to the pause path instead of onFailed.
                    if (state == 4) {
                        //暂停导致的中断 走暂停回调
                        notifyPaused(result);
                    } else {

                        if (listener != null && state != 3) {
                            listener.onStateChanged(UploadTaskBase.this, state, 3);
                        }
                        state = 3;

                        if (listener != null) {
                            listener.onFailed(UploadTaskBase.this);
                        }
                    }
                }
            });
            uploader.start(source);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public OssResult getResult() {
        return result;
    }

    @Override
    public void pause() {
        // Has no effect unless running. From state 1 it reports 1 to 4, sets 4 and stops the
        // uploader; that stop is skipped if execute never built one.
        if (running && state != 2 && state != 3) {
            //完成 失败 不能设置状态
            if (listener != null && state != 4) {
                listener.onStateChanged(UploadTaskBase.this, state, 4);
            }
            state = 4;
            if (uploader != null) {
                uploader.pause();
            }
        }
    }

    @Override
    public void resume() {
        // Only moves a running paused or failed task back to waiting. It neither calls execute nor
        // touches the uploader, so uploading again needs a later execute.
        if (running && (state == 4 || state == 3)) {
            //失败 或 暂停的时候 恢复为等待状态
            if (listener != null && state != 0) {
                listener.onStateChanged(this, state, 0);
            }
            state = 0;
        }
    }

    @Override
    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setOptions(TaskStateListener cfg) {
        this.options = cfg;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    @Override
    public String getFileKey() {
        return fileKey;
    }

    @Override
    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void setState(int state) {
        // Writes the state directly, with no onStateChanged notification.
        this.state = state;
    }

    public void setResult(OssResult result) {
        this.result = result;
    }
}
