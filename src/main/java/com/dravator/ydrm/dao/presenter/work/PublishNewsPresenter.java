/*
 * Publishes news or files and loads the department list. Each method packs its params into a
 * Bundle under its own key, adds the Logic class name under "request_logic", and hands the Bundle
 * to the inherited requestData. handleReply picks the view callback by that same class name: news
 * and file publishing both end in handleNewsResult, the department list in handleSectionList, and
 * failures in handleError. Upload progress from the base class goes to the view unchanged.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.PublishFilesLogic;
import com.dravator.ydrm.dao.logic.work.PublishNewsLogic;
import com.dravator.ydrm.dao.logic.work.RequestManusDeptListLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.FilesParams;
import com.dravator.ydrm.dao.model.params.work.NewsParams;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.wrapper.work.PublishNewsWrapper;

public class PublishNewsPresenter extends RequestPresenter implements PublishNewsWrapper.Presenter {

    private PublishNewsWrapper.View mView;

    public PublishNewsPresenter(Context context, PublishNewsWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {

        if (PublishNewsLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleNewsResult(response);
            } else {
                mView.handleError(PublishNewsLogic.class, response._responseCode, response._response);
            }
        } else if (PublishFilesLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // A successful file publish reuses handleNewsResult, so the view gets the same
                // callback for news and files.
                mView.handleNewsResult(response);
            } else {
                mView.handleError(PublishFilesLogic.class, response._responseCode, response._response);
            }
        }  else if (RequestManusDeptListLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleSectionList((DeptListResponse) response);
            } else {
                mView.handleError(RequestManusDeptListLogic.class, response._responseCode, response._response);
            }
        }

    }

    @Override
    protected void handleUploadProcess(String logicName, long uploadLength, long total, boolean isAll) {
        // logicName is ignored, so progress from any upload reaches the same view method, with
        // uploadLength, total and isAll passed through as received.
        mView.handleUploadProcess(uploadLength, total, isAll);
    }

    /**
     * 发布新闻
     * @param params news params
     */
    @Override
    public void publishNews(NewsParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("publish_news", params);
        // The class name stored here is the string handleReply later compares against
        // PublishNewsLogic.class.getName().
        bundle.putString("request_logic", PublishNewsLogic.class.getName());
        requestData(bundle);
    }

    /**
     * 发布文件
     * @param params files params
     */
    @Override
    public void publishFiles(FilesParams params) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("publish_files", params);
        bundle.putString("request_logic", PublishFilesLogic.class.getName());
        requestData(bundle);
    }

    /**
     * 获取部门
     * @param param
     */
    @Override
    public void getSectionList(CommonParam param){
        Bundle bundle = new Bundle();
        // CommonParam is stored under "manus_dept_list"; its reply is cast to DeptListResponse in
        // handleReply.
        bundle.putParcelable("manus_dept_list",param);
        bundle.putString("request_logic", RequestManusDeptListLogic.class.getName());
        requestData(bundle);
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
}
