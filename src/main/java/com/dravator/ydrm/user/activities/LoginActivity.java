/*
 * Signs a user in with a phone number and password, by fingerprint, or through a third-party
 * account. initData pre-fills the last phone, restores the terms checkbox, shows the fingerprint
 * entry only when it is usable, and sets up the slide check. A sign-in flows through the presenter
 * callbacks in order: preLogin reaches handlePreLoginSuccess, which either calls loginByAccount
 * directly or goes through the account chooser and onActivityResult. The chain then continues
 * through handleLoginSuccess, checkFirstPass and handleCheckFirstPass. The phone and password
 * stored by startLogin are read at the end of that chain, so every sign-in must begin in
 * startLogin. handleCheckFirstPass saves the completed session, starts the IM login and opens
 * either the fingerprint offer or the main screen.
 */
package com.dravator.ydrm.user.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.AppConfig;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.SignUtils;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.user.CheckFirstLoginParams;
import com.dravator.ydrm.dao.model.params.user.ThirdLoginParams;
import com.dravator.ydrm.dao.model.params.user.UserLoginByAccountParams;
import com.dravator.ydrm.dao.model.params.user.UserLoginParams;
import com.dravator.ydrm.dao.model.response.user.CheckFirstLoginReponse;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.ThirdLoginResponse;
import com.dravator.ydrm.dao.model.response.user.UserAccountBean;
import com.dravator.ydrm.dao.model.response.user.UserAccountListBean;
import com.dravator.ydrm.dao.presenter.user.UserLoginPresenter;
import com.dravator.ydrm.dao.wrapper.user.UserLoginWrapper;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.auth.FingerLoginHelper;
import com.dravator.ydrm.user.auth.ThirdLoginParamsFactory;

import java.util.ArrayList;
import java.util.Map;

/**
 * 登录页: account + password + slide check -> pre-login -> (institution choice) -> start login ->
 * first-password check -> IM login -> saved session -> main screen.
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends BaseActivity<UserLoginPresenter> implements UserLoginWrapper.View {
    /**
     * Request code for the account chooser, matched in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_ACCOUNT = 666;

    EditText mUserNum;
    EditText mUserPass;
    Button mUserLoginBtn;
    SeekBar mSeekBar;
    ImageView mSeekBarDone;
    TextView mSeekShow;
    ImageView mFingerPrintImageView;
    ImageView ivClear;
    ImageView ivPassClear;
    TextView mTvTerm;
    TextView mTvPrivacy;
    TextView mTvSelected;
    TextView tvRetrievePass;
    ImageView ivLoginWeChat;
    ImageView ivLoginWeiBo;

    /**
     * Set when the slider reaches its end or a fingerprint sign-in succeeds. The code here never
     * clears it.
     */
    private boolean slideDone;
    private String phone;
    /**
     * phone and password hold the values of the sign-in in progress, for use by later callbacks.
     * password is already encrypted.
     */
    private String password;
    /**
     * Server result from handleLoginSuccess, completed with profile fields in handleCheckFirstPass
     * and then saved.
     */
    private LoginBean loginBean;
    private FingerLoginHelper fingerLoginHelper;

    /** Session guards and sign-out: clears the task and opens the sign-in page. */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
        // return to screens from the old session. A calling activity is also finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initData() {
        // The presenter may already be set through setPresenter, so one is created only when none
        // exists.
        if (presenter == null) {
            presenter = new UserLoginPresenter(this, this);
        }
        LoginBean saved = UserSession.getInstance().reloadLoginBean();
        // Pre-fills the phone of the last saved session, if there is one.
        if (saved != null && !TextUtils.isEmpty(saved.getPhone())) {
            mUserNum.setText(saved.getPhone());
        }
        // The agreement flag is written as true by every successful sign-in, so returning users
        // find the terms box already ticked.
        mTvSelected.setSelected(SpUtil.getBoolean(mContext, "agree_user_terms"));
        fingerLoginHelper = new FingerLoginHelper(this, getSupportFragmentManager());
        // Fingerprint sign-in only once it was set up (IV saved) with a remembered password.
        boolean fingerReady = saved != null && !TextUtils.isEmpty(saved.getCipherIv()) && !TextUtils.isEmpty(saved.getPassWord())
                && fingerLoginHelper.canUseBiometric();
        mFingerPrintImageView.setVisibility(fingerReady ? View.VISIBLE : View.GONE);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reaching the maximum completes the check. The bar is then disabled, so it cannot
                // be slid back.
                if (progress >= seekBar.getMax()) {
                    slideDone = true;
                    mSeekBarDone.setVisibility(View.VISIBLE);
                    mSeekShow.setText(R.string.user_login_slide_done);
                    seekBar.setEnabled(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Let go before the end: the slider springs back.
                if (!slideDone) {
                    seekBar.setProgress(0);
                }
            }
        });
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_login_btn) {
            // Both inputs are trimmed, so surrounding spaces never reach validation or encryption.
            login(mUserNum.getText().toString().trim(), mUserPass.getText().toString().trim());
        } else if (id == R.id.ic_clear_phone) {
            mUserNum.setText("");
        } else if (id == R.id.ic_clear_pass) {
            mUserPass.setText("");
        } else if (id == R.id.tv_selected) {
            mTvSelected.setSelected(!mTvSelected.isSelected());
        } else if (id == R.id.tv_user_terms || id == R.id.tv_privacy_agreement) {
            // Opens the terms or privacy page in the web route. The URL is the gateway address
            // plus the page path, and the title is the tapped label's text.
            ARouter.getInstance().build("/user/uarActivity")
                    .withString("web_url", AppConfig.getGatewayUrl() + (id == R.id.tv_user_terms ? "html/serviceSummary.html" : "html/privacy.html"))
                    .withString("title", ((TextView) v).getText().toString()).withBoolean("showTitle", true).navigation();
        } else if (id == R.id.user_login_retrieve_pass) {
            RefoundPassActivity.startActivityRefoundPass(this);
        } else if (id == R.id.user_login_finger_print) {
            fingerLogin();
        } else if (id == R.id.iv_login_wechat || id == R.id.iv_login_weibo) {
            // Third-party sign-in: the platform's account through Umeng, then the gateway's third-party login.
            UMShareAPI.get(this).getPlatformInfo(this, id == R.id.iv_login_wechat ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.SINA, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    presenter.loginByThirdParty(ThirdLoginParamsFactory.buildParams(mContext, platform, data));
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    ToastUtils2.showShort(t.getMessage());
                }
            });
        }
    }

    /**
     * Signs in with the stored phone and password once the fingerprint check opens the saved
     * cipher.
     */
    private void fingerLogin() {
        fingerLoginHelper.verifyFingerLogin(new FingerLoginHelper.LoginCallback() {
            @Override
            public void openSuccess(String iv) {
                LoginBean saved = UserSession.getInstance().reloadLoginBean();
                // Also lets a later button sign-in pass the slider check.
                slideDone = true;
                // The stored password is the already-encrypted value saved by
                // handleCheckFirstPass, so it goes to startLogin without another
                // SignUtils.encrypt.
                startLogin(saved.getPhone(), saved.getPassWord());
            }

            @Override
            public void failure(String msg) {
                ToastUtils2.showShort(msg);
            }

            @Override
            public void onError(String s) {
                ToastUtils2.showShort(s);
            }
        });
    }

    private void login(String num, String pass) {
        // Checks run in order: phone, password, slider, then terms. Only the first failing check
        // shows its message.
        if (TextUtils.isEmpty(num)) {
            ToastUtils2.showShort(getString(R.string.phone_num_can_not_null));
        } else if (TextUtils.isEmpty(pass)) {
            ToastUtils2.showShort(getString(R.string.pass_num_can_not_null));
        } else if (!slideDone) {
            ToastUtils2.showShort(getString(R.string.user_login_slide_first));
        } else if (!mTvSelected.isSelected()) {
            ToastUtils2.showShort(getString(R.string.user_login_agree_first));
        } else {
            showKeyboard(false);
            // The password is encrypted here. Every later step, and the saved session, holds only
            // the encrypted form.
            startLogin(num, SignUtils.encrypt(pass));
        }
    }

    /** pass is already encrypted, as ModifyPass/RefoundPass send it. */
    private void startLogin(String num, String pass) {
        phone = num;
        password = pass;
        UserLoginParams params = new UserLoginParams();
        params.setTelephone(num);
        params.setPassword(pass);
        params.setFlag(true);
        presenter.preLogin(params);
    }

    @Override
    public void handlePreLoginSuccess(UserAccountListBean bean) {
        // An empty account list shows the server's message. One account signs in directly. Several
        // accounts open the chooser, whose pick returns through onActivityResult.
        if (bean.getList() == null || bean.getList().isEmpty()) {
            ToastUtils2.showShort(bean.msg);
        } else if (bean.getList().size() == 1) {
            loginByAccount(bean.getList().get(0));
        } else {
            ARouter.getInstance().build("/user/AccountChooseActivity").withInt("KEY_PAGE_TYPE", 1)
                    .withParcelableArrayList("KEY_USER_LIST", new ArrayList<>(bean.getList())).navigation(this, REQUEST_CHOOSE_ACCOUNT);
        }
    }

    /**
     * Completes the sign-in with the chosen account's token and id. The result arrives in
     * handleLoginSuccess.
     */
    private void loginByAccount(UserAccountBean account) {
        UserLoginByAccountParams params = new UserLoginByAccountParams();
        params.setAccessToken(account.getAccessToken());
        params.setUserId(account.getId());
        params.setFlag(true);
        presenter.login(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled chooser or a result without an account, so nothing happens until the
        // user taps sign in again.
        if (requestCode == REQUEST_CHOOSE_ACCOUNT && resultCode == RESULT_OK && data != null) {
            UserAccountBean account = data.getParcelableExtra("KEY_USER_DATA");
            if (account != null) {
                loginByAccount(account);
            }
        }
    }

    @Override
    public void handleLoginSuccess(LoginBean bean) {
        // Kept until the first-password check answers. phone comes from the startLogin call that
        // began this chain.
        loginBean = bean;
        CheckFirstLoginParams params = new CheckFirstLoginParams();
        params.setTelephone(phone);
        presenter.checkFirstPass(params);
    }

    @Override
    public void handleCheckFirstPass(CheckFirstLoginReponse reponse) {
        // state 0: the password was never changed; it must be changed before signing in.
        if (reponse.getState() == 0) {
            ModifyPassActivity.startActivityFirstLogin(this, phone);
            return;
        }
        // The old session is read before the new one is saved. A saved phone of A followed by a
        // new sign-in as A keeps A's fingerprint cipher IV. A sign-in as B starts with no IV, so
        // fingerprint setup is offered again.
        LoginBean saved = UserSession.getInstance().reloadLoginBean();
        loginBean.setPhone(phone);
        loginBean.setPassWord(password);
        if (saved != null && phone.equals(saved.getPhone())) {
            loginBean.setCipherIv(saved.getCipherIv());
        }
        loginBean.setIsReporter(reponse.getIsReporter());
        loginBean.setIsReporterAdmin(reponse.getIsReporterAdmin());
        // The avatar is replaced only when the server returns one, so an empty value keeps the
        // login result's own avatar.
        if (!TextUtils.isEmpty(reponse.getHeadimg())) {
            loginBean.setHeadimg(reponse.getHeadimg());
        }
        if (reponse.getDept() != null) {
            loginBean.setLesseeId(reponse.getDept().getLesseeId());
        }
        if (reponse.getSiteInfo() != null) {
            loginBean.setSiteId(reponse.getSiteInfo().getId());
        }
        if (reponse.getOperation() != null) {
            loginBean.setIsNewMedia(reponse.getOperation().getIsNewMedia());
            loginBean.setIsRmcb(reponse.getOperation().getIsRmcb());
        }
        // Saves the session first, then the flags that later launches read.
        UserSession.getInstance().saveLoginBean(loginBean);
        SpUtil.putBoolean2(mContext, "FIRST_INSTALL", true);
        SpUtil.putString2(mContext, "app_version", AppUtils.getVersionName(mContext));
        SpUtil.putBoolean2(mContext, "agree_user_terms", true);
        SpUtil.putBoolean2(mContext, "CHANGE_PASSWORK", true);
        // IM accounts are the lower-cased user id, as YdrmApplication's auto-login uses.
        final String account = loginBean.getUserId().toLowerCase();
        // The IM login runs asynchronously. Its success callback sets the UIKit account again once
        // the login is confirmed.
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, loginBean.getImToken()))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        NimUIKit.setAccount(account);
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtils.error("网易IM登录失败----" + i);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        LogUtils.error(throwable.getMessage());
                    }
                });
        NimUIKit.setAccount(account);
        // Closes every other open activity, so the next screen starts with only itself behind it.
        BaseApplication.instance().closeOtherActivity(this);
        // A device that can read fingerprints is first offered fingerprint sign-in (it then opens the main screen).
        if (TextUtils.isEmpty(loginBean.getCipherIv()) && fingerLoginHelper.isFingerprintReady()) {
            OpenFingerSettingActivity.startOpenFingerSettingActivity(this);
        } else {
            // Forwards this activity's launch extras to the main screen.
            ARouter.getInstance().build("/main/MainActivity").with(getIntent().getExtras()).navigation();
        }
        // Finishes in both branches, so Back never returns to the sign-in form.
        finish();
    }

    @Override
    public void handleThirdLogin(ThirdLoginResponse response, ThirdLoginParams params) {
        // A null response is treated as a network failure. On success the phone-binding screen
        // receives both the response and the original parameters.
        if (response == null) {
            ToastUtils2.showShortRes(R.string.error_network);
        } else if (response.isSuccess()) {
            ARouter.getInstance().build("/user/BindPhoneActivity").withParcelable("data", response).withParcelable("param", params).navigation();
        } else {
            ToastUtils2.showShort(response.msg);
        }
    }

    @Override
    public void setPresenter(UserLoginWrapper.Presenter presenter) {
        this.presenter = (UserLoginPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int errorType, String errorMessage) {
        // errorMessage is the raw reply; the server's own "msg" is shown when there is one.
        String msg = errorMessage;
        try {
            // Example: a reply of {"code":1,"msg":"wrong password"} shows "wrong password". Plain
            // text that is not JSON throws and is shown as it is, and JSON without a "msg" field
            // is shown whole.
            msg = new org.json.JSONObject(errorMessage).optString("msg", errorMessage);
        } catch (Exception ignored) {
        }
        // An empty message falls back to the generic network error text.
        ToastUtils2.showShort(TextUtils.isEmpty(msg) ? getString(R.string.error_network) : msg);
    }
}
