/*
 * Presenter for binding a phone number and for sending the verification code used for that
 * binding. Both calls go straight to LoginApi through NetworkClient with RxJava instead of through
 * RequestPresenter bundles, which is why handleReply has nothing to handle. Each chain runs the
 * call on the io scheduler, observes on the main thread and is bound to the view's lifecycle
 * through RxUtil.bindToLifecycle2. start must still run first so the view holds this presenter.
 */
package com.dravator.ydrm.dao.presenter.user;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.common.util.RxUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.dao.api.LoginApi;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.model.params.user.BindPhoneParams;
import com.dravator.ydrm.dao.model.params.user.SendCodeParams;
import com.dravator.ydrm.dao.model.response.user.ThirdLoginResponse;
import com.dravator.ydrm.dao.wrapper.user.BindPhoneWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindPhonePresenter extends RequestPresenter implements BindPhoneWrapper.Presenter {

    public BindPhoneWrapper.View mView;

    public BindPhonePresenter(Context context, BindPhoneWrapper.View view) {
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
    protected <T extends BaseResponse> void handleReply(String tag, T t) {

    }

    @Override
    public void bindPhone(BindPhoneParams bindParams) {
        // The params are sent as the map that getMapNotNull builds from them.
        NetworkClient.getInstance().create(LoginApi.class).checkReporterMessage(bindParams.getMapNotNull()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtil.bindToLifecycle2(mView)).subscribe(new Observer<ThirdLoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ThirdLoginResponse response) {
                // The view receives the response as is, whether it succeeded or not, and must
                // check it itself.
                mView.handleBindPhone(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A network or parsing error reaches the view as null, so handleBindPhone has to
                // read null as a failed request.
                mView.handleBindPhone(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void sendCode(SendCodeParams sendCodeParams) {
        NetworkClient.getInstance().create(LoginApi.class).sendThirdMessage(sendCodeParams.getMapNotNull()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtil.bindToLifecycle2(mView)).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {

                // A null body shows nothing. Otherwise the toast either confirms that the code was
                // sent or shows the server's msg.
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        ToastUtils2.showShort("已发送验证码");
                    } else {
                        ToastUtils2.showShort(baseResponse.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed, so the user sees no message when sending the code
                // fails.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
