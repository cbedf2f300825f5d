/*
 * Declares a one-call contract: the presenter queries topics with TopicListParams, and the view
 * receives a TopicListResponse through handleListResult.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.TopicListParams;
import com.dravator.ydrm.dao.model.response.work.TopicListResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * @Description: 角标相关选题
 */
public interface TopicSelectWrapper {

    interface View extends IBaseView<Presenter> {
        void handleListResult(TopicListResponse responsebean);
    }

    interface Presenter extends IBasePresenter {
        void requestTopic(TopicListParams params);
    }
}
