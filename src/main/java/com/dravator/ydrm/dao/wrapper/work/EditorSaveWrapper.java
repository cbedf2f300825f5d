/*
 * Declares the editor save contract. The Presenter's handleEditSave takes EditParams and returns
 * void, and the View's onRequestSuccess receives a CommonResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.EditParams;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface EditorSaveWrapper {
    interface Presenter extends IBasePresenter {
        void handleEditSave(EditParams params);
    }

    interface View extends IBaseView<Presenter> {
        void onRequestSuccess(CommonResponse response);
    }
}
