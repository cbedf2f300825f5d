/*
 * Handles the login screen: a pre-login step, an account login, a first-login check and a
 * third-party login. The first three go through the inherited request call, and their replies come
 * back through handleReply, which matches the reply tag against each logic class name and calls a
 * view success method or handleError. Third-party login does not use that path. It calls the login
 * API directly through NetworkClient with RxJava and delivers the result, or null on error, to
 * handleThirdLogin along with the original params. start and stop attach the view and forward to
 * the inherited onStart and onStop.
 */
package com.dravator.ydrm.dao.presenter.user;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.common.util.RxUtil;
import com.dravator.ydrm.dao.api.LoginApi;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.user.CheckFirstLoginLogic;
import com.dravator.ydrm.dao.logic.user.UserPreLoginLogic;
import com.dravator.ydrm.dao.logic.user.UserStartLoginLogic;
import com.dravator.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.dravator.ydrm.dao.model.params.user.ThirdLoginParams;
import com.dravator.ydrm.dao.model.params.user.UserLoginByAccountParams;
import com.dravator.ydrm.dao.model.params.user.UserLoginParams;
import com.dravator.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.ThirdLoginResponse;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;
import com.dravator.ydrm.dao.wrapper.user.UserLoginWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserLoginPresenter extends RequestPresenter implements UserLoginWrapper.Presenter {
    /**
     * Used both by handleReply and by the anonymous observer in loginByThirdParty; unlike the view
     * fields in the other presenters it is public.
     */
    public UserLoginWrapper.View mView;

    public UserLoginPresenter(Context context, UserLoginWrapper.View view) {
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
    protected <T extends BaseResponse> void handleReply(String tag, T baseResponse) {
        // A null or unmatched tag fails every equals check and the reply is dropped without
        // notifying the view.
        if (UserPreLoginLogic.class.getName().equals(tag)) {
            if (baseResponse.status == 200) {
                mView.handlePreLoginSuccess((UserAccountListBean) baseResponse);
            } else {
                mView.handleError(UserPreLoginLogic.class, baseResponse.status, baseResponse._response);
            }
        } else if (UserStartLoginLogic.class.getName().equals(tag)) {
            if (baseResponse.status == 200) {
                mView.handleLoginSuccess((LoginBean) baseResponse);
            } else {
                mView.handleError(UserStartLoginLogic.class, baseResponse.status, baseResponse._response);
            }
        } else if (CheckFirstLoginLogic.class.getName().equals(tag)) {
            // The first-login check treats _success as success, while the two login steps test
            // status 200.
            if (baseResponse._success) {
                mView.handleCheckFirstPass((CheckFirstLoginReponse) baseResponse);
            } else {
                mView.handleError(CheckFirstLoginLogic.class, baseResponse.status, baseResponse._response);
            }
        }
    }

    @Override
    public void preLogin(UserLoginParams params) {
        request(params, "user_pre_login", UserPreLoginLogic.class);
    }

    @Override
    public void login(UserLoginByAccountParams params) {
        request(params, "user_start_login", UserStartLoginLogic.class);
    }

    @Override
    public void checkFirstPass(CheckFirstLoginParams params) {
        request(params, "check_first_login", CheckFirstLoginLogic.class);
    }

    /**
     * Unlike the other calls, this bypasses request and handleReply entirely, so the view gets
     * this outcome only through handleThirdLogin.
     */
    @Override
    public void loginByThirdParty(final ThirdLoginParams params) {
        // Network work runs on the io scheduler and callbacks on the Android main thread, so the
        // view methods run on the UI thread; the stream is also composed with the view's lifecycle
        // binding.
        NetworkClient.getInstance()
                .create(LoginApi.class)
                .doThirdLogout(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle2(mView))
                .subscribe(new Observer<ThirdLoginResponse>() {
                    // The Disposable is not kept, so this presenter holds no handle it could use
                    // to cancel the call.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ThirdLoginResponse response) {
                        // The params are handed back with the response, so the view has the
                        // submitted values alongside the result.
                        mView.handleThirdLogin(response, params);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any error the stack trace is printed and the view receives a null
                        // response, so handleThirdLogin has to treat null as failure.
                        e.printStackTrace();
                         mView.handleThirdLogin(null, params);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
