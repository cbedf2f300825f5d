/*
 * Requests the channels available to the current user's site and gives the list to its view.
 * getChannelList stamps the session's site id onto the parameters, packs them into a Bundle with
 * the name of ChannelByUserIdLogic, and hands that to the base requestData. handleReply routes the
 * reply with that class name as tag to the list or error callback. start and stop link the view
 * and wrap the base lifecycle calls.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.ChannelByUserIdLogic;
import com.dravator.ydrm.dao.model.params.work.ChannelListParams;
import com.dravator.ydrm.dao.model.work.UserChannelBean;
import com.dravator.ydrm.dao.wrapper.work.ChannelByUserIdWrapper;

public class ChannelListByUserIdPresenter extends RequestPresenter implements ChannelByUserIdWrapper.Presenter {

    private ChannelByUserIdWrapper.View mView;

    public ChannelListByUserIdPresenter(Context context, ChannelByUserIdWrapper.View view) {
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
    public void getChannelList(ChannelListParams param) {
        Bundle bundle = new Bundle();
        // This changes the caller's own parameter object, and any site id the caller set is
        // replaced by the one from UserSession.
        param.setSiteId(UserSession.getInstance().getSiteId());
        bundle.putParcelable("channel_list", param);
        bundle.putString("request_logic", ChannelByUserIdLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T result) {
        if (ChannelByUserIdLogic.class.getName().equals(tag)) {
            if (result._success) {
                // The cast expects a UserChannelBean on success; any other response type throws
                // ClassCastException.
                mView.handleChanneList((UserChannelBean) result);
            } else {
                mView.handleError(ChannelByUserIdLogic.class, result._responseCode, result._response);
            }
        }
    }
}
