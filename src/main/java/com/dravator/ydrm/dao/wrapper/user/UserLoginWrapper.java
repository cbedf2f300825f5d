/*
 * Declares the login contract, with a Presenter that offers a pre-login step, account login, a
 * first-login check and third-party login, all returning void. The View declares one callback for
 * each, and each callback takes the matching response type.
 */
package com.dravator.ydrm.dao.wrapper.user;

import com.dravator.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.dravator.ydrm.dao.model.params.user.ThirdLoginParams;
import com.dravator.ydrm.dao.model.params.user.UserLoginByAccountParams;
import com.dravator.ydrm.dao.model.params.user.UserLoginParams;
import com.dravator.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.ThirdLoginResponse;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface UserLoginWrapper {
    interface Presenter extends IBasePresenter {
        void preLogin(UserLoginParams params);

        void login(UserLoginByAccountParams params);

        void checkFirstPass(CheckFirstLoginParams params);

        void loginByThirdParty(ThirdLoginParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleCheckFirstPass(CheckFirstLoginReponse reponse);

        void handleLoginSuccess(LoginBean loginBean);

        /**
         * Also takes the ThirdLoginParams, so the view receives the parameters alongside the
         * ThirdLoginResponse.
         */
        void handleThirdLogin(ThirdLoginResponse response, ThirdLoginParams params);

        /**
         * Takes a UserAccountListBean, the same type that handlePreModifySuccess in
         * ModifyPassWrapper receives.
         */
        void handlePreLoginSuccess(UserAccountListBean userAccountListBean);
    }
}
