/*
 * Downloads files for the app-update flow in the background and forwards progress to the view.
 * Both download methods build a bundle with the target path, the URL and DownloadLogic's name.
 * They tell the view the download is starting and then pass the bundle to requestBackGroundData.
 * Progress arrives through handleDownloadProcess and the final reply through handleReply, each
 * filtered by the DownloadLogic tag.
 */
package com.dravator.ydrm.dao.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.StorageUtil2;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.user.DownloadLogic;
import com.dravator.ydrm.dao.wrapper.user.AppUpdateWrapper;

public class AppUpdatePresenter extends RequestPresenter implements AppUpdateWrapper.Presenter {

    private AppUpdateWrapper.View mView;

    public AppUpdatePresenter(Context context, AppUpdateWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void downloadApp(String url) {
        if (url.contains("/")) {
            String pathIntemp = context.getExternalCacheDir().getPath() + url.substring(url.lastIndexOf("/"));
            Bundle bundle = new Bundle();
            bundle.putString("download_file_path", pathIntemp);
            bundle.putString("download_url", url);
            bundle.putString("request_logic", DownloadLogic.class.getName());
            mView.handleStartDownload();
            requestBackGroundData(bundle);
        }
    }

    @Override
    public void downLoadFile(String fileUrl, String fileName) {
        String fileDir = StorageUtil2.getRootPath(AppUtils.getContext());
        // Files are placed under the storage root in "/nim/file/" with the name the caller gives.
        // For example, "report.pdf" becomes root + "/nim/file/report.pdf".
        String pathInTemp = fileDir + "/nim/file/" + fileName;
        Bundle bundle = new Bundle();
        bundle.putString("download_file_path", pathInTemp);
        bundle.putString("download_url", fileUrl);
        bundle.putString("request_logic", DownloadLogic.class.getName());
        mView.handleStartDownload();
        requestBackGroundData(bundle);
    }

    @Override
    protected void handleDownloadProcess(String tag, long totalSize, long curSize, boolean done) {
        // The tag is compared without regard to case here, unlike the exact comparison in
        // handleReply.
        if (DownloadLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleDownloadProcess(totalSize, curSize, done);
        }
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T t) {
        if (tag.equals(DownloadLogic.class.getName())) {
            // A successful reply produces no callback here. A failure is reported with msg rather
            // than _response.
            if (!t._success) {
                mView.handleError(DownloadLogic.class, t._responseCode, t.msg);
            }
        }
    }

}
