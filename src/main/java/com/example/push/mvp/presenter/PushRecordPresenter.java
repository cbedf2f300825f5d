/*
 * Loads one page of a reporter's push records and hands the list to the view. getPushRecords fills
 * a PushRecordParam and sends it through the model on an io thread. It reports the result on the
 * main thread, with the stream passed through RxUtils.bindToLifecycle for the view.
 */
package com.example.push.mvp.presenter;

import android.app.Application;

import com.example.push.app.PushConfigure;
import com.example.push.mvp.contract.PushRecordContract;
import com.example.push.mvp.model.entity.PushRecordsResponse;
import com.example.push.mvp.model.entity.param.PushRecordParam;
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
public class PushRecordPresenter extends BasePresenter<PushRecordContract.Model, PushRecordContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public PushRecordPresenter(PushRecordContract.Model model, PushRecordContract.View rootView, RxErrorHandler mErrorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    /**
     * currentpage goes in unchanged as the page number. The page size is always 20 and the site id
     * comes from PushConfigure, so a caller cannot change either.
     */
    public void getPushRecords(int currentpage, String reporterid) {
        PushRecordParam param = new PushRecordParam();
        param.setPageNum(currentpage);
        param.setPageSize(20);
        param.setReporterId(reporterid);
        param.setSiteId(PushConfigure.getSiteId());

        mModel.getPushRecords(param).subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally sits upstream of the lifecycle transformer, so hideLoading also
                    // runs if that transformer disposes the request.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PushRecordsResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request gives the view a null message; the exception is not
                        // passed to it.
                        mRootView.showMessage(null);
                    }

                    @Override
                    public void onNext(PushRecordsResponse response) {
                        // A null reply is ignored. A success passes the reply's list to
                        // handleRecords, and a rejection passes its msg to showMessage, which may
                        // be null.
                        if (response != null) {
                            if (response.isSuccess()) {
                                mRootView.handleRecords(response.getList());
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
        // Drops the injected references after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
