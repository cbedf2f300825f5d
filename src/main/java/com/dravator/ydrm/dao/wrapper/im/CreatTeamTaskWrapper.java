/*
 * Contract for creating a team task: the presenter sends CreatTeamTaskParams, and the view
 * receives the resulting BaseResponse in handleCreatTeamTask.
 */
package com.dravator.ydrm.dao.wrapper.im;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.im.CreatTeamTaskParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface CreatTeamTaskWrapper {

    interface Presenter extends IBasePresenter {
        void CreatTeamTask(CreatTeamTaskParams params);
    }

    interface View extends IBaseView<CreatTeamTaskWrapper.Presenter> {
        void handleCreatTeamTask(BaseResponse baseResponse);
    }

}
