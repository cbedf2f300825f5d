/*
 * Presenter for account settings that uploads a new head image and logs the user out. Both actions
 * go through RequestPresenter.request with a params object, a key and the logic class. Replies
 * come back in handleReply, which treats status 200 as success instead of checking _success. On
 * failure it passes status as the error code.
 */
package com.dravator.ydrm.dao.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.user.LogoutLogic;
import com.dravator.ydrm.dao.logic.user.UpdateHeadImgLogic;
import com.dravator.ydrm.dao.model.params.user.LogoutParams;
import com.dravator.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.dravator.ydrm.dao.model.response.user.UpdateHeadBean;
import com.dravator.ydrm.dao.wrapper.user.AccountSettingWrapper;

/**
 * Description: 个人设置
 */

public class AccountSettingPresenter extends RequestPresenter implements AccountSettingWrapper.Presenter {

    private AccountSettingWrapper.View mView;

    public AccountSettingPresenter(Context context, AccountSettingWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        this.mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T t) {
        // These are two separate ifs, but a tag can match at most one of them because the class
        // names differ.
        if (TextUtils.equals(tag, UpdateHeadImgLogic.class.getName())) {
            if (t.status == 200) {
                mView.obtainUploadHeadimg((UpdateHeadBean) t);
            } else {
                // The error reports status and the response text, not _responseCode.
                mView.handleError(UpdateHeadImgLogic.class, t.status, t._response);
            }
        }
        if (TextUtils.equals(tag, LogoutLogic.class.getName())) {
            if (t.status == 200) {
                mView.handleLogout((CommonResponse) t);
            } else {
                mView.handleError(LogoutLogic.class, t.status, t._response);
            }
        }
    }

    @Override
    public void uploadHeadimg(UpdateHeadImgParams params) {
        request(params, "UpdateHeadImgLogic", UpdateHeadImgLogic.class);
    }

    @Override
    public void logout() {
        LogoutParams params = new LogoutParams();
        // The telephone is read at call time from the login bean that UserSession reloads.
        params.setTelephone(UserSession.getInstance().reloadLoginBean().getPhone());
        request(params, "user_logout", LogoutLogic.class);
    }
}
