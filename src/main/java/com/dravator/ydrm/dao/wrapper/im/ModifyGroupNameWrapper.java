/*
 * Contract for renaming a group: the presenter sends ModifyGroupNameParams through updateTeam, and
 * the view receives the CommonResponse in handleUpdateTeam.
 */
package com.dravator.ydrm.dao.wrapper.im;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.im.ModifyGroupNameParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ModifyGroupNameWrapper {
    interface Presenter extends IBasePresenter{
        void updateTeam(ModifyGroupNameParams params);
    }

    interface View extends IBaseView<Presenter>{
        void handleUpdateTeam(CommonResponse commonResponse);
    }

}
