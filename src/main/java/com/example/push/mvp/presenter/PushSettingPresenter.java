/*
 * Starts a push from a settings view. startPush sends the given StartPushParam through the model
 * and, on success, gives the view the objid returned by the server. The request runs on an io
 * thread, replies arrive on the main thread, and the stream is passed through
 * RxUtils.bindToLifecycle for the view.
 */
package com.example.push.mvp.presenter;

import android.app.Application;

import com.example.push.mvp.contract.PushSettingContract;
import com.example.push.mvp.model.entity.PushResponse;
import com.example.push.mvp.model.entity.param.StartPushParam;
import com.example.push.utils.RxUtils;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PushSettingPresenter extends BasePresenter<PushSettingContract.Model, PushSettingContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public PushSettingPresenter(PushSettingContract.Model model, PushSettingContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    public void startPush(StartPushParam param) {


        // The subscribeOn(io) nearest the model decides where the request is made, and observeOn
        // moves the callbacks to the main thread before they touch the view.
        mModel.startPush(param).subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, including a disposal by the lifecycle
                    // transformer below, so loading is hidden in each case.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PushResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request gives the view a null message; the exception is not
                        // passed on.
                        mRootView.showMessage(null);
                    }

                    @Override
                    public void onNext(PushResponse response) {
                        // Unlike PushPresenter, a rejected reply goes to showMessage rather than a
                        // toast, even when its msg is null.
                        if (response != null) {
                            if (response.isSuccess()) {
                                mRootView.handlePushSuccess(response.getObjid());
                            } else {
                                mRootView.showMessage(response.getMsg());
                            }
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are cleared after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
