/*
 * Declares the contract between an account-settings presenter and its view. The Presenter takes
 * logout and head-image upload requests and returns nothing, while the View declares callbacks
 * that accept a CommonResponse and an UpdateHeadBean.
 */
package com.dravator.ydrm.dao.wrapper.user;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.dravator.ydrm.dao.model.response.user.UpdateHeadBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface AccountSettingWrapper {
    interface Presenter extends IBasePresenter {
        void logout();

        void uploadHeadimg(UpdateHeadImgParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleLogout(CommonResponse response);

        void obtainUploadHeadimg(UpdateHeadBean updateHeadBean);
    }
}
