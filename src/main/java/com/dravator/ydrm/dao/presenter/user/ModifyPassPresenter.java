/*
 * Drives the password change screen's server calls: requesting and checking a verification code,
 * then the pre, start and final modify steps. Each public method passes its params, a name string
 * and a logic class to the inherited request call. handleReply then routes each reply by comparing
 * its tag with those same logic class names, calling a view success method or handleError. The
 * start and final modify steps share one reply branch, so the view sees the same success and error
 * calls for both. start and stop attach the view and forward to the inherited onStart and onStop.
 */
package com.dravator.ydrm.dao.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.user.CheckVerifyCodeLogic;
import com.dravator.ydrm.dao.logic.user.ModifyPassWordLogic;
import com.dravator.ydrm.dao.logic.user.PreModifyPassWordLogic;
import com.dravator.ydrm.dao.logic.user.SendVerifyCodeLogic;
import com.dravator.ydrm.dao.logic.user.StartModifyPassWordLogic;
import com.dravator.ydrm.dao.logic.user.UserLoginLogic;
import com.dravator.ydrm.dao.model.params.user.CheckVerifyCodeParams;
import com.dravator.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.dravator.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.dravator.ydrm.dao.model.params.user.StartModifyUserPassParams;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;
import com.dravator.ydrm.dao.wrapper.user.ModifyPassWrapper;

public class ModifyPassPresenter extends RequestPresenter implements ModifyPassWrapper.Presenter {
    private ModifyPassWrapper.View mView;

    public ModifyPassPresenter(Context context, ModifyPassWrapper.View view) {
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

    /**
     * Class.getName().equals(tag) gives false for a null tag, so a null or unknown tag falls
     * through every branch and is ignored.
     */
    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T baseResponse) {
        if (PreModifyPassWordLogic.class.getName().equals(tag)) {
            if (baseResponse.status == 200) {
                mView.handlePreModifySuccess((UserAccountListBean) baseResponse);
            } else {
                mView.handleError(UserLoginLogic.class, baseResponse.status, baseResponse._response);
            }
        } else if (ModifyPassWordLogic.class.getName().equals(tag) ||
                StartModifyPassWordLogic.class.getName().equals(tag)
                ) {
            // Both the start step and the final step land here; either way success calls
            // modifyPassWordSuccess, and failures are reported under ModifyPassWordLogic whichever
            // step failed.
            if (baseResponse.status == 200) {
                mView.modifyPassWordSuccess();
            } else {
                mView.handleError(ModifyPassWordLogic.class, baseResponse.status, baseResponse._response);
            }
        } else if (TextUtils.equals(SendVerifyCodeLogic.class.getName(), tag)) {
            if (baseResponse.status == 200) {
                mView.sendVerifyCodeSuccess();
            } else {
                mView.handleError(SendVerifyCodeLogic.class, baseResponse.status, baseResponse._response);
            }
        } else if (TextUtils.equals(CheckVerifyCodeLogic.class.getName(), tag)) {
            // Verification success is judged by the _success flag, not by status 200 as in the
            // other branches.
            if (baseResponse._success) {
                mView.checkVerifyCode();
            } else {
                mView.handleError(CheckVerifyCodeLogic.class, baseResponse.status, baseResponse._response);
            }
        }
    }

    /**
     * preModifyPassWord and modifyPassWord take the same params type and differ only in the name
     * and logic class they send.
     */
    @Override
    public void preModifyPassWord(ModifyUserPassParams params) {

        request(params, "pre_modify_password", PreModifyPassWordLogic.class);
    }

    @Override
    public void modifyPassWord(ModifyUserPassParams params) {
        request(params, "modify_password", ModifyPassWordLogic.class);
    }

    @Override
    public void startModifyPassWord(StartModifyUserPassParams params) {
        request(params, "start_modify_password", StartModifyPassWordLogic.class);
    }

    @Override
    public void sendVerifyCode(SendVerifyCodeParams params) {
        request(params, "send_verify_code", SendVerifyCodeLogic.class);
    }

    @Override
    public void checkVerifyCode(String telephone, String code) {
        // The params are built here from the two plain strings, so the caller supplies no params
        // object.
        CheckVerifyCodeParams params = new CheckVerifyCodeParams();
        params.setCode(code);
        params.setTelephone(telephone);
        request(params, "check_verify_code", CheckVerifyCodeLogic.class);
    }
}
