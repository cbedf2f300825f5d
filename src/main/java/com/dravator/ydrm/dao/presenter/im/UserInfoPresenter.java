/*
 * Requests a user's personal information or adds a top contact, both through the request pipeline,
 * and dispatches each reply by logic class name. Status 200 goes to the matching view handler; any
 * other status goes to handleError tagged with that logic class and the raw response.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.AddTopContactLogic;
import com.dravator.ydrm.dao.logic.user.GetPersonalInformationLogic;
import com.dravator.ydrm.dao.model.params.im.AddTopicContactParams;
import com.dravator.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;
import com.dravator.ydrm.dao.wrapper.im.UserInfoWrapper;

public class UserInfoPresenter extends RequestPresenter implements UserInfoWrapper.Presenter {
    private UserInfoWrapper.View mView;

    public UserInfoPresenter(Context context, UserInfoWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void getPersonalInformation(GetPersonalInformationParams participationNumParams) {
        // Replies are matched by GetPersonalInformationLogic's class name, not by this tag.
        request(participationNumParams, "GetPersonalInformationParams", GetPersonalInformationLogic.class);
    }

    @Override
    public void addTopContact(AddTopicContactParams params) {
        request(params,"add_top_contact", AddTopContactLogic.class);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logic, T response) {
        if (TextUtils.equals(logic, GetPersonalInformationLogic.class.getName())) {
            if (response.status == 200) {
                UserInfoBean bean = (UserInfoBean) response;
                // A 200 reply without user info is dropped: neither handleGetUserInfo nor
                // handleError runs.
                if (bean != null && bean.getUserInfo() != null) {
                    mView.handleGetUserInfo(bean);
                }
            } else {
                mView.handleError(GetPersonalInformationLogic.class, response.status, response._response);
            }
        } else if (TextUtils.equals(logic, AddTopContactLogic.class.getName())) {
            if (response.status == 200) {
                // The response is passed on as the base type, without a cast.
                mView.handleAddTopContact(response);
            } else {
                mView.handleError(AddTopContactLogic.class, response.status, response._response);
            }
        }

    }
}
