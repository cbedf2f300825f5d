/*
 * Runs a password change for a known phone number. The static starters or the route open it, and
 * initData reads the number and a source code from the intent once and picks the fragment to show.
 * modifyPass and sendVerifyCode turn input into request params and pass them to the presenter.
 * Results come back through the ModifyPassWrapper.View callbacks, which show a toast and close the
 * screen after a successful change.
 */
package com.dravator.ydrm.user.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.SignUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.dravator.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;
import com.dravator.ydrm.dao.presenter.user.ModifyPassPresenter;
import com.dravator.ydrm.dao.wrapper.user.ModifyPassWrapper;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.R2;
import com.dravator.ydrm.user.fragment.ModifyPassFirstLoginFragment;
import com.dravator.ydrm.user.fragment.ModifyPassFromMeFragment;

@Route(path = "/user/ModifyPassActivity")
public class ModifyPassActivity extends BaseActivity<ModifyPassPresenter> implements ModifyPassWrapper.View {

    String phoneNumber;

    /**
     * 1 selects ModifyPassFirstLoginFragment and 3 selects ModifyPassFromMeFragment. Any other
     * value, including 0 when the extra is missing, takes the default branch.
     */
    int source;

    /**
     * Both starters use request code 10002, so the caller sees the same code whichever flow ran.
     * They differ only in source 1 versus 3.
     */
    public static void startActivityFirstLogin(Activity activity, String num) {
        Intent intent = new Intent(activity, ModifyPassActivity.class);
        intent.putExtra("phone_num", num);
        intent.putExtra("source", 1);
        activity.startActivityForResult(intent, 10002);
    }


    public static void startActivityModifyPass(Activity activity, String num) {
        Intent intent = new Intent(activity, ModifyPassActivity.class);
        intent.putExtra("phone_num", num);
        intent.putExtra("source", 3);
        activity.startActivityForResult(intent, 10002);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> t, int code, String message) {
        // message is the raw reply; the server's own "msg" is shown when there is one.
        try {
            // A reply that is not JSON throws and is caught, leaving the raw text. JSON without
            // "msg" also keeps the raw text, because it is the optString fallback.
            message = new org.json.JSONObject(message).optString("msg", message);
        } catch (Exception ignored) {
        }
        ToastUtils2.showShort(message);
    }


    @Override
    protected void initData() {
        // Route extras are injected before the intent is read below.
        ARouter.getInstance().inject(this);
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra("phone_num");
            source = getIntent().getIntExtra("source", 0);
        }
        switch (source) {
            case 1:
                showFragment(R.id.user_fragment_container, ModifyPassFirstLoginFragment.newInstance(phoneNumber));
                break;
            case 3:
                showFragment(R.id.user_fragment_container, ModifyPassFromMeFragment.newInstance(phoneNumber));
                break;
            // With no usable source, the number given to the fragment comes from the stored login
            // session rather than the intent.
            default:
                LoginBean loginBean = UserSession.getInstance().reloadLoginBean();
                showFragment(R.id.user_fragment_container, ModifyPassFromMeFragment.newInstance(loginBean.getPhone()));
                break;
        }
    }


    @Override
    public void setPresenter(ModifyPassWrapper.Presenter presenter) {
        this.presenter = (ModifyPassPresenter) presenter;
    }

    /**
     * Sends nothing when phoneNumber is null or empty. Otherwise the password goes through
     * SignUtils.encrypt before it joins the number and code in the params.
     */
    public void modifyPass(String pass, String code) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        ModifyUserPassParams params = new ModifyUserPassParams();
        params.setTelephone(phoneNumber);
        pass = SignUtils.encrypt(pass);
        params.setPassword(pass);
        params.setCode(code);
        presenter.modifyPassWord(params);
    }


    /**
     * Uses the same empty-number guard as modifyPass. The outcome arrives in sendVerifyCodeSuccess
     * or handleError.
     */
    public void sendVerifyCode() {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        SendVerifyCodeParams params = new SendVerifyCodeParams();
        params.setTelephone(phoneNumber);
        presenter.sendVerifyCode(params);
    }


    @Override
    public void sendVerifyCodeSuccess() {
        ToastUtils2.showShort(getString(R.string.send_phone_success));
    }

    /**
     * This screen never asks for a code check or a pre-modify step, so these two callbacks do
     * nothing here.
     */
    @Override
    public void checkVerifyCode() {
    }

    @Override
    public void handlePreModifySuccess(UserAccountListBean userAccountListBean) {
    }

    @Override
    public void modifyPassWordSuccess() {
        ToastUtils2.showShort(getString(R.string.modify_group_name_success));
        finish();
    }

    @OnClick(R2.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
