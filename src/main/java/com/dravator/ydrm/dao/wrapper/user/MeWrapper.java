/*
 * Declares the contract for a personal profile screen. Its Presenter covers fetching user info,
 * logout, version checks, the report address and location-reporting settings. Every Presenter
 * method returns void, and the View declares callbacks that take a UserInfoBean,
 * VersionUpdateResult, AddrResponse or CommonResponse.
 */
package com.dravator.ydrm.dao.wrapper.user;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.main.AppVersionParams;
import com.dravator.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.dravator.ydrm.dao.model.params.user.UpdateReportLocationParams;
import com.dravator.ydrm.dao.model.params.user.UserOperateLocationParams;
import com.dravator.ydrm.dao.model.params.user.UserSetLocationTimeParams;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;
import com.dravator.ydrm.dao.model.response.user.VersionUpdateResult;
import com.dravator.ydrm.dao.model.response.work.AddrResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface MeWrapper {
    interface Presenter extends IBasePresenter {
        void getPersonalInformation(GetPersonalInformationParams params);

        void logout();

        void checkVersion(AppVersionParams params);

        /**
         * Unlike the other Presenter methods here, this one takes no parameter object; the View's
         * handleAddr takes an AddrResponse.
         */
        void getReportAddr();

        void updateReportLocation(UpdateReportLocationParams params);

        void userOperateLocation(UserOperateLocationParams params);

        void setUserLocationTime(UserSetLocationTimeParams userSetLocationTimeParams);
    }

    interface View extends IBaseView<Presenter> {
        void handleVersionUpdateResult(VersionUpdateResult updateResult);

        void handleLogout(CommonResponse commonResponse);

        void obtainUserInfo(UserInfoBean userInfoBean);

        void handleAddr(AddrResponse addrResponse);

        void updateReportLocationSuccess(CommonResponse commonResponse);

        void userOpenLocation(CommonResponse commonResponse);

        /**
         * Takes no argument, so no response object is passed to the view through this callback.
         */
        void userLocationTimeSuccess();
    }
}
