/*
 * Receives an uploader's pending and start events and its final success or error, the latter two
 * carrying an OssResult.
 */
package com.dravator.xinhuasdk.k.d;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

public interface UploadCallback {
    /**
     * 开始上传
     */
    void onStart();

    /**
     * 准备上传
     */
    void onPending();

    /**
     * 上传成功
     */
    void onSuccess(OssResult remoteUrl);

    /**
     * 上传失败 或 出现中断上传的情况
     */
    void onError(OssResult result);
}
