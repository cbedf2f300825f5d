/*
 * Contract for a media details screen: both presenter calls take the same MediaDetailsParams, one
 * loading the content item and one checking the manuscript, with results going to
 * handleDetailsResult and onCheckSuccess.
 */
package com.dravator.ydrm.dao.wrapper.main;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.main.MediaDetailsParams;
import com.dravator.ydrm.dao.model.response.work.ContentItem;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface MediaDetailsWrapper {


    interface Presenter extends IBasePresenter {

        void requestDetails(MediaDetailsParams requestParams);
        void checkManus(MediaDetailsParams requestParams);
    }

    interface View extends IBaseView<MediaDetailsWrapper.Presenter> {


        void handleDetailsResult(ContentItem bean);

        void onCheckSuccess(CommonResponse commonResponse);

    }
}
