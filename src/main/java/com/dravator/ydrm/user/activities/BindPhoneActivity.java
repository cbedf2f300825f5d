/*
 * Completes a third-party login by binding a phone number. The launching intent carries the
 * earlier login reply and request parameters, and these feed both the verification-code request
 * and the bind request sent through the presenter. Typing in either field re-checks both inputs
 * and either enables the bind button or greys it out. A successful bind reply becomes a stored
 * login record and starts an IM login. It also sets several local preference flags, closes the
 * other open screens and opens the main screen. The countdown timer is created on the first code
 * request and cancelled when the screen is destroyed.
 */
package com.dravator.ydrm.user.activities;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.VerifyCodeTimer;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.common.util.StringUtils2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.user.BindPhoneParams;
import com.dravator.ydrm.dao.model.params.user.SendCodeParams;
import com.dravator.ydrm.dao.model.params.user.ThirdLoginParams;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.ThirdLoginResponse;
import com.dravator.ydrm.dao.presenter.user.BindPhonePresenter;
import com.dravator.ydrm.dao.wrapper.user.BindPhoneWrapper;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.R2;
import com.dravator.ydrm.user.widget.ClearableEditText;

/**
 * des : 第三方登录手机号码验证
 **/
@Route(path = "/user/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneWrapper.View, TextWatcher {

    @BindView(R2.id.et_user_phone)
    ClearableEditText etPhone;
    @BindView(R2.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R2.id.et_user_code)
    ClearableEditText etCode;
    @BindView(R2.id.btn_bind)
    Button btnBind;

    /**
     * Created on the first code request and reused afterwards, so a single countdown drives the
     * send-code label.
     */
    private VerifyCodeTimer codeTimer;
    /**
     * Read from the "data" extra in initData. Its user id goes into both the code request and the
     * bind request, so the launching intent must supply it before either button is tapped.
     */
    private ThirdLoginResponse thirdLoginResponse;
    /**
     * Read from the "param" extra. It supplies the openid, type and lessee id that are copied into
     * the bind request.
     */
    private ThirdLoginParams thirdLoginParams;
    @Override
    protected int getContentView() {

        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        thirdLoginResponse = getIntent().getParcelableExtra("data");
        thirdLoginParams = getIntent().getParcelableExtra("param");
        // A presenter already set, for example through setPresenter, is kept; a new one bound to
        // this screen is created only when none exists.
        if (presenter == null) {
            presenter = new BindPhonePresenter(this, this);
        }

        setHeader(0, "", R.drawable.ic_left_close);
        lineView.setVisibility(View.GONE);
        // The header's right button only closes the screen; nothing is bound or stored on this
        // path.
        rightBtn.setOnClickListener(v -> {

            finish();
        });
        // Both fields share this activity as their watcher, so an edit to either one re-runs
        // afterTextChanged over both values.
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
    }

    @Override
    public void setPresenter(BindPhoneWrapper.Presenter presenter) {

        this.presenter = (BindPhonePresenter) presenter;
    }


    @OnClick({R2.id.tv_send_code, R2.id.btn_bind})
    public void myClick(View view) {

        // Both clickable views arrive here and are told apart by id.
        int id = view.getId();
        if (id == R.id.tv_send_code) { //发送验证码
            // Only the send path checks the phone at click time. The bind path relies on
            // afterTextChanged having enabled the button only for a valid phone and a non-empty
            // code.
            if (etPhone.getText() == null || !StringUtils2.isPhoneNumber(etPhone.getText().toString().trim())) {

                ToastUtils2.showShort(getString(R.string.me_input_right_phone));
                return;
            }
            sendVerifyCode(etPhone.getText().toString().trim());
        } else if (id == R.id.btn_bind) { //绑定
            // A null editable falls back to an empty string for both the phone and the code.
            BindPhoneParams bindPhoneParams = new BindPhoneParams();
            bindPhoneParams.setTelephone(etPhone.getText() != null ? etPhone.getText().toString().trim() : "");
            bindPhoneParams.setCode(etCode.getText() != null ? etCode.getText().toString().trim(): "");
            bindPhoneParams.setUserId(thirdLoginResponse.getUserId());
            bindPhoneParams.setOpenid(thirdLoginParams.getOpenid());
            bindPhoneParams.setType(thirdLoginParams.getType());
            bindPhoneParams.setLesseeId(thirdLoginParams.getLesseeId());
            presenter.bindPhone(bindPhoneParams);
        }
    }

    @Override
    public void handleBindPhone(ThirdLoginResponse thirdLoginResponse) {

        // A null reply is treated as a network failure: a toast is shown and the screen stays
        // open.
        if (thirdLoginResponse == null) {
            ToastUtils2.showShortRes(R.string.error_network);
        } else {
            if (thirdLoginResponse.isSuccess()) {

                //记录是否显示过首次安装页面
                SpUtil.putBoolean2(mContext, "FIRST_INSTALL", true);
                //记录当前应用版本号
                SpUtil.putString2(mContext, "app_version", AppUtils.getVersionName(mContext));
                //记录是否同意用户协议
                SpUtil.putBoolean2(mContext, "agree_user_terms", true);
                //存储用户登录信息到本地
                LoginBean loginBean = new LoginBean();
                loginBean.setExpires(thirdLoginResponse.getExpires());
                // User info is optional here; without it the record keeps no IM token, and the IM
                // login below is then made without one.
                if (thirdLoginResponse.getUserInfo() != null) {
                    loginBean.setImToken(thirdLoginResponse.getUserInfo().getImToken());
                }
                loginBean.setToken(thirdLoginResponse.getToken());
                final String userId = thirdLoginResponse.getUserId();
                loginBean.setUserId(userId);
                // The stored phone comes from the input field, not from the reply.
                loginBean.setPhone(etPhone.getText()!=null?etPhone.getText().toString().trim():"");

                // The expiry is lowered by 3600, scaled by 1000 and added to the reply's
                // timestamp. For example, a timestamp of 1,000,000 and an expiry of 7200 give
                // 1,000,000 + 3,600 × 1000 = 4,600,000.
                long timestamp = thirdLoginResponse.getTimestamp() + (thirdLoginResponse.getExpires() - 3600L) * 1000L;
                loginBean.setTimestamp(timestamp);
                // Unlike user info and site info, the department is read without a null check, so
                // a successful reply is expected to include it.
                loginBean.setLesseeId(thirdLoginResponse.getDept().getLesseeId());
                loginBean.setIsReporter(thirdLoginResponse.getIsReporter());
                loginBean.setIsReporterAdmin(thirdLoginResponse.getIsReporterAdmin());
                loginBean.setHeadimg(thirdLoginResponse.getHeadimg());
                if (thirdLoginResponse.getSiteInfo() != null) {
                    loginBean.setSiteId(thirdLoginResponse.getSiteInfo().getId());
                }
                loginBean.setIsNewMedia(thirdLoginResponse.getIsNewMedia());
                loginBean.setIsRmcb(thirdLoginResponse.getIsRmcb());

                // The record is saved before the IM login starts, so it is stored whatever the IM
                // result.
                UserSession.getInstance().saveLoginBean(loginBean);

                //login IM
                NIMClient.getService(AuthService.class).login(new LoginInfo(userId, loginBean.getImToken()))
                        .setCallback(new RequestCallback<LoginInfo>() {

                            @Override
                            public void onSuccess(LoginInfo loginInfo) {

                                // On IM success the account is set again to the same user id that
                                // was already set right after the login call.
                                NimUIKit.setAccount(userId);
                            }

                            @Override
                            public void onFailed(int i) {

                                // An IM failure only logs its code; navigation to the main screen
                                // has already gone ahead regardless.
                                LogUtils.error("网易IM登录失败----" + i);
                            }

                            @Override
                            public void onException(Throwable throwable) {

                                LogUtils.error(throwable.getMessage());
                            }
                        });
                // 以下为本地登录
                NimUIKit.setAccount(userId);

                //记录是否首次安装，修改密码
                SpUtil.putBoolean2(mContext, "CHANGE_PASSWORK", true);
                // Other open screens are closed first, then the main screen is opened and this one
                // finishes.
                BaseApplication.instance().closeOtherActivity(this);
                ARouter.getInstance().build("/main/MainActivity").navigation();
                finish();
            } else {

                // For a reply that is not a success, its msg is shown and the user can try again.
                ToastUtils2.showShort(thirdLoginResponse.msg);
            }
        }
    }


    /**
     * The code is requested and the countdown started in the same call, without waiting for the
     * request's reply.
     */
    private void sendVerifyCode(String phone) {

        SendCodeParams codeParams = new SendCodeParams();
        codeParams.setTelephone(phone);
        codeParams.setUserId(thirdLoginResponse.getUserId());
        presenter.sendCode(codeParams);
        if (codeTimer == null) {

            // Built once with the send-code label as its target and the arguments 60000L and
            // 1000L.
            codeTimer = new VerifyCodeTimer(this, tvSendCode, 60000L, 1000L);
        }
        codeTimer.start();
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // A timer exists only if a code was ever requested, so it is cancelled only in that case.
        if (codeTimer != null) {

            codeTimer.cancel();
        }
    }

    /**
     * Errors reported by the presenter get no visible response on this screen.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int errorType, String errorMessage) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Null text is read as empty, which fails the phone check and disables the button.
        String phone = etPhone.getText() != null ? etPhone.getText().toString().trim() : "";
        String code = etCode.getText() != null ? etCode.getText().toString().trim(): "";
        if (!StringUtils2.isPhoneNumber(phone) || TextUtils.isEmpty(code)) {

            // The button background must be a GradientDrawable for this cast to succeed. Its fill
            // colour follows the enabled state.
            btnBind.setEnabled(false);
            ((GradientDrawable) btnBind.getBackground()).setColor(ContextCompat.getColor(this, R.color.color_dd));
        } else {

            btnBind.setEnabled(true);
            ((GradientDrawable) btnBind.getBackground()).setColor(ContextCompat.getColor(this, R.color.color_5185F8));
        }
    }
}
