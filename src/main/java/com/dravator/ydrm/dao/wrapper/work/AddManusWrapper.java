/*
 * Declares a one-request contract. The Presenter's requestManus takes RelationMaunsParams and
 * returns void, and the View's handleMansuResult accepts a ManusListReponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.RelationMaunsParams;
import com.dravator.ydrm.dao.model.response.work.ManusListReponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface AddManusWrapper {
    interface Presenter extends IBasePresenter {
        void requestManus(RelationMaunsParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleMansuResult(ManusListReponse reponse);
    }
}
