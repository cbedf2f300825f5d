/*
 * Declares the contract for loading channels, sites and sections. Each request returns void, and
 * the View declares one callback per request.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.ChannelListParams;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.model.response.work.SiteListBean;
import com.dravator.ydrm.dao.model.work.ChannelBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ChannelWrapper {
    interface Presenter extends IBasePresenter {
        void getChannelList(ChannelListParams params);

        /**
         * Takes the base BaseParam type, while getSectionList takes a CommonParam and
         * getChannelList takes ChannelListParams.
         */
        void getSiteList(BaseParam params);

        void getSectionList(CommonParam commonParam);
    }

    interface View extends IBaseView<Presenter> {
        void handleChannelList(ChannelBean channelList);

        void handleSiteList(SiteListBean siteListBean);

        /**
         * Section results arrive as a DeptListResponse.
         */
        void handleSectionList(DeptListResponse deptListResponse);
    }
}
