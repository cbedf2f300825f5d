/*
 * Uploads a source and reports progress and outcome to listeners set beforehand.
 */
package com.dravator.xinhuasdk.k.d;

public interface OssUploader<T extends UploadSource> {
    void setProgressListener(ProgressListener progressListener);

    void setCallback(UploadCallback cbk);

    void pause();

    void start(T source);
}
