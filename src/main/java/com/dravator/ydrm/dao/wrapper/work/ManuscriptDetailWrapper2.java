/*
 * Holds only the detail request and handler of ManuscriptDetailWrapper, with the same
 * ManscriptDetailParams and ManuscriptResponse types and none of its check or checker methods.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ManuscriptDetailWrapper2 {

    interface View extends IBaseView<Presenter>{
        void handleManuscriptDetailResult(ManuscriptResponse response);
    }

    interface Presenter extends IBasePresenter{
        void requestManuscriptDetailResult(ManscriptDetailParams params);
    }
}
