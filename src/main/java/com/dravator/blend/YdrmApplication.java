/*
 * Sets up the app's libraries when the process starts: ARouter routing, the NIM instant-messaging
 * SDK, Umeng pre-init, Bugly crash reporting and a listener that shows a toast when the app goes
 * to the background. onCreate calls super first and then runs each init helper in that order.
 * NIM's core client is initialized in every process, using auto-login data from the saved session
 * and options built here. UIKit, the push handler and the attachment renderers are registered only
 * in the main process. Bugly finds the current process name through /proc and uploads only from
 * the process whose name matches the package name.
 */
package com.dravator.blend;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.dravator.xinhuasdk.base.ActivityLifecycleHelper;
import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.common.util.AppConfig;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.im.attachment.ImAttachmentHelper;
import com.dravator.ydrm.im.push.CustomPushPayloadProvider;
import com.dravator.ydrm.im.push.ImMixPushHandler;
import com.dravator.ydrm.main.MainApplication;
import com.dravator.ydrm.main.activity.SplashActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 自定义Application
 */
public class YdrmApplication extends MainApplication {


    /**
     * One static instance is attached to every SDKOptions built in initLocationService. The null
     * returns make the SDK use its own text, and makeCategory supplies no category.
     */
    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null; // 采用sdk默认文案
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null; // 采用sdk默认文案
        }

        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            return MessageRevokeTip.getRevokeTipContent(item, revokeAccount); // 自己处理被撤回的消息Tip
        }

        @Override
        public String makeCategory(IMMessage message) {
            return null;
        }

    };

    // 混合推送配置
    private MixPushConfig initBaiduMap() {
        MixPushConfig config = new MixPushConfig();
        config.xmAppId = "YOUR_XIAOMI_APP_ID";
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        config.xmCertificateName = "GSMICert";

        // 华为推送配置
        config.hwCertificateName = "GSHWCert";
        config.hwAppId = "YOUR_HUAWEI_APP_ID";

        // vivo推送配置
        config.vivoCertificateName = "VIVOCert";

        // OPPO推送配置
        config.oppoAppId = "YOUR_OPPO_APP_ID";
        config.oppoAppKey = "YOUR_OPPO_APP_KEY";
        config.oppoAppSercet = "YOUR_OPPO_APP_SECRET";

        config.oppoCertificateName = "GSOppoCert";

        return config;
    }


    /**
     * Prefers the canonical path of the external cache dir. If that dir is null, or
     * canonicalization throws an IOException (which is logged, not rethrown), it falls back to the
     * external storage root plus "/" plus the package name.
     */
    static String getCacheDirectory(Context context) {

        String cachePath = null;

        try {
            // getExternalCacheDir may return null, for example when external storage is
            // unavailable, so it is checked before getCanonicalPath is called.
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(cachePath)) {
            cachePath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        return cachePath;
    }


    // 读取已保存的登录信息，作为NIM的自动登录信息
    private LoginInfo initUiKit() {
        // Returns null, which means no auto-login, unless a saved LoginBean has a non-empty IM
        // token. The user id is lowercased for both the UIKit account and the LoginInfo, so
        // "AbC12" becomes "abc12" in both places.
        LoginBean userInfoBean = UserSession.getInstance().reloadLoginBean();

        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getImToken())) {
            NimUIKit.setAccount(userInfoBean.getUserId().toLowerCase());
            return new LoginInfo(userInfoBean.getUserId().toLowerCase(), userInfoBean.getImToken());
        } else {
            return null;
        }
    }

    // NIM SDK配置
    private SDKOptions initLocationService() {
        // Builds the options passed to NIMClient.init. It needs the application context and the
        // cache directory, so it runs from onCreate through initNim.
        SDKOptions options = new SDKOptions();

        // 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。
        StatusBarNotificationConfig config = BaseApplication.getBarConfig();
        config.notificationEntrance = SplashActivity.class; // 点击通知栏跳转到该Activity
        options.statusBarNotificationConfig = config;

        // 配置保存图片，文件，log等数据的目录
        String sdkPath = getCacheDirectory(getApplicationContext()) + "/nim";
        options.sdkStorageRootPath = sdkPath;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小。表示向服务器请求缩略图文件的大小
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

        options.userInfoProvider = new NimUserInfoProvider(getApplicationContext());
        // 是否启用中间件的消息已读回执
        options.sessionReadAck = true;

        options.animatedImageThumbnailEnabled = true;
        options.reducedIM = false;
        options.checkManifestConfig = false;
        options.enableTeamMsgAck = true;
        options.shouldConsiderRevokedMessageUnreadCount = true;

        // 自定义的tag
        options.loginCustomTag = "dravator";

        // Attaches the shared customization, so revoke tips come from MessageRevokeTip and not
        // from the SDK default.
        options.messageNotifierCustomization = messageNotifierCustomization;
        return options;
    }


    /**
     * 初始化路由
     */
    private void initPlaceholder() {

        // Logging and debug mode are switched on only for debuggable builds.
        if (AppUtils.isDebuggable()) {
            // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        ARouter.init(this); // 尽可能早，推荐在Application中初始化
    }

    /**
     * 初始化Bugly
     */
    private void initSmartRefresh() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports upload only when the process name equals the package name. A null name, caused
        // by a failed /proc read, is also treated as an upload process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        String bultAppId = "YOUR_BUGLY_APP_ID";
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), bultAppId, AppUtils.isDebuggable(), strategy);
    }


    /**
     * 实现应用进入后台时toast显示功能。
     */
    private void createBarConfig() {

        // 初始化ActivityLifecycleHelper
        ActivityLifecycleHelper.init(this);

        //应用添加监听事件
        ActivityLifecycleHelper.getInstance().addStateListener(new ActivityLifecycleHelper.ActivityStateListener() {
            @Override
            public void onForeground(Activity activity) {
            }

            @Override
            public void onBackground(Activity activity) {
                // The toast is shown only while the activity manager still tracks at least one
                // activity; a count of 0 shows nothing.
                int num = getAppComponent().getActivityManager().getActivities().size();
                if (num > 0)
                    ToastUtils2.showShort(getString(R.string.background_status_hint,
                            getString(R.string.app_name)));
            }
        });
    }


    private void initNim() {
        // Runs in every process before the main-process check, with the saved login (or null) and
        // the options built above. The UIKit setup below comes after it.
        NIMClient.init(this, initUiKit(), initLocationService());
        // 仅在主进程中初始化 UIKit
        if (NIMUtil.isMainProcess(this)) {
            // The push handler, UIKit, attachment renderers and customizations, and the push
            // payload provider are set up only here. Other processes get only the core client.
            NIMPushClient.registerMixPushMessageHandler(new ImMixPushHandler());
            NimUIKit.init(this);

            ImAttachmentHelper.registerRenderers();
            ImAttachmentHelper.registerCustomizations();

            NimUIKit.setCustomPushContentProvider(new CustomPushPayloadProvider());


        }
    }


    private void initUmeng() {
        // Only Umeng's preInit is called, with the app key and channel read from AppConfig.
        UMConfigure.preInit(this, AppConfig.getConfig("UMENG_APPKEY"), AppConfig.getConfig("UMENG_CHANNEL"));
    }

    @Override
    public void onCreate() {
        // The base application's setup finishes before any of the inits below, including ARouter,
        // which comes first.
        super.onCreate();
        initPlaceholder();
        initNim();
        initUmeng();
        initSmartRefresh();
        createBarConfig();
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline; for example, pid 1234 reads /proc/1234/cmdline.
     * On any Throwable it returns null. The reader is closed in finally, and a failure to close is
     * logged.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // String.trim drops every leading and trailing char up to U+0020, so it strips the
                // NUL padding of cmdline as well as spaces.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
