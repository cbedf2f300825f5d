/*
 * Application entry point: after the base setup in super.onCreate, it initializes the
 * DownloaderManager singleton with this application.
 */
package com.dravator.ydrm.main;

import com.aliyun.downloader.DownloaderManager;
import com.dravator.ydrm.common.base.BaseApplication;

/**
 * Des:壳项目的入口
 */
public class MainApplication extends BaseApplication {
    private void initBaiduMap() {
        //初始化下载引擎
        DownloaderManager.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initBaiduMap();
    }
}
