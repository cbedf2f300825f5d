/*
 * Declares the contract for a screen that both creates and edits topics. The presenter loads an
 * existing topic, fetches the branch list and saves, and the view has one handler for each of
 * these results.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.params.work.TopicSaveParams;
import com.dravator.ydrm.dao.model.response.work.TopicInfoResponse;
import com.dravator.ydrm.dao.model.response.work.WorkDeptReponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 新建编辑选题
 */
public interface TopicEditNewActivityWrapper {
    interface View extends IBaseView<Presenter> {

        void handleTopicInfo(TopicInfoResponse topicInfoResponse);//编辑界面信息

        void handleWorkDept(WorkDeptReponse datas);//分社

        void handleSaveTopic(BaseResponse datas);

    }

    interface Presenter extends IBasePresenter {

        /**
         * Joins requestTopicInfo from the edit contract with getWorkDept and saveTopic from the
         * new-topic contract, keeping their parameter and response types.
         */
        void requestTopicInfo(TopicDetailParams param);

        void getWorkDept(CommonParam param);//分社

        void saveTopic(TopicSaveParams param);

    }
}
