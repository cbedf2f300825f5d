/*
 * Declares a view and presenter pair for returned papers: requestPagerList takes a date as a
 * String, and the view receives a PaperReturnResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.response.work.PaperReturnResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface PaperReturnWrapper {

    interface View extends IBaseView<Presenter>{
        void handlePaperList(PaperReturnResponse response);
    }

    interface Presenter extends IBasePresenter{
        void requestPagerList(String date);
    }
}
