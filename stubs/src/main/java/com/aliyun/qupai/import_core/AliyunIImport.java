// Stand-in for the Aliyun short-video SDK's AliyunIImport (not served here): collects clips into a project file.
package com.aliyun.qupai.import_core;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

public interface AliyunIImport {
    void setVideoParam(AliyunVideoParam param);

    int addMediaClip(AliyunClip clip);

    /** Writes the project file and returns its path (null when it cannot be written). */
    String generateProjectConfigure();

    void release();
}
