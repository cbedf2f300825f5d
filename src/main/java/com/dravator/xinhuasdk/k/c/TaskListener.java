/*
 * Receives an upload task's pause, progress, completion and failure events, plus each state change
 * with its old and new values.
 */
package com.dravator.xinhuasdk.k.c;

import java.io.Serializable;

public interface TaskListener extends Serializable {
    void onPaused(UploadTask task);

    void onStarted(UploadTask task);

    void onCompleted(UploadTask task);

    void onFailed(UploadTask task);

    void onStateChanged(UploadTask task, int oldState, int newState);
}
