/*
 * Describes an upload's input by its path, file name and URL.
 */
package com.dravator.xinhuasdk.k.d;

/**
 * 表示需要被上传的文件路径
 */
public abstract class UploadSource {
    public abstract String getPath();

    public abstract String getFileName();

    public abstract String getUrl();
}
