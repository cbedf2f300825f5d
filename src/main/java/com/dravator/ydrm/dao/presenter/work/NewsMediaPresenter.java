/*
 * Requests a news-media count and a news-media list through the inherited request call and routes
 * each reply back to the view. Each request is tagged with a Logic class, and handleReply compares
 * the logicName it receives with those class names to pick handleNewsMediaResponse or
 * handleNewsMediaList. A failed reply goes to handleError with the same class, the response code
 * and the raw response. The two checks are separate ifs, so a logicName matching neither is
 * ignored.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.work.RequestNewMediaListLogic;
import com.dravator.ydrm.dao.logic.work.RequestNewMediaLogic;
import com.dravator.ydrm.dao.model.params.work.NewMediaListParams;
import com.dravator.ydrm.dao.model.params.work.NewMediaNumParams;
import com.dravator.ydrm.dao.model.response.work.NewMediaNumListResponse;
import com.dravator.ydrm.dao.model.response.work.NewMediaNumberResponse;
import com.dravator.ydrm.dao.wrapper.work.NewMediaWrapper;

public class NewsMediaPresenter extends RequestPresenter implements NewMediaWrapper.Presenter {

    private NewMediaWrapper.View mView;

    public NewsMediaPresenter(Context context, NewMediaWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {

        // The response is cast only after the logic name matches, and _success is read directly,
        // so this branch expects a non-null reply.
        if (RequestNewMediaLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleNewsMediaResponse((NewMediaNumberResponse) response);
            } else {
                mView.handleError(RequestNewMediaLogic.class, response._responseCode, response._response);
            }
        }

        if (RequestNewMediaListLogic.class.getName().equals(logicName)){
            if (response._success) {
                mView.handleNewsMediaList((NewMediaNumListResponse) response);
            } else {
                mView.handleError(RequestNewMediaListLogic.class, response._responseCode, response._response);
            }
        }


    }

    @Override
    public void requestNewsMedia(NewMediaNumParams params) {
        // The site id comes from UserSession and is written into the caller's params object before
        // sending, replacing any site id it already held; the list request does not do this.
        params.setSiteId(UserSession.getInstance().getSiteId());
        request(params, "news_media_num", RequestNewMediaLogic.class);
    }

    @Override
    public void requestNewsMediaList(NewMediaListParams params){
        request(params, "news_media_num_list", RequestNewMediaListLogic.class);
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

}
