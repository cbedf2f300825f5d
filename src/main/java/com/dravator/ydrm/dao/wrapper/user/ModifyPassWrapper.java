/*
 * Declares the password-change contract. The Presenter sends and checks a verification code, then
 * prepares, starts and performs the change, and each of these returns void. The View declares
 * no-argument success callbacks, plus one that takes a UserAccountListBean.
 */
package com.dravator.ydrm.dao.wrapper.user;

import com.dravator.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.dravator.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.dravator.ydrm.dao.model.params.user.StartModifyUserPassParams;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ModifyPassWrapper {
    interface Presenter extends IBasePresenter {
        void sendVerifyCode(SendVerifyCodeParams params);

        /**
         * Unlike the other Presenter methods, this one takes the phone and code as two plain
         * strings rather than a parameter object.
         */
        void checkVerifyCode(String phone, String code);

        void preModifyPassWord(ModifyUserPassParams params);

        void modifyPassWord(ModifyUserPassParams params);

        void startModifyPassWord(StartModifyUserPassParams params);

    }

    interface View extends IBaseView<Presenter> {
        void sendVerifyCodeSuccess();

        void checkVerifyCode();

        void modifyPassWordSuccess();

        void handlePreModifySuccess(UserAccountListBean userAccountListBean);
    }
}
