// Stand-in for the Aliyun short-video demo's FileDownloaderCallback (not served here).
package com.aliyun.downloader;

import com.liulishuo.filedownloader.BaseDownloadTask;

public abstract class FileDownloaderCallback {
    public void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress) {
    }

    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
    }

    public void onFinish(int downloadId, String path) {
    }

    /** The task is null here: the stand-in downloads with OkHttp, not with FileDownloader. */
    public void onError(BaseDownloadTask task, Throwable e) {
    }
}
