/*
 * Declares a view and presenter pair for editing a picture manuscript: saveEdit takes EditParams,
 * and the view gets a BaseResponse through handleSaveEditResult.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.EditParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface PictureManusEditWrapper {

    interface View extends IBaseView<Presenter>{
        void handleSaveEditResult(BaseResponse baseResponse);
    }

    interface Presenter extends IBasePresenter{
        void saveEdit(EditParams params);
    }
}
