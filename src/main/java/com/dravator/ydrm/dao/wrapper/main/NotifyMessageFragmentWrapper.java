/*
 * Contract for the message tab: the presenter loads a message list from common params and a
 * news-flash list from NewsFlashParams. The view receives a MainMessageResponse and a
 * NewsFlashResponse in separate callbacks.
 */
package com.dravator.ydrm.dao.wrapper.main;

import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.main.NewsFlashParams;
import com.dravator.ydrm.dao.model.response.main.MainMessageResponse;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface NotifyMessageFragmentWrapper {

    interface Presenter extends IBasePresenter {
        void getMessageList(CommonParam commonParams);

        /**
         * Uses the same NewsFlashParams and NewsFlashResponse types as the notification list
         * contract.
         */
        void getNewsFlashList(NewsFlashParams newsFlashParams);
    }

    interface View extends IBaseView<NotifyMessageFragmentWrapper.Presenter> {
        void handleMessageListResult(MainMessageResponse result);

        void handleNewsFlashResult(NewsFlashResponse newsFlashResponse);
    }

}
