/*
 * Declares the version-check contract. The Presenter accepts an AppVersionParams check and a
 * SiteIdParams request for extended content info, and both return void; the View declares one
 * callback per request, taking the matching response type.
 */
package com.dravator.ydrm.dao.wrapper.user;

import com.dravator.ydrm.dao.model.params.main.AppVersionParams;
import com.dravator.ydrm.dao.model.params.main.SiteIdParams;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;
import com.dravator.ydrm.dao.model.response.user.VersionUpdateResult;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface AppVersionWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * MeWrapper.Presenter declares a method with this same signature, so one class could
         * implement both interfaces with a single method.
         */
        void checkVersion(AppVersionParams params);

        void getContentExtendedInfo(SiteIdParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleVersionUpdateResult(VersionUpdateResult updateResult);

        void handleContentExtendedInfo(ContentExtendedInfoResponse extendedInfoResponse);
    }
}
