/*
 * Presenter that checks for an app update and fetches a site's extended content info, sending both
 * with RequestPresenter.request. handleReply picks the view callback by comparing the tag with
 * each logic class name. On success it casts the reply to VersionUpdateResult or
 * ContentExtendedInfoResponse. On failure it passes status and the response text.
 */
package com.dravator.ydrm.dao.presenter.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.main.AppVersionLogic;
import com.dravator.ydrm.dao.logic.main.ContentExtendedInfoLogic;
import com.dravator.ydrm.dao.model.params.main.AppVersionParams;
import com.dravator.ydrm.dao.model.params.main.SiteIdParams;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;
import com.dravator.ydrm.dao.model.response.user.VersionUpdateResult;
import com.dravator.ydrm.dao.wrapper.user.AppVersionWrapper;

import com.google.gson.Gson;

public class AppVersionPresenter extends RequestPresenter implements AppVersionWrapper.Presenter {

    private AppVersionWrapper.View view;

    public AppVersionPresenter(Context context, AppVersionWrapper.View mView) {
        super(context);
        this.view = mView;
    }

    @Override
    public void start() {
        view.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void checkVersion(AppVersionParams params) {
        // Uses the overload that takes an explicit "app_update" key. The extended-info call below
        // uses the overload that takes only the params and the logic class.
        request(params, "app_update", AppVersionLogic.class);
    }

    @Override
    public void getContentExtendedInfo(SiteIdParams siteIdParams) {
        request(siteIdParams, ContentExtendedInfoLogic.class);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T t) {
        if (TextUtils.equals(tag, AppVersionLogic.class.getName())) {
            if (t._success) {
                view.handleVersionUpdateResult((VersionUpdateResult) t);
            } else {
                // The error code here is status, not _responseCode.
                view.handleError(AppVersionLogic.class, t.status, t._response);
            }
        } else if (TextUtils.equals(tag, ContentExtendedInfoLogic.class.getName())) {
            // Logs the whole reply as JSON at error level before it is handled, whether or not it
            // succeeded.
            Log.e("resultLog", new Gson().toJson(t));
            if (TextUtils.equals(tag, ContentExtendedInfoLogic.class.getName())) {
                if (t._success) {
                    view.handleContentExtendedInfo((ContentExtendedInfoResponse) t);
                } else {
                    view.handleError(ContentExtendedInfoLogic.class, t.status, t._response);
                }
            }
        }
    }
}
