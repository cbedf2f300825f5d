/*
 * Declares a contract in which the presenter requests site information without parameters and the
 * view receives it as a SiteInfoResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.response.work.SiteInfoResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 新建选题时分享前
 */
public interface SiteWrapper {
    interface View extends IBaseView<Presenter> {

        void handleSiteInfo(SiteInfoResponse bean);

    }

    interface Presenter extends IBasePresenter {

        void requestNewSite();//获取地址信息

    }
}
