/*
 * Contract for a user profile screen: the presenter fetches personal information and adds a top
 * contact. The view receives a UserInfoBean for the first and a BaseResponse for the second.
 */
package com.dravator.ydrm.dao.wrapper.im;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.im.AddTopicContactParams;
import com.dravator.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface UserInfoWrapper {

    interface Presenter extends IBasePresenter {
        void getPersonalInformation(GetPersonalInformationParams params);
        void addTopContact(AddTopicContactParams params);

    }

    interface View extends IBaseView<UserInfoWrapper.Presenter> {
        void handleGetUserInfo(UserInfoBean response);

        /**
         * Receives the bare BaseResponse, so the view judges whether the add succeeded.
         */
        void handleAddTopContact(BaseResponse baseResponse);

    }

}
