/*
 * Starts and ends a push from a view. Each call sends a request through the model, waits for the
 * reply on the main thread and turns it into view callbacks or toasts. startPush gives the view
 * the new objid, and endPush later takes an objid and a type to close that push, so the view must
 * keep the objid between the two calls. Both calls finish with hideLoading, whatever the outcome.
 */
package com.example.push.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.example.push.mvp.contract.PushContract;
import com.example.push.mvp.model.data.PushModel;
import com.example.push.mvp.model.entity.BaseResponse;
import com.example.push.mvp.model.entity.PushResponse;
import com.example.push.mvp.model.entity.param.EndPushParam;
import com.example.push.mvp.model.entity.param.StartPushParam;
import com.example.pushlibrary.R;
import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.utils.HToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PushPresenter extends BasePresenter<PushContract.Model, PushContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public PushPresenter(PushContract.Model model, PushContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    /**
     * Builds the presenter without injection. The model and error handler come from the app
     * component of the activity's Application, so that Application must be an App or the cast
     * throws ClassCastException. In this path mApplication and mAppManager stay null.
     */
    public PushPresenter(Activity activity, PushContract.View rootView) {
        super(new PushModel(((App) activity.getApplication()).getAppComponent().repositoryManager()), rootView);
        if (mErrorHandler == null) {
            mErrorHandler = ((App) activity.getApplication()).getAppComponent().rxErrorHandler();
        }
    }

    public void startPush(StartPushParam param) {
        // The subscribeOn(io) nearest the model decides where the request is made; the later
        // mainThread one only affects the operators between them. observeOn delivers onNext and
        // onError on the main thread so they can touch the view.
        mModel.startPush(param).subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the loading indicator is
                    // hidden in each case.
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<PushResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request gives the view a null message; the exception itself is
                        // not passed on.
                        mRootView.showMessage(null);
                    }

                    @Override
                    public void onNext(PushResponse response) {
                        // A null reply is ignored. A rejected reply shows its msg as a toast only
                        // when msg is not null, and a successful one passes the server's objid to
                        // the view.
                        if (response != null) {
                            if (response.isSuccess()) {
                                mRootView.handlePushSuccess(response.getObjid());
                            } else {
                                if(response.getMsg()!=null){
                                    HToast.show(response.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    public void endPush(String objid, int type) {
        mModel.endPush(new EndPushParam(objid, type)).subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request still calls handleEndPush, so the view's end-of-push
                        // handling runs after a failure as well as after a reply.
                        HToast.showRes(R.string.net_error);
                        mRootView.handleEndPush();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // handleEndPush runs for any non-null reply, whether it succeeded or not;
                        // a null reply skips it and shows nothing.
                        if (response != null) {
                            if (response.isSuccess()) {
                                HToast.showRes(R.string.push_string_live_is_ended);
                            } else {
                                HToast.show(response.getMessage());
                            }
                            mRootView.handleEndPush();
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base cleanup, the injected references are dropped so the presenter no longer
        // holds them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
