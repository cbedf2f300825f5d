/*
 * Loads one content item for a detail view. getContentDetail builds the request Bundle itself and
 * passes it to requestData. handleReply routes a reply tagged with the same logic class name to
 * the view's detail handler, or to handleError.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.GetContentDetailLogic;
import com.dravator.ydrm.dao.model.params.work.DetailParams;
import com.dravator.ydrm.dao.model.response.work.ContentItem;
import com.dravator.ydrm.dao.wrapper.work.ContentDetailWrapper;

public class ContentDetailPresenter extends RequestPresenter implements ContentDetailWrapper
        .Presenter{
    private ContentDetailWrapper.View mView;
    public ContentDetailPresenter(Context context, ContentDetailWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void getContentDetail(DetailParams params) {
        // The Bundle holds the params under content_detail and the logic class name under
        // request_logic; that name is the tag handleReply matches later.
        Bundle bundle = new Bundle();
        bundle.putParcelable("content_detail", params);
        bundle.putString("request_logic", GetContentDetailLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String l, T response) {
        if (GetContentDetailLogic.class.getName().equals(l)) {
            if (response._success) {
                // The cast expects the detail logic to reply with a ContentItem.
                mView.handleDetails((ContentItem) response);
            } else {
                mView.handleError(GetContentDetailLogic.class, response._responseCode, response
                        ._response);
            }
        }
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
