/*
 * Declares a view and presenter pair for attaching a material to topics: updateTopics takes
 * MaterialUpdateTopicsParams, and the view receives a CommonResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.MaterialUpdateTopicsParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface MaterialAddTopicWrapper {

    interface View extends IBaseView<Presenter>{
        void handleUpdateTopic(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter{
        void updateTopics(MaterialUpdateTopicsParams params);
    }
}
