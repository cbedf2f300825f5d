/*
 * Declares the new-topic contract. The presenter fetches branches with a CommonParam and saves a
 * topic with TopicSaveParams. The view receives a WorkDeptReponse and a BaseResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.TopicSaveParams;
import com.dravator.ydrm.dao.model.response.work.WorkDeptReponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 新建选题
 */
public interface TopicEditWrapper {
    interface View extends IBaseView<Presenter> {

        void handleWorkDept(WorkDeptReponse datas);//分社

        void handleSaveTopic(BaseResponse datas);

    }

    interface Presenter extends IBasePresenter {

        void getWorkDept(CommonParam param);//分社

        /**
         * Has no requestTopicInfo, which the combined new-and-edit contract adds.
         */
        void saveTopic(TopicSaveParams param);

    }
}
