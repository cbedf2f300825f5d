/*
 * Contract for the notification list: the presenter marks all notices read or a single one, clears
 * all, queries the all-unread state and loads the news-flash list. The view receives each answer
 * through the correspondingly named handle callback.
 */
package com.dravator.ydrm.dao.wrapper.main;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.main.NewsFlashParams;
import com.dravator.ydrm.dao.model.params.main.NoticeParams;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface NotifyListActivityWrapper {

    interface Presenter extends IBasePresenter {

        void requestNewsFlashReadAll(CommonParam commonParam);

        /**
         * Marks one notice read, with NoticeParams in place of the CommonParam used by the
         * read-all and clear-all calls.
         */
        void requestNewsFlashReadOnly(NoticeParams noticeParams);

        void requestNewsFlashClearAll(CommonParam commonParam);

        /**
         * Takes no params, unlike its siblings, and its view callback handleNewsFlashAllUnRead
         * carries no data either.
         */
        void requestNewsFlashAllUnRead();

        void getNewsFlashList(NewsFlashParams param);
    }

    interface View extends IBaseView<NotifyListActivityWrapper.Presenter> {
        void handleNewsFlashReadAll(BaseResponse baseResponse);

        void handleNewsFlashReadOnly(BaseResponse baseResponse);

        void handleNewsFlashClearAll(BaseResponse baseResponse);

        void handleNewsFlashAllUnRead();

        void handleNewsFlashResult(NewsFlashResponse newsFlashResponse);
    }
}
