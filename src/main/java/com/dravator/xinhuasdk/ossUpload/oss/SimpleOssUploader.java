/*
 * Uploads one local file or content URI to OSS with a single put-object request through the
 * Alibaba OSS SDK. Setup matches the resumable uploader in this package: the constructor fills the
 * given OssConfig from OssConfigHolder's default. Each start rebuilds the client, derives the
 * request's two names from the file path and launches an asynchronous task, reporting to the
 * UploadCallback. No checkpoint directory is used, and pause has an empty body.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dravator.xinhuasdk.k.d.OssUploader;
import com.dravator.xinhuasdk.k.d.ProgressListener;
import com.dravator.xinhuasdk.k.d.UploadCallback;

import java.io.File;

/**
 * 基于阿里云SDK实现的文件上传器
 * 直接顺序上传
 */
public class SimpleOssUploader implements OssUploader<OssUploadInfo> {
    protected Context context;
    protected OssConfig config;
    protected OssConfig defaultConfig;
    protected OSS ossClient;
    public ProgressListener progressListener;
    public UploadCallback uploadCallback;
    protected OSSAsyncTask uploadTask;
    private String uploadEndpoint;

    public SimpleOssUploader(Context context) {
        this(context, null);
    }

    /**
     * 根据ossConfig进行初始化
     *
     * @param config  配置信息
     */
    public SimpleOssUploader(Context context, OssConfig config) {
        this.context = context;
        applyConfig(config);
    }

    /**
     * 根据默认配置和当前配置进行匹配
     *
     * @param config 当前配置
     */
    protected void applyConfig(OssConfig config) {
        // A null config means the shared default object itself is used. Otherwise the caller's
        // object is filled in place and so is changed.
        this.config = config;
        defaultConfig = OssConfigHolder.getConfig();
        if (this.config == null) {
            this.config = defaultConfig;
        }

        if (this.config != null) {
            // Strings count as missing when null or empty, other fields when null. Set values are
            // never overwritten, and with no default nothing changes.
            if (defaultConfig != null && TextUtils.isEmpty(this.config.getBucket())) {
                this.config.setBucket(defaultConfig.getBucket());
            }
            if (defaultConfig != null && TextUtils.isEmpty(this.config.getObjectKey())) {
                this.config.setObjectKey(defaultConfig.getObjectKey());
            }
            if (defaultConfig != null && TextUtils.isEmpty(this.config.getEndpoint())) {
                this.config.setEndpoint(defaultConfig.getEndpoint());
            }
            if (defaultConfig != null && this.config.getNameGenerator2() == null) {
                // The getNameGenerator2 value is filled through setPathGenerator.
                this.config.setPathGenerator(defaultConfig.getNameGenerator2());
            }
            if (defaultConfig != null && this.config.getNameGenerator() == null) {
                this.config.setNameGenerator(defaultConfig.getNameGenerator());
            }
            if (defaultConfig != null && this.config.getUrlGenerator() == null) {
                this.config.setUrlGenerator(defaultConfig.getUrlGenerator());
            }
            if (defaultConfig != null && TextUtils.isEmpty(this.config.getRegion())) {
                this.config.setRegion(defaultConfig.getRegion());
            }
            if (defaultConfig != null && this.config.getTokenFetcher() == null) {
                this.config.setTokenFetcher(defaultConfig.getTokenFetcher());
            }
            if (defaultConfig != null && this.config.getSigner() == null) {
                this.config.setSigner(defaultConfig.getSigner());
            }
        }
    }

    /**
     * 初始化OSSClient
     * 用于后续的文件上传
     */
    protected void initOssClient(OssUploadInfo uploadInfo) {
        // Building needs a region value, or both bucket and object-key values. When neither holds,
        // ossClient and uploadEndpoint keep values from any earlier start, or stay null.
        if (context != null && config != null && (!TextUtils.isEmpty(config.getRegion()) ||
                (!TextUtils.isEmpty(config.getBucket()) && (!TextUtils.isEmpty(config.getObjectKey()))))) {
            String endpoint = null;
            // A non-empty type plus getNameGenerator2 maps the type to an endpoint. An empty
            // mapping, a missing type or a missing generator all use config.getEndpoint().
            if (uploadInfo != null && !TextUtils.isEmpty(uploadInfo.getType()) && config.getNameGenerator2() != null) {
                endpoint = config.getNameGenerator2().generateKey(uploadInfo.getType());
                if (TextUtils.isEmpty(endpoint)) {
                    endpoint = config.getEndpoint();
                }
            } else {
                endpoint = config.getEndpoint();
            }
            // Kept apart from config, so only this client and its result URL use this endpoint.
            uploadEndpoint = endpoint;
            // The builder gets getBucket as the access id, getObjectKey as the access key and
            // getRegion as the auth server URL, exactly as wired here.
            ossClient = OssClientFactory.newBuilder(context)
                    .setAccessId(config.getBucket())
                    .setAccessKey(config.getObjectKey())
                    .setEndpoint(endpoint)
                    .setAuthServerUrl(config.getRegion())
                    .setTokenFetcher(config.getTokenFetcher())
                    .setSigner(config.getSigner())
                    .build();
        }

    }

    @Override
    public void start(OssUploadInfo uploadInfo) {

        initOssClient(uploadInfo);
        // Returns without any callback when no client exists or no file path is given.
        if (ossClient == null || uploadInfo == null || TextUtils.isEmpty(uploadInfo.getFilePath())) {
            return;
        }
        String bucketName = null;
        String objectKey = null;
        // The bucket name comes from getNameGenerator and the object key from getUrlGenerator,
        // both applied to the file path. Either one being null stops start silently.
        if (config != null && config.getNameGenerator() != null) {
            bucketName = config.getNameGenerator().generateKey(uploadInfo.getFilePath());
        }
        if (config != null && config.getUrlGenerator() != null) {
            objectKey = config.getUrlGenerator().generateKey(uploadInfo.getFilePath());
        }
        if (bucketName == null || objectKey == null) {
            return;
        }
        // Captured as final so the completion callbacks report this start's endpoint even if a
        // later start rebuilds the client.
        final String endpoint = uploadEndpoint;

        String sourceFilePath = uploadInfo.getFilePath();
        PutObjectRequest putRequest;
        // Strings that UploadPathUtils recognises as URIs are uploaded from a Uri, others from a
        // file path.
        if (UploadPathUtils.isUriPath(sourceFilePath)) {
            putRequest = new PutObjectRequest(bucketName, objectKey, UploadPathUtils.toUri(sourceFilePath));
        } else {
            putRequest = new PutObjectRequest(bucketName, objectKey, sourceFilePath);
        }

        // Callback order from this method is onPending, then onStart after the task is launched;
        // onSuccess or onError follow when it ends.
        if (uploadCallback != null) {
            uploadCallback.onPending();
        }
        // 设置进度回调
        putRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            // Last percent reported for this start, beginning at 0.
            private int lastProgress;

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (progressListener != null) {
                    // The percent is truncated: 450 of 1000 bytes gives 45. A totalSize of 0 gives
                    // NaN or infinity, which cast to 0 or Integer.MAX_VALUE.
                    int currentProgress = (int) ((float) currentSize / totalSize * 100.0);
                    // Reports each increase in whole percent and skips repeats and drops: updates
                    // of 3, 3, 7, 5, 9 report 3, 7, 9.
                    if (currentProgress != lastProgress && currentProgress > lastProgress) {
                        progressListener.onProgress(currentProgress);
                        lastProgress = currentProgress;
                    }
                }
            }
        });
        // The task is stored in uploadTask, though pause in this class does not use it.
        uploadTask = ossClient.asyncPutObject(putRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (uploadCallback != null && request != null) {
                    // Joins endpoint, bucket name and object key with "/": endpoint "E", bucket
                    // "B" and key "a/b.jpg" give "E/B/a/b.jpg". The URL is written into uploadInfo
                    // only when a callback is set.
                    String uploadUrl = endpoint + File.separator + request.getBucketName() + File.separator + request.getObjectKey();
                    uploadInfo.setUploadUrl(uploadUrl);
                    final OssResult ossResult = new OssResult();
                    ossResult.setId(uploadInfo.getId());
                    ossResult.setTag(uploadInfo.getTag());
                    ossResult.setType(uploadInfo.getType());
                    ossResult.setAccessId(config.getBucket());
                    ossResult.setAccessKey(config.getObjectKey());
                    ossResult.setEndpoint(endpoint);
                    ossResult.setBucketName(request.getBucketName());
                    ossResult.setObjectKey(request.getObjectKey());
                    uploadCallback.onSuccess(ossResult);
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Reports the same fields as a success but sets no URL, and neither exception is
                // passed to the callback.
                if (uploadCallback != null && request != null) {
                    final OssResult ossResult = new OssResult();
                    ossResult.setId(uploadInfo.getId());
                    ossResult.setTag(uploadInfo.getTag());
                    ossResult.setType(uploadInfo.getType());
                    ossResult.setAccessId(config.getBucket());
                    ossResult.setAccessKey(config.getObjectKey());
                    ossResult.setEndpoint(endpoint);
                    ossResult.setBucketName(request.getBucketName());
                    ossResult.setObjectKey(request.getObjectKey());
                    uploadCallback.onError(ossResult);
                }
            }
        });
        if (uploadCallback != null) {
            uploadCallback.onStart();
        }
    }


    /**
     * Has an empty body, so calling it leaves a running upload untouched.
     */
    @Override
    public void pause() {

    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        // Read at each progress event, so it can be set or cleared during an upload.
        this.progressListener = progressListener;
    }

    @Override
    public void setCallback(UploadCallback uploadCallbackListener) {
        // Read when the task finishes, so a callback set after start still receives the result.
        this.uploadCallback = uploadCallbackListener;
    }
}
