/*
 * Declares the clue-type contract with one request and one callback. requestClueTypes takes a
 * CommonParam and returns void, and the View's handleClueTypesResponse receives a
 * ClueTypesResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.ClueTypesResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ClueListWrapper {

    interface Presenter extends IBasePresenter{
        void requestClueTypes(CommonParam params);

    }

    interface View extends IBaseView<Presenter>{
        void handleClueTypesResponse(ClueTypesResponse response);

    }

}
