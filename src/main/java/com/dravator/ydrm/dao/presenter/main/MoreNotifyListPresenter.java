/*
 * Presenter for the full notification list. It loads news flash pages, marks all notices read,
 * clears all, handles a single notice and fetches the unread state. Four of these go through
 * RequestPresenter as bundles, and the "request_logic" class name in each bundle comes back as the
 * tag in handleReply. handleReply then picks the matching view callback or reports the error with
 * that class. requestNewsFlashAllUnRead calls MessageApi directly through NetworkClient with
 * RxJava, so its reply never passes through handleReply. start must be called first to register
 * with the view and start the base class.
 */
package com.dravator.ydrm.dao.presenter.main;

import android.content.Context;
import android.os.Bundle;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.common.util.RxUtil;
import com.dravator.ydrm.dao.api.MessageApi;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.main.RequestNewsFlashLogic;
import com.dravator.ydrm.dao.logic.main.RequestNotifyClearAllLogic;
import com.dravator.ydrm.dao.logic.main.RequestNotifyClearOnlyLogic;
import com.dravator.ydrm.dao.logic.main.RequestNotifyReadAllLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.main.NewsFlashParams;
import com.dravator.ydrm.dao.model.params.main.NoticeParams;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.wrapper.main.NotifyListActivityWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MoreNotifyListPresenter extends RequestPresenter implements NotifyListActivityWrapper.Presenter {

    /**
     * Public, and read both by handleReply and by the anonymous observer in
     * requestNewsFlashAllUnRead.
     */
    public NotifyListActivityWrapper.View mView;

    public MoreNotifyListPresenter(Context context, NotifyListActivityWrapper.View view) {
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

    /**
     * Read-all, clear-all and clear-only replies reach the view as the plain BaseResponse with no
     * cast; only the list reply is cast to NewsFlashResponse. Tags that match none of the four
     * branches are ignored.
     */
    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T t) {
        if (RequestNewsFlashLogic.class.getName().equals(tag)) {
            if (t._success) {
                mView.handleNewsFlashResult((NewsFlashResponse) t);
            } else {
                mView.handleError(RequestNewsFlashLogic.class, t._responseCode, t._response);
            }
        } else if (RequestNotifyReadAllLogic.class.getName().equals(tag)) {
            if (t._success) {
                mView.handleNewsFlashReadAll(t);
            } else {
                mView.handleError(RequestNotifyReadAllLogic.class, t._responseCode, t._response);
            }
        } else if (RequestNotifyClearAllLogic.class.getName().equals(tag)) {
            if (t._success) {
                mView.handleNewsFlashClearAll(t);
            } else {
                mView.handleError(RequestNotifyClearAllLogic.class, t._responseCode, t._response);
            }
        } else if (RequestNotifyClearOnlyLogic.class.getName().equals(tag)) {
            if (t._success) {
                mView.handleNewsFlashReadOnly(t);
            } else {
                mView.handleError(RequestNotifyClearOnlyLogic.class, t._responseCode, t._response);
            }
        }
    }

    @Override
    public void getNewsFlashList(NewsFlashParams newsFlashParams) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_flash_list", newsFlashParams);
        bundle.putString("request_logic", RequestNewsFlashLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void requestNewsFlashReadAll(CommonParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("notify_read_all", param);
        bundle.putString("request_logic", RequestNotifyReadAllLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void requestNewsFlashClearAll(CommonParam param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("notify_clear_all", param);
        bundle.putString("request_logic", RequestNotifyClearAllLogic.class.getName());
        requestData(bundle);
    }

    /**
     * Sends NoticeParams under the clear-only key with RequestNotifyClearOnlyLogic; a successful
     * reply arrives in handleNewsFlashReadOnly.
     */
    @Override
    public void requestNewsFlashReadOnly(NoticeParams param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("notify_clear_only", param);
        bundle.putString("request_logic", RequestNotifyClearOnlyLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void requestNewsFlashAllUnRead() {
        // The call runs on the io scheduler and delivers on the main thread, and bindToLifecycle2
        // ties the subscription to the view's lifecycle. A fresh CommonParam supplies the query
        // map, so this call takes no input from the caller.
        NetworkClient.getInstance().create(MessageApi.class).fetchAllUnread(new CommonParam().getMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtil.bindToLifecycle2(mView)).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse responseBody) {
                // The view is told only when the body is non-null and successful. A failed body
                // produces no callback, and errors are only printed.
                if (responseBody != null && responseBody._success) {
                    mView.handleNewsFlashAllUnRead();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
