/*
 * Declares the contract for issuing a manuscript: the presenter offers issueManus, issueManusCms
 * and queryCloumnsByUser, all void, and the view receives a CommonResponse or an
 * IssueCloumnResponse.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.model.params.work.IssueChannelCloumnParams;
import com.dravator.ydrm.dao.model.params.work.IssueManusCmsParams;
import com.dravator.ydrm.dao.model.params.work.IssueManusParams;
import com.dravator.ydrm.dao.model.response.work.IssueCloumnResponse;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface IssueActivityWrapper {

    interface View extends IBaseView<Presenter>{
        /**
         * View handler names here start with a capital H, so implementations must use that exact
         * spelling to override them.
         */
        void HandleIssueManus(CommonResponse response);

        void HandleQueryCloumnsByUser(IssueCloumnResponse issueCloumnResponse);
    }

    interface Presenter extends IBasePresenter{
        void issueManus(IssueManusParams params);

        void queryCloumnsByUser(IssueChannelCloumnParams params);

        void issueManusCms(IssueManusCmsParams params);
    }
}
