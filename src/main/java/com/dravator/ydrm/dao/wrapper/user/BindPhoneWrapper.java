/*
 * Declares the phone-binding contract, where the Presenter sends a verification code and binds a
 * phone number. The View declares a callback only for binding, which takes a ThirdLoginResponse;
 * this interface declares no View callback for sendCode.
 */
package com.dravator.ydrm.dao.wrapper.user;

import com.dravator.ydrm.dao.model.params.user.BindPhoneParams;
import com.dravator.ydrm.dao.model.params.user.SendCodeParams;
import com.dravator.ydrm.dao.model.response.user.ThirdLoginResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface BindPhoneWrapper {
    interface Presenter extends IBasePresenter {
        void bindPhone(BindPhoneParams params);

        void sendCode(SendCodeParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleBindPhone(ThirdLoginResponse login);
    }
}
