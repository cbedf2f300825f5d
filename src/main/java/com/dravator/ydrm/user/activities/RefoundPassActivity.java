/*
 * Recovers a forgotten password in steps that share state through fields. A verify-code fragment
 * supplies the phone and code, and checkVerifyCode stores them and asks the presenter to check
 * them. On success, preModify fetches the accounts for that number. One account sets accessToken
 * and userId at once. Several accounts open AccountChooseActivity, and the choice arrives in
 * onActivityResult. Either way, the RefoundPassFragment then replaces the first fragment for
 * entering the new password.
 */
package com.dravator.ydrm.user.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.SignUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.user.ModifyUserPassParams;
import com.dravator.ydrm.dao.model.params.user.SendVerifyCodeParams;
import com.dravator.ydrm.dao.model.params.user.StartModifyUserPassParams;
import com.dravator.ydrm.dao.model.response.user.UserAccountBean;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;
import com.dravator.ydrm.dao.presenter.user.ModifyPassPresenter;
import com.dravator.ydrm.dao.wrapper.user.ModifyPassWrapper;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.R2;
import com.dravator.ydrm.user.fragment.RefoundPassFragment;
import com.dravator.ydrm.user.fragment.RefoundPassVCodeFragment;

import java.util.ArrayList;
import java.util.List;


public class RefoundPassActivity extends BaseActivity<ModifyPassPresenter> implements ModifyPassWrapper.View {


    /**
     * userId and accessToken stay null until handlePreModifySuccess or onActivityResult sets them.
     * startChangePass sends whatever they hold.
     */
    private String userId;
    private String accessToken;

    private String phoneNumber;
    private String verifyCode;

    public static void startActivityRefoundPass(Activity activity) {
        Intent intent = new Intent(activity, RefoundPassActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> t, int code, String message) {
        // message is the raw reply; the server's own "msg" is shown when there is one.
        try {
            message = new org.json.JSONObject(message).optString("msg", message);
        } catch (Exception ignored) {
        }
        ToastUtils2.showShort(message);
    }


    @Override
    protected void initData() {
        showFragment(R.id.user_fragment_container, RefoundPassVCodeFragment.newInstance());
    }


    @Override
    public void setPresenter(ModifyPassWrapper.Presenter presenter) {
        this.presenter = (ModifyPassPresenter) presenter;
    }

    /**
     * Unlike changePass, this sends the account token and id instead of phone and code. It relies
     * on the account step having run first.
     */
    public void startChangePass(String pass) {
        StartModifyUserPassParams params = new StartModifyUserPassParams();
        params.setAccessToken(accessToken);
        params.setPassword(SignUtils.encrypt(pass));
        params.setUserId(userId);
        presenter.startModifyPassWord(params);
    }

    /**
     * Reuses the phone and code stored by checkVerifyCode. Without that call both are still null.
     */
    public void changePass(String pass) {
        ModifyUserPassParams params = new ModifyUserPassParams();
        params.setTelephone(phoneNumber);
        pass = SignUtils.encrypt(pass);
        params.setPassword(pass);
        params.setCode(verifyCode);
        presenter.modifyPassWord(params);
    }


    public void sendVerifyCode(String phoneNumber) {
        SendVerifyCodeParams params = new SendVerifyCodeParams();
        params.setTelephone(phoneNumber);
        presenter.sendVerifyCode(params);
    }


    @Override
    public void sendVerifyCodeSuccess() {
        ToastUtils2.showShort(getString(R.string.send_phone_success));
    }

    /**
     * The pair is stored before the request, so the success callback below can reach preModify
     * without being given them again.
     */
    public void checkVerifyCode(String phone, String verifyCode) {
        this.phoneNumber = phone;
        this.verifyCode = verifyCode;
        presenter.checkVerifyCode(phone, verifyCode);
    }


    /**
     * When ModifyPassWrapper.View reports a passed check, this moves straight on to the account
     * lookup.
     */
    @Override
    public void checkVerifyCode() {
        preModify();
    }

    public void preModify() {
        ModifyUserPassParams params = new ModifyUserPassParams();
        params.setTelephone(phoneNumber);
        params.setCode(verifyCode);
        presenter.preModifyPassWord(params);
    }

    @Override
    public void handlePreModifySuccess(UserAccountListBean userAccountListBean) {
        // A null reply, a null list or an empty list stops the flow here, with no fragment change
        // and no message. One account is used directly. For example, a list of two accounts opens
        // the chooser.
        if (userAccountListBean != null && userAccountListBean.getList() != null && !userAccountListBean.getList().isEmpty()) {
            List<UserAccountBean> list = userAccountListBean.getList();
            if (list.size() == 1) {
                UserAccountBean userAccountBean = list.get(0);
                accessToken = userAccountBean.getAccessToken();
                userId = userAccountBean.getId();
                addFragment();
            } else {
                startAccountChooser(new ArrayList<>(list));
            }
        }
    }

    public void addFragment() {
        replaceFragment(R.id.user_fragment_container, RefoundPassFragment.newInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 666 with RESULT_OK and a parcelable account continues the flow. A cancelled
        // chooser leaves the user on the current fragment.
        if (requestCode == 666 && resultCode == RESULT_OK && data != null) {
            UserAccountBean result = data.getParcelableExtra("KEY_USER_DATA");
            if (result != null) {
                accessToken = result.getAccessToken();
                userId = result.getId();
                addFragment();
            }
        }
    }

    private void startAccountChooser(ArrayList<UserAccountBean> list) {
        // Page type 3 and the list are passed to the chooser. Request code 666 must match the
        // check in onActivityResult.
        ARouter.getInstance().build("/user/AccountChooseActivity").withInt("KEY_PAGE_TYPE", 3).withParcelableArrayList("KEY_USER_LIST", list).navigation(this, 666);
    }

    @OnClick(R2.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void modifyPassWordSuccess() {
        ToastUtils2.showShort("修改成功");
        finish();
    }
}
