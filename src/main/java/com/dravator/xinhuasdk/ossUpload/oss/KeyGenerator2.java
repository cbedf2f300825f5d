package com.dravator.xinhuasdk.ossUpload.oss;

/**
 * 生成对象存储服务的对象名称
 */

public interface KeyGenerator2 {

    /**
     * 生成原始文件在存储服务系统中的名称
     * @param filePath  文件路径
     * @return  文件在存储服务系统的名称
     */
    String generateKey(String filePath);

}
