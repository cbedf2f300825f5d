package com.dravator.xinhuasdk.imageloader.config;

/**
 * desc 标志接口
 */
public interface LoaderMarker {
}
