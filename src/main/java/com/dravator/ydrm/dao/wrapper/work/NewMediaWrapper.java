/*
 * Pairs a view and presenter for new media data: one request takes NewMediaNumParams and one takes
 * NewMediaListParams, each with its own handler. As a class rather than an interface, it must mark
 * its nested interfaces public explicitly.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.NewMediaListParams;
import com.dravator.ydrm.dao.model.params.work.NewMediaNumParams;
import com.dravator.ydrm.dao.model.response.work.NewMediaNumListResponse;
import com.dravator.ydrm.dao.model.response.work.NewMediaNumberResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public class NewMediaWrapper {

    public interface View extends IBaseView<Presenter>{
        void handleNewsMediaResponse(NewMediaNumberResponse response);

        void handleNewsMediaList(NewMediaNumListResponse response);
    }

    public interface Presenter extends IBasePresenter{
        void requestNewsMedia(NewMediaNumParams param);

        void requestNewsMediaList(NewMediaListParams param);
    }
}
