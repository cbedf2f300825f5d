/*
 * Declares the topic detail contract. The presenter loads, checks and deletes a topic, each with
 * its own parameter type. The view receives the topic as a TopicBaseBean, and the check and delete
 * outcomes each as a BaseResponse through separate handlers.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.TopicCheckParams;
import com.dravator.ydrm.dao.model.params.work.TopicDeleteParams;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.response.work.TopicBaseBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * @Description: 选题详情
 */
public interface TopicDetailWrapper {

    interface View extends IBaseView<Presenter> {

        void handleTopicDetail(TopicBaseBean datas);

        void handleCheckTopic(BaseResponse data);

        void handleDeleteTopic(BaseResponse data);

    }

    interface Presenter extends IBasePresenter {

        void requestTopicDetail (TopicDetailParams param);

        void checkTopic (TopicCheckParams param);

        void deleteTopic (TopicDeleteParams param);
    }
}
