/*
 * Pairs a view that takes a single String result with a presenter whose submit accepts a
 * FeedBackParam; both are public interfaces nested in a plain class.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.user.FeedBackParam;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public class FeedBackWrapper {

    public interface View extends IBaseView<Presenter>{
        void handleResult(String s);
    }

    public interface Presenter extends IBasePresenter{
        void submit(FeedBackParam params);
    }
}
