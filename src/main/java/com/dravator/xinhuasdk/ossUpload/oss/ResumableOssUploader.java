/*
 * Uploads one local file or content URI to OSS as a resumable upload through the Alibaba OSS SDK,
 * reporting to a ProgressListener and an UploadCallback. The constructor fills the given OssConfig
 * from the global one in OssConfigHolder. Each start builds a fresh client, derives the request's
 * two names from the file path, chooses a checkpoint directory and launches an asynchronous task.
 * pause cancels that task while the SDK keeps the uploaded parts. Listener and callback fields are
 * read when each event fires, so replacing them mid-upload redirects later events.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.dravator.xinhuasdk.k.d.OssUploader;
import com.dravator.xinhuasdk.k.d.ProgressListener;
import com.dravator.xinhuasdk.k.d.UploadCallback;
import com.dravator.xinhuasdk.utils.FileUtils;

import java.io.File;

/**
 * 基于阿里云SDK实现的文件上传器
 * 支持断点续传，支持上传暂停
 */
public class ResumableOssUploader implements OssUploader<OssUploadInfo> {
    protected Context context;
    protected OssConfig config;
    protected OssConfig defaultConfig;
    protected OSS ossClient;
    protected OSSAsyncTask uploadTask;
    public ProgressListener progressListener;
    public UploadCallback uploadCallback;
    protected String recordDir;
    private String uploadEndpoint;

    public ResumableOssUploader(Context context) {
        this(context, null);
    }

    /**
     * 根据ossConfig进行初始化
     *
     * @param config  配置信息
     */
    public ResumableOssUploader(Context context, OssConfig config) {
        this.context = context;
        applyConfig(config);
    }

    /**
     * 根据默认配置和当前配置进行匹配
     *
     * @param config 当前配置
     */
    protected void applyConfig(OssConfig config) {
        // A null config means the shared default object itself is used. Otherwise blanks are
        // filled into the caller's object in place, so that OssConfig is changed.
        this.config = config;
        defaultConfig = OssConfigHolder.getConfig();
        if (this.config == null) {
            this.config = defaultConfig;
        }

        if (this.config != null) {
            // Strings count as missing when null or empty, other fields when null. Values already
            // set are never overwritten, and with no default nothing is filled.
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
        // A client is built only when there is a region value, or both bucket and object-key
        // values. Otherwise ossClient and uploadEndpoint keep what an earlier start set, or stay
        // null.
        if (context != null && config != null && (!TextUtils.isEmpty(config.getRegion()) ||
                (!TextUtils.isEmpty(config.getBucket()) && (!TextUtils.isEmpty(config.getObjectKey()))))) {
            String endpoint = null;
            // When the upload has a type and getNameGenerator2 is set, that generator maps the
            // type to an endpoint. An empty result falls back to config.getEndpoint(), as does a
            // missing type or generator.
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
        // start returns without any callback when no client exists or the info has no file path.
        if (ossClient == null || uploadInfo == null || TextUtils.isEmpty(uploadInfo.getFilePath())) {
            return;
        }
        String bucketName = null;
        String objectKey = null;
        // The bucket name comes from getNameGenerator and the object key from getUrlGenerator,
        // both applied to the file path. A missing generator or a null result stops start
        // silently.
        if (config != null && config.getNameGenerator() != null) {
            bucketName = config.getNameGenerator().generateKey(uploadInfo.getFilePath());
        }
        if (config != null && config.getUrlGenerator() != null) {
            objectKey = config.getUrlGenerator().generateKey(uploadInfo.getFilePath());
        }
        if (bucketName == null || objectKey == null) {
            return;
        }
        // Captured as final so the completion callbacks report this start's endpoint, even if a
        // later start rebuilds the client.
        final String endpoint = uploadEndpoint;

        //文件的断点记录目录，方便断点续传
        if (TextUtils.isEmpty(recordDir)) {
            // 设置断点记录文件的保存路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 (API 29) the app-specific Documents directory is used. It is
                // null when external storage is unavailable, and that ends start with onError,
                // whose result has no bucket name or object key.
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (dir == null) {
                    //文件目录为空，直接回调失败
                    if (uploadCallback != null) {
                        final OssResult ossResult = new OssResult();
                        ossResult.setId(uploadInfo.getId());
                        ossResult.setTag(uploadInfo.getTag());
                        ossResult.setType(uploadInfo.getType());
                        ossResult.setAccessId(config.getBucket());
                        ossResult.setAccessKey(config.getObjectKey());
                        ossResult.setEndpoint(endpoint);
                        uploadCallback.onError(ossResult);
                    }
                    return;
                } else {
                    // recordDir is computed once and reused by every later start of this uploader.
                    recordDir = dir.getPath() + "/oss_record/";
                }
            } else {
                // Below API 29 the shared public Documents directory is used instead.
                recordDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/oss_record/";
            }
        }

        // 确保目录是存在的
        FileUtils.ensureDirExists(recordDir);

        String sourceFilePath = uploadInfo.getFilePath();
        ResumableUploadRequest request;
        // Strings that UploadPathUtils recognises as URIs are passed as a Uri, others as a file
        // path. recordDir is where the SDK keeps checkpoint data for resuming.
        if (UploadPathUtils.isUriPath(sourceFilePath)) {
            request = new ResumableUploadRequest(bucketName, objectKey, UploadPathUtils.toUri(sourceFilePath), recordDir);
        } else {
            request = new ResumableUploadRequest(bucketName, objectKey, sourceFilePath, recordDir);
        }
        // Keeping uploaded parts on cancel lets pause behave as a pause: a later start of the same
        // file can reuse the checkpoint rather than begin again.
        request.setDeleteUploadOnCancelling(false);

        if (uploadCallback != null) {
            // Callback order from this method is onPending, then onStart once the task is
            // launched; onSuccess or onError follow when the task ends.
            uploadCallback.onPending();
        }
        // 设置进度回调
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            // Last percent reported for this start, beginning at 0.
            private int lastProgress;

            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                if (progressListener != null) {
                    // The percent is truncated: 450 of 1000 bytes gives 45. A totalSize of 0 gives
                    // NaN or infinity, which cast to 0 or Integer.MAX_VALUE.
                    int currentProgress = (int) ((float) currentSize / totalSize * 100.0);
                    // Reports when progress rises at least 10 points above the last report, or on
                    // any change once it is 80 or more. Updates of 3, 9, 12, 20, 22, 81, 82 report
                    // 12, 22, 81, 82.
                    if (currentProgress != lastProgress
                            && (currentProgress >= lastProgress + 10 || currentProgress >= 80)) {
                        progressListener.onProgress(currentProgress);
                        lastProgress = currentProgress;
                    }
                }
            }
        });
        // The task is kept so that pause can cancel the latest upload.
        uploadTask = ossClient.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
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
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failure reports the same fields as a success, but no URL is set and neither
                // exception reaches the callback.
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

    @Override
    public void pause() {
        // Only a task that is neither cancelled nor completed is cancelled, so repeated calls or
        // calls after completion do nothing.
        if (uploadTask != null && !uploadTask.isCanceled() && !uploadTask.isCompleted()) {
            uploadTask.cancel();
        }
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        // Read at each progress event, so it can be set or cleared during an upload.
        this.progressListener = progressListener;
    }

    @Override
    public void setCallback(UploadCallback uploadCallbackListener) {
        // Read when the task finishes, so a callback set after start still receives onSuccess or
        // onError.
        this.uploadCallback = uploadCallbackListener;
    }
}
