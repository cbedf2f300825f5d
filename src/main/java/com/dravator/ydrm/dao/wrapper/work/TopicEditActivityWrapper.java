/*
 * Declares a contract for loading a topic into an edit screen: the presenter requests it with
 * TopicDetailParams and the view gets a TopicInfoResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.response.work.TopicInfoResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 编辑选题
 */
public interface TopicEditActivityWrapper {
    interface View extends IBaseView<Presenter> {

        void handleTopicInfo(TopicInfoResponse topicInfoResponse);//编辑界面信息

    }

    interface Presenter extends IBasePresenter {

        /**
         * Uses the same TopicDetailParams type as the topic detail contract.
         */
        void requestTopicInfo(TopicDetailParams param);

    }
}
