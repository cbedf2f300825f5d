/*
 * Serves one screen with three separate lookups: channels, departments (called sections here) and
 * sites. Each get method packs its parameters under its own Bundle key, adds the matching logic
 * class name under "request_logic" and calls the base requestData. handleReply tells the replies
 * apart by comparing the tag with each logic class's full name. It then passes a cast result to
 * the matching view callback, or the code and message to handleError along with that class. The
 * three requests are independent, so their replies may come back in any order.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestChannelListLogic;
import com.dravator.ydrm.dao.logic.work.RequestManusDeptListLogic;
import com.dravator.ydrm.dao.logic.work.RequestSiteListLogic;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.ChannelListParams;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.model.response.work.SiteListBean;
import com.dravator.ydrm.dao.model.work.ChannelBean;
import com.dravator.ydrm.dao.wrapper.work.ChannelWrapper;

public class ChannelListPresenter extends RequestPresenter implements ChannelWrapper.Presenter {

    private ChannelWrapper.View mView;

    public ChannelListPresenter(Context context, ChannelWrapper.View view) {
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
        bundle.putParcelable("channel_list", param);
        bundle.putString("request_logic", RequestChannelListLogic.class.getName());
        // The tag of this request's reply is matched against RequestChannelListLogic's full name
        // in handleReply.
        requestData(bundle);
    }

    @Override
    public void getSectionList(CommonParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("manus_dept_list", param);
        // The method is named for sections, but it runs the manuscript department list logic, and
        // its reply arrives as a DeptListResponse.
        bundle.putString("request_logic", RequestManusDeptListLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void getSiteList(BaseParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("site_list", param);
        // Unlike the other two methods, this one takes the plain BaseParam type.
        bundle.putString("request_logic", RequestSiteListLogic.class.getName());
        requestData(bundle);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T result) {
        // Each branch casts to the response type of its own request; a reply with an unknown tag
        // falls through all branches and is ignored.
        if (RequestChannelListLogic.class.getName().equals(tag)) {
            if (result._success) {
                mView.handleChannelList((ChannelBean) result);
            } else {
                mView.handleError(RequestChannelListLogic.class, result._responseCode, result._response);
            }
        } else if (RequestManusDeptListLogic.class.getName().equals(tag)) {
            if (result._success) {
                mView.handleSectionList((DeptListResponse) result);
            } else {
                mView.handleError(RequestManusDeptListLogic.class, result._responseCode, result._response);
            }
        } else if (RequestSiteListLogic.class.getName().equals(tag)) {
            if (result._success) {
                mView.handleSiteList((SiteListBean) result);
            } else {
                // Passing the logic class lets the view tell which of the three lookups failed.
                mView.handleError(RequestSiteListLogic.class, result._responseCode, result._response);
            }
        }
    }
}
