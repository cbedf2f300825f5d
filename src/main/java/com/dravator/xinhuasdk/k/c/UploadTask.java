/*
 * Describes an upload job with a name, file key, progress and integer state. execute starts the
 * upload, and pause and resume move the state. getResult and getRemoteUrl expose the outcome.
 */
package com.dravator.xinhuasdk.k.c;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

public interface UploadTask {
    /**
     * 状态：0 等待 1 上传中 2 完成 3 失败 4 暂停
     */
    void setState(int state);

    void setOptions(TaskStateListener options);

    void setListener(TaskListener listener);

    int getState();

    void setFileKey(String fileKey);

    int getProgress();

    void setProgress(int progress);

    void setRunning(boolean running);

    void setName(String name);

    TaskStateListener getOptions();

    String getFileKey();

    String getName();

    void execute();

    boolean isRunning();

    void pause();

    void resume();

    OssResult getResult();

    String getRemoteUrl();
}
