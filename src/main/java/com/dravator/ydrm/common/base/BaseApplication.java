/*
 * Sets up the process at startup and then acts as a process-wide registry. onCreate stores the
 * singleton, registers a CurrentActivityTracker, and initialises utilities, the image engine,
 * Stetho, Baidu map and location, empty-state layouts, refresh defaults, the notification bar
 * config, an RxJava error handler and the RTC hosts. Callers keep the activity list current
 * through addActivity and removeActivity, and the close, exit and lookup methods read that list.
 * instance(), getBarConfig() and getActivityLifecycleManager() return null until onCreate runs.
 */
package com.dravator.ydrm.common.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.stetho.Stetho;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.widget.load.core.EmptyLoadLayout;
import com.dravator.ydrm.common.R;
import com.dravator.ydrm.common.location.service.LocationService;
import com.dravator.ydrm.common.util.AppConfig;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.utils.ContextUtils;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.SmartRefreshClassicsFooter;
import com.dravator.ydrm.common.widget.SmartRefreshHeaderView;
import com.dravator.ydrm.common.widget.empty.EmptyErrorLayout;
import com.dravator.ydrm.common.widget.empty.EmptyLoadingLayout;
import com.dravator.ydrm.common.widget.empty.EmptyNoDataLayout;
import com.dravator.ydrm.common.widget.empty.EmptyNoNetworkLayout;
import com.ixbero.rtc.manager.RtcClientOverallSetting;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends HBaseApplication {

    private static BaseApplication     instance;
    private        CurrentActivityTracker activityLifecycleManager;
    /**
     * Filled by addActivity in insertion order and pruned only by removeActivity; nothing prevents
     * the same instance being added twice.
     */
    private List<Activity> activities = new LinkedList<>();
    /**
     * Simple class names kept in step with activities, so two instances of one class give two
     * equal entries.
     */
    List<String> activityNames = new ArrayList<>();
    public LocationService           locationService;

    private static StatusBarNotificationConfig notificationConfig;
    private static StatusBarNotificationConfig barConfig;

    private boolean roundImg = false;

    private void initBaiduMap() {
        SDKInitializer.setAgreePrivacy(getApplicationContext(),true);
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    public static StatusBarNotificationConfig getBarConfig() {
        return barConfig;
    }


    private void initUiKit() {
        // 配置全局的加载、无数据、错误、无网络状态布局
        EmptyLoadLayout.getInstance().setLoadingLayout(new EmptyLoadingLayout()).setNoDataLayout(new EmptyNoDataLayout()).setErrorLayout(new EmptyErrorLayout()).setNoNetworkLayout(new EmptyNoNetworkLayout()).setDefaultState(4).commit();
    }

    private void initLocationService() {
        locationService = new LocationService(getApplicationContext());
    }

    public static BaseApplication instance() {
        return instance;
    }

    // 添加Activity到Application
    public void addActivity(Activity activity) {
        activities.add(activity);
        activityNames.add(activity.getClass().getSimpleName());
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed here, before onCreate, so classes from secondary dex files can
        // load during the rest of startup.
        MultiDex.install(context);
    }

    /*关闭其它页面*/
    public void closeOtherActivity(Activity this_) {
        // Classes are compared by fully qualified name, so every instance of this_'s class
        // survives, not just this_, and all others get finish(); the list itself is not changed
        // here.
        for (Activity activity : activities) {
            if (!activity.getClass().getName().equals(this_.getClass().getName())) {
                activity.finish();
            }
        }
    }

    // 退出应用
    public void exitAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // After finishing every registered activity the process exits with status 0; nothing after
        // this call runs.
        System.exit(0);
    }

    public CurrentActivityTracker getActivityLifecycleManager() {
        return activityLifecycleManager;
    }

    @Override
    public boolean isOpenActivityHijack() {
        return false;
    }

    private String iconName;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }


    /**
     * 是否已经有某个Activity存在
     */
    public boolean isContains(String activityName) {
        try {
            for (Activity activity : activities) {
                // Fully qualified name, ignoring case: 'a.b.MainActivity' matches
                // 'A.B.MAINACTIVITY', while the simple name 'MainActivity' does not.
                if (activity.getClass().getName().equalsIgnoreCase(activityName)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before the init steps below, so instance() is non-null for anything they
        // call.
        instance = this;
        activityLifecycleManager = new CurrentActivityTracker();
        // Registered before any activity starts, so the tracker sees the first activity's
        // onResume.
        registerActivityLifecycleCallbacks(activityLifecycleManager);
        AppUtils.init(this);
        ContextUtils.init(this);
        ToastUtils2.setContext(this);
        com.luck.picture.lib.config.PictureSelectionConfig.imageEngine = new com.dravator.ydrm.common.util.PictureImageEngine();
        Stetho.initializeWithDefaults(this);
        initBaiduMap();
        initLocationService();
        initPlaceholder();
        initUiKit();
        initSmartRefresh();
        barConfig = createBarConfig();
        // Errors that RxJava sends to its global hook, such as ones that can no longer be
        // delivered, are logged here instead of going to the thread's uncaught-exception handler.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(error -> {
            LogUtils.logError(error.toString());
        });

        RtcClientOverallSetting.getInstance().setCommonHost(AppConfig.resolve("mtwgateway/rmcbGroupApi"));
        RtcClientOverallSetting.getInstance().setSocketHost(AppConfig.resolveSocket("yxim/websocket/room"));

    }

    private void initPlaceholder() {
    }

    private void initSmartRefresh(){
        // SmartRefreshLayout applies this initializer to each layout created afterwards; the
        // footer's finish animation is given zero duration.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.setRefreshFooter((RefreshFooter) new SmartRefreshClassicsFooter(context).setFinishDuration(0));
            layout.setRefreshHeader((RefreshHeader) new SmartRefreshHeaderView(context));
        });
    }

    private static StatusBarNotificationConfig createBarConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationSmallIconId = R.mipmap.ic_launcher;
        // Notification LED is green, on for 1000 ms and off for 1500 ms, a 2.5 s cycle.
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        // Sound is a raw-resource URI naming the package com.dravator.ydrm.common and the resource
        // msg.
        config.notificationSound = "android.resource://com.dravator.ydrm.common/raw/msg";
        return config;
    }


    private static void logPush(String state) {
        Log.i("PUSH_LOG", state);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Undoes the registration from onCreate and clears the singleton, so instance() returns
        // null afterwards.
        unregisterActivityLifecycleCallbacks(activityLifecycleManager);
        instance = null;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    // 移除Activity从Application
    public void removeActivity(Activity activity) {
        // List.remove drops only the first matching entry; if two activities of one class were
        // added, one simple name stays for the remaining instance.
        activities.remove(activity);
        if (activityNames.contains(activity.getClass().getSimpleName())) {
            activityNames.remove(activity.getClass().getSimpleName());
        }
    }


    public boolean isRoundImg() {
        return roundImg;
    }

    public void setRoundImg(boolean roundImg) {
        this.roundImg = roundImg;
    }
}
