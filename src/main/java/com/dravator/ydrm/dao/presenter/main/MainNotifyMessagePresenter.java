/*
 * Presenter for the notification/message screen. It turns view calls into request bundles for
 * RequestPresenter and routes the replies back to the view. Each bundle names its logic class
 * under "request_logic", and handleReply compares the reply tag with those same class names to
 * choose the cast and the view callback. start must run first so the view holds this presenter and
 * the base class is started; stop undoes the start.
 */
package com.dravator.ydrm.dao.presenter.main;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.main.RequestMainMessageListLogic;
import com.dravator.ydrm.dao.logic.main.RequestNewsFlashLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.main.NewsFlashParams;
import com.dravator.ydrm.dao.model.response.main.MainMessageResponse;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.wrapper.main.NotifyMessageFragmentWrapper;

public class MainNotifyMessagePresenter extends RequestPresenter implements NotifyMessageFragmentWrapper.Presenter {

    private NotifyMessageFragmentWrapper.View mView;

    /**
     * The view is kept for the presenter's whole lifetime; every reply in handleReply is delivered
     * to it.
     */
    public MainNotifyMessagePresenter(Context context, NotifyMessageFragmentWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        // Registers with the view before onStart, so the view can issue requests once the base
        // class is running.
        this.mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T t) {
        // Tags are full class names, and a tag that matches neither branch is dropped without any
        // callback. On success the reply is cast to the type this logic returns. On failure the
        // view gets the logic class with the code and text, so it can tell which call failed.
        if (RequestNewsFlashLogic.class.getName().equals(tag)) {
            if (t._success) {
                mView.handleNewsFlashResult((NewsFlashResponse) t);
            } else {
                mView.handleError(RequestNewsFlashLogic.class, t._responseCode, t._response);
            }
        } else if (RequestMainMessageListLogic.class.getName().equals(tag)) {
            if (t._success) {
                mView.handleMessageListResult((MainMessageResponse) t);
            } else {
                mView.handleError(RequestMainMessageListLogic.class, t._responseCode, t._response);
            }
        }
    }

    @Override
    public void getNewsFlashList(NewsFlashParams newsFlashParams) {
        Bundle bundle = new Bundle();
        // Parameters travel as a Parcelable under a key that differs for each request type.
        bundle.putParcelable("news_flash_list", newsFlashParams);
        bundle.putString("request_logic", RequestNewsFlashLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void getMessageList(CommonParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("main_notify_list", param);
        bundle.putString("request_logic", RequestMainMessageListLogic.class.getName());
        requestData(bundle);
    }
}
