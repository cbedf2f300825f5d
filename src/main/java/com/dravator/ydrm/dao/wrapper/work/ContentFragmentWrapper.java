/*
 * Declares a list-loading contract whose View receives results as a BaseResponse. The View also
 * declares its own error callback, handleErrorResult, which takes a message, a numeric code and a
 * tag.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ContentFragmentWrapper {
    interface Presenter extends IBasePresenter {
        void requestListResult(BaseParam params);
    }

    interface View extends IBaseView<Presenter> {
        void handleListResult(BaseResponse response);

        void handleErrorResult(String message, int code, String tag);
    }
}
