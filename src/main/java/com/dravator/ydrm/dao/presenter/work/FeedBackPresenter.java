/*
 * Sends user feedback through the LoginApi interface created by NetworkClient, instead of through
 * the base class's requestData path, and reports the outcome to the view as one message string.
 * start registers this presenter with the view and calls onStart. handleReply and stop do nothing
 * here, so results reach the view only through the observer built in submit.
 */
package com.dravator.ydrm.dao.presenter.work;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.common.util.RxUtil;
import com.dravator.ydrm.dao.api.LoginApi;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.model.params.user.FeedBackParam;
import com.dravator.ydrm.dao.wrapper.work.FeedBackWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedBackPresenter extends RequestPresenter implements FeedBackWrapper.Presenter {

    /**
     * Unlike the other presenters' view fields this one is public; it is set once in the
     * constructor and read from the observer callbacks.
     */
    public FeedBackWrapper.View mView ;

    public FeedBackPresenter(Context context, FeedBackWrapper.View view) {
        super(context);
        mView = view ;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String tag, T response) {
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
    }

    @Override
    public void submit(FeedBackParam param) {
        // The call is subscribed on the io scheduler and observed on the Android main thread, so
        // the callbacks below may touch mView directly; param.getMap() supplies the request
        // fields.
        NetworkClient.getInstance().create(LoginApi.class).doFeedback(param.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle2(mView))
                .subscribe(new Observer<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // On success the server's msg is shown. A null response and one with _success
                // false both produce the same fixed failure text, so the view cannot tell these
                // two cases apart.
                if (response != null && response._success) {
                    mView.handleResult(response.msg);
                } else
                    mView.handleResult("提交失败");
            }

            @Override
            public void onError(Throwable e) {
                // Any error in the stream is printed and then reported with the same fixed failure
                // text used for an unsuccessful response.
                e.printStackTrace();
                mView.handleResult("提交失败");
            }

            @Override
            public void onComplete() {
            }

            // No Disposable is kept, so nothing in this class can cancel the request after it
            // starts.
            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
