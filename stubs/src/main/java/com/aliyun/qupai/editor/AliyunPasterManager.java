// Stand-in for the Aliyun short-video SDK's AliyunPasterManager (not served here): the app only declares one.
package com.aliyun.qupai.editor;

public interface AliyunPasterManager {
}
