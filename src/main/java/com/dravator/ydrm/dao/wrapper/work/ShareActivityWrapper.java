/*
 * Declares the sharing contract. The presenter loads the share list with ShareParams and submits a
 * share with CommitShareParams. The view gets a ShareResponse or a BaseResponse back.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.params.work.CommitShareParams;
import com.dravator.ydrm.dao.model.params.work.ShareParams;
import com.dravator.ydrm.dao.model.response.work.ShareResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

/**
 * 分享
 */
public interface ShareActivityWrapper {
    interface View extends IBaseView<Presenter> {

        void handleShareListResult(ShareResponse resultbean);//分享列表

        /**
         * The submit result is typed as BaseResponse rather than ShareResponse.
         */
        void handleCommitShare(BaseResponse bean);//分享

    }

    interface Presenter extends IBasePresenter {

        void getCommitShare(CommitShareParams param);//分享

        void getShareList(ShareParams param);//分享列表

    }
}
