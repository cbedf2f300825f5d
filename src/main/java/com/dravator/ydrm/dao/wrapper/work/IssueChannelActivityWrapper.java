/*
 * Declares a view and presenter pair for choosing a publishing channel; View adds no methods of
 * its own, and getAvailableChannelList takes no argument.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * description：稿件发布频道选择
 */

public interface IssueChannelActivityWrapper {

    interface View extends IBaseView<Presenter>{

    }

    interface Presenter extends IBasePresenter{
        void getAvailableChannelList();
    }
}
