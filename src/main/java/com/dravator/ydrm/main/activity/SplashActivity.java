/*
 * Decides where the app goes after launch and sets up third-party SDKs on the way. initData closes
 * a duplicate launcher start, saves the intent's extras and data URI, and may jump straight to
 * goMain. Otherwise it starts the IM SDK, hands the URI's query parameters to the push click
 * handler, collects IM notification messages or session extras, and shows the privacy popup unless
 * it was already accepted for this version. The permission request follows; when it allows going
 * on, the push and sharing SDKs are started and goMain opens the login or main screen with the
 * saved extras, unless the device is rooted.
 */
package com.dravator.ydrm.main.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.tools.ScreenUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.dravator.ydrm.common.util.AppConfig;
import com.dravator.ydrm.common.util.AppUtil;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.NetworkUtil;
import com.dravator.ydrm.common.util.RootUtil;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.common.util.WXApiManager;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.navigation.ActivityNavigationCallback;
import com.dravator.ydrm.core.push.PushIntentService;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup2;
import com.dravator.ydrm.core.widget.popup.PrivacyPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.im.push.ImMixPushHandler;
import com.dravator.ydrm.main.LaunchHelper;
import com.dravator.ydrm.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class SplashActivity extends BaseActivity {
    /**
     * Read from a preference whose key ends with the version name, so each new version shows the
     * privacy popup again.
     */
    private boolean privacyAccepted;
    /**
     * Set only when the intent carries a non-empty sessionID and no IM notification content;
     * forwarded to the main screen only.
     */
    private Bundle sessionExtras;

    private Bundle intentExtras;
    private PrivacyPopup privacyDialog;
    public ConfirmPopup2 rootDialog;
    /**
     * Set when the permission flow sends the user to system settings, so onResume asks again on
     * return.
     */
    public boolean requestPermission;

    private ArrayList<IMMessage> notifyContent = new ArrayList<>();

    /**
     * Keeps the intent's extras and, when the intent has a data URI, adds its string under
     * KEY_SCHEME_URI, creating a Bundle if there were no extras.
     */
    private void saveIntentExtras(Intent intent) {
        if (intent != null) {
            intentExtras = intent.getExtras();
            Uri uri = intent.getData();
            if (uri != null) {
                if (intentExtras == null) {
                    intentExtras = new Bundle();
                }
                intentExtras.putString("KEY_SCHEME_URI", uri.toString());
            }
        }
    }

    private String getServiceSummaryUrl(){
        // The gateway URL is joined directly to the page path, with no slash added between them.
        return new StringBuilder().append(AppConfig.getGatewayUrl()).append(ConfigUtils.isRmcb() ? "html/serviceSummary-rmcb.html" : "html/serviceSummary.html").toString();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // A launcher MAIN start on a task that already has activities below this one just closes,
        // leaving the existing screens in front.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        saveIntentExtras(getIntent());
        // This path skips SDK setup, notification parsing, privacy and permissions, so goMain
        // sends an empty notifyContent and a null sessionExtras.
        if (LaunchHelper.canSkipSplash(this)){
            goMain();
            return;
        }
        NIMClient.initSDK();
        parseIntent();
        Intent intent = getIntent();
        if (intent != null) {
            //等于系统通知跳到这里的
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                // Cleared so that only this intent's messages are forwarded.
                notifyContent.clear();
                readNotifyContent(intent);
            } else if (intent.hasExtra("sessionID") && !TextUtils.isEmpty(intent.getStringExtra("sessionID"))) {
                sessionExtras = intent.getExtras();
            }
        }
        this.privacyAccepted = SpUtil.getBoolean(mContext, "FIRST_INSTALL_PRIVACY" + AppUtils.getVersionName(mContext));
        if (privacyAccepted) {
            checkPermissions();
        } else {
            showPrivacyDialog();
        }
    }

    /**
     * Failures thrown by getSerializableExtra are caught and leave the list empty; only IMMessage
     * elements of an ArrayList are kept, and anything else is ignored.
     */
    private void readNotifyContent(Intent intent) {
        Serializable extra;
        try {
            extra = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        } catch (RuntimeException e) {
            return;
        }
        if (extra instanceof ArrayList) {
            for (Object item : (ArrayList<?>) extra) {
                if (item instanceof IMMessage) {
                    notifyContent.add((IMMessage) item);
                }
            }
        }
    }

    public void goMain() {
        // A rooted device never navigates: the warning is shown, and its right button finishes the
        // activity.
        if (RootUtil.isRooted()) {
            showRootWarning();
            return;
        }

        LoginBean loginBean = UserSession.getInstance().reloadLoginBean();
        // Login opens when any check fails: no saved login, an empty user id or org name,
        // FIRST_INSTALL or CHANGE_PASSWORK not set, no stored app_version, or compareVersion
        // returning anything but 0 against the running version.
        if (loginBean == null || TextUtils.isEmpty(loginBean.getUserId()) || TextUtils.isEmpty(loginBean.getOrgname()) || !SpUtil.getBoolean(mContext, "FIRST_INSTALL")
                || !SpUtil.getBoolean(mContext, "CHANGE_PASSWORK") || TextUtils.isEmpty(SpUtil.getString(mContext, "app_version"))
                || AppUtil.compareVersion(SpUtil.getString(mContext, "app_version"), AppUtils.getVersionName(mContext)) != 0) {
            ARouter.getInstance().build("/user/LoginActivity").with(intentExtras).navigation();
        } else {
            // The main screen gets the collected IM messages, both saved bundles and a fade
            // transition; the callback is given this activity.
            ARouter.getInstance().build("/main/MainActivity").withSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT", notifyContent).with(intentExtras).with(sessionExtras)
                    .withTransition(R.anim.fade_in, R.anim.fade_out).navigation(SplashActivity.this, new ActivityNavigationCallback(SplashActivity.this));
        }


    }


    @Override
    public void onBackPressed() {
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }


    /**
     * requestPermission is reset first, so onResume asks again only if the settings path sets it.
     * A plain denial still continues as a grant does, while a denial with do-not-ask-again closes
     * the activity.
     */
    private void checkPermissions() {
        // 请求权限
        this.requestPermission = false;
        PermissionUtils2.requestPermissions(mContext, "存储", new PermissionUtils2.PermissionCallback() {
            @Override
            public void permissionDenied(boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    finish();
                } else {
                    initPush();
                    initUMShareSDK();
                    goMain();
                }
            }

            @Override
            public void permissionGranted() {
                initPush();
                initUMShareSDK();
                goMain();
            }

            @Override
            public void permissionSettting() {
                requestPermission = true;
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }


    private void showPrivacyDialog() {
        // Offline, the popup given the service summary URL is skipped and acceptance is not
        // stored, so the next launch checks again.
        if (NetworkUtil.isConnected(mContext)) {
            // A new popup, three quarters of the screen in each direction, is built when none
            // exists or the old one is still showing; touching outside does not dismiss it.
            if (privacyDialog == null || privacyDialog.isShowing()) {
                privacyDialog = new PrivacyPopup(this, ScreenUtils.getScreenWidth(this) * 3 / 4, ScreenUtils.getScreenHeight(this) * 3 / 4,
                       getServiceSummaryUrl());
                privacyDialog.setPopupGravity(Gravity.CENTER);
                privacyDialog.setAllowDismissWhenTouchOutside(false);
            }
            privacyDialog.showPopupWindow();
            // Confirming stores the same key that initData reads, closes the popup and moves on to
            // permissions.
            privacyDialog.setOnConfirmListener(view -> {
                        SpUtil.putBoolean2(mContext, "FIRST_INSTALL_PRIVACY" + AppUtils.getVersionName(mContext), true);
                        privacyDialog.dismiss();
                        checkPermissions();
                    }
            );
        } else {
            checkPermissions();
        }
    }

    private void showRootWarning() {
        // Built once and reused; the left button does nothing, and the right one dismisses the
        // popup and finishes the activity.
        if (rootDialog == null) {
            rootDialog = new ConfirmPopup2(this, "警告", getString(R.string.string_root_tip), null, "退出", new ConfirmPopup2.ConfirmClickListener() {
                @Override
                public void onRightClick() {
                    rootDialog.dismiss();
                    finish();
                }

                @Override
                public void onleftClick() {

                }
            });
        }
        rootDialog.setAllowDismissWhenTouchOutside(false);
        if (!rootDialog.isShowing()) {
            rootDialog.showPopupWindow();
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri u = intent.getData();
        if (u == null) {
            return;
        }
        Set<String> keys = u.getQueryParameterNames();
        // The map's capacity is twice the key count, e.g. 3 keys give 6; keys whose value is null
        // are skipped.
        HashMap<String, String> params = new HashMap<String, String>(keys.size() << 1);
        for (String key : keys) {
            String value = u.getQueryParameter(key);
            if (value == null) {
                continue;
            }
            params.put(key, value);
        }
        // The parameters are passed to the IM push handler as a notification click, using the
        // application context.
        ImMixPushHandler handler = new ImMixPushHandler();
        handler.onNotificationClicked(getApplicationContext(), params);
    }

    public void initPush() {
        // 初始化Android推送
        PushManager.getInstance().initialize(this.getApplicationContext());
        // 注册接收推送消息的服务
        PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);
    }

    public void initUMShareSDK() {

        // Logging is turned off before init, which takes the app key and channel from AppConfig.
        UMConfigure.setLogEnabled(false);
        String packageAuthority = getPackageName() + ".fileProvider";
        UMConfigure.init(this, AppConfig.getValue("UMENG_APPKEY"), AppConfig.getValue("UMENG_CHANNEL"), 1, "");
        String weixinAppId = AppConfig.getValue("WECHAT_APPID");
        String weixinAppKey = AppConfig.getValue("WECHAT_APPKEY");
        // WeChat is registered only when it has an app id and is set up for sharing only when the
        // key is also present; Weibo needs both key and secret. Both file providers use the
        // package name plus ".fileProvider".
        if (!TextUtils.isEmpty(weixinAppId)) {
            registerWeChat(weixinAppId);
            if (!TextUtils.isEmpty(weixinAppKey)) {
                PlatformConfig.setWeixin(weixinAppId, weixinAppKey);
            }
        }
        PlatformConfig.setWXFileProvider(packageAuthority);
        String weiboAppKey = AppConfig.getValue("WEIBO_APPKEY");
        String weiboAppSecret = AppConfig.getValue("WEIBO_APPSECRET");
        if (!TextUtils.isEmpty(weiboAppKey) && !TextUtils.isEmpty(weiboAppSecret)) {
            PlatformConfig.setSinaWeibo(weiboAppKey, weiboAppSecret, AppConfig.getValue("WEIBO_REDIRECTURL"));
        }
        PlatformConfig.setSinaFileProvider(packageAuthority);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one; the extras saved by
        // saveIntentExtras are not refreshed here.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the permission request after a return from system settings.
        if (requestPermission) {
            checkPermissions();
        }
    }

    private void registerWeChat(String appId) {
        // The created API is kept in the WXApiManager singleton and registered with the same app
        // id.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), appId, true);
        WXApiManager.getInstance().setApi(iwxapi);
        WXApiManager.getInstance().getApi().registerApp(appId);
    }

}
