/*
 * Uploads one file with a given OssConfig. createUploader picks a resumable or a simple OSS
 * uploader by file size, and createSource describes the file as an OssUploadInfo whose object key
 * comes from getFileKey.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;

import com.dravator.xinhuasdk.k.c.UploadTaskBase;
import com.dravator.xinhuasdk.k.d.OssUploader;
import com.dravator.xinhuasdk.k.d.UploadSource;

public class OssUploadTask extends UploadTaskBase<OssUploadInfo> {

    private Context context;
    private OssConfig config;
    private String filePath;

    public OssUploadTask(Context context, OssConfig ossConf, String filePath) {
         this.filePath=filePath;
         this.context = context;
         this.config = ossConf;
    }


    @Override
    protected OssUploader createUploader() {
        if(isResumable()){
            return new ResumableOssUploader(context,config);
        }
        return new SimpleOssUploader(this.context,this.config);
    }

    /** Files over 5 MB go through the checkpointed (resumable) upload. */
    private boolean isResumable() {
        // URI paths skip the size check and use the simple uploader. File.length() is 0 for a
        // missing file, so a missing file, or one of exactly 5,242,880 bytes, also goes the simple
        // way.
        return !UploadPathUtils.isUriPath(filePath) && new java.io.File(filePath).length() > 5L * 1024 * 1024;
    }

    @Override
    protected <T extends UploadSource> T createSource() {
        OssUploadInfo info = new OssUploadInfo();
        info.setFilePath(filePath);
        info.setObjectKey(getFileKey());
        return (T) info;
    }


}
