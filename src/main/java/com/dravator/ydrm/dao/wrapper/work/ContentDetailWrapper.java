/*
 * Declares the content detail contract. getContentDetail takes DetailParams and returns void, and
 * the View's handleDetails receives a single ContentItem rather than a wrapping response.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.DetailParams;
import com.dravator.ydrm.dao.model.response.work.ContentItem;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ContentDetailWrapper {
    interface Presenter extends IBasePresenter {
        void getContentDetail(DetailParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleDetails(ContentItem params);
    }
}
