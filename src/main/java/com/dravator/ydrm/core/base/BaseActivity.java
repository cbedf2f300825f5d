/*
 * Abstract activity base class that builds every screen inside a shared activity_base layout.
 * onCreate registers the activity with BaseApplication, sets up the window for full screen or a
 * themed status bar, creates and starts the presenter by reflection, then inflates the subclass
 * layout into the rl_content container, binds ButterKnife and calls initData. The header helpers
 * look up the toolbar views on each call and only make visible the parts they are given. The
 * permission helpers request only the missing permissions with request code 1001 and report the
 * outcome through onGranted or onDenied. onDestroy undoes the setup: it unbinds, unregisters the
 * activity and stops the presenter.
 */
package com.dravator.ydrm.core.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.common.base.FragmentBackHelper;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ResourceUtil;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.utils.ReflectUtils;
import com.dravator.ydrm.dao.base.RequestPresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends RequestPresenter> extends RxAppCompatActivity {
    /**
     * Built from the runtime subclass, so each screen logs under its own class name.
     */
    public final String TAG = getClass().getSimpleName();
    public Activity activity;
    public Context mContext;
    /**
     * 当前正在显示的Fragment
     */
    public Fragment mFragment;

    /**
     * Paging defaults: pages are counted from 1, with 15 items per page.
     */
    public int pageNo = 1;

    public int pageSize = 15;

    /**
     * Looked up from activity_base in initContentView, so it is null until onCreate has run.
     */
    public EmptyLayout emptyView;
    private View baseView;
    /**
     * 自定义被添加到contentView中的View
     */
    protected RelativeLayout contentLayout;

    protected Toolbar toolbar;

    protected View lineView;

    public ImageButton leftBtn;
    protected TextView leftTv;
    /**
     * 头部标题文字
     */
    protected TextView titleTv;
    /**
     * 头部右边文字按钮
     */
    public TextView rightTv;

    protected ImageButton rightBtn;

    protected TextView rightTv2;


    private Unbinder unbinder;
    /**
     * Set in startPresenter; it stays null if reflection fails, so callers must handle a null
     * presenter.
     */
    public T presenter;


    /**
     * Must run after setContentView(baseView), because rl_content and empty_view live in that
     * layout. ButterKnife is bound only after the subclass view has been added, so its views can
     * be found. initData runs last, so subclasses see bound views.
     */
    private void initContentView() {
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        emptyView = (EmptyLayout) findViewById(R.id.empty_view);

        // With a null root the inflated view's own layout_* attributes are not applied, which is
        // why MATCH_PARENT params are passed explicitly when adding it.
        View view = LayoutInflater.from(mContext).inflate(getContentView(), null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(view, layoutParams);
        //绑定初始化ButterKnife
        unbinder = ButterKnife.bind(this);
        //初始化数据
        initData();
    }

    /**
     * 获取内容布局id
     *
     * @return contentViewId
     */
    protected abstract int getContentView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * Calls the constructor returned by ReflectUtils for this class with (context, activity), so
     * that constructor must take those two arguments. A null constructor is logged and returns
     * early. Any reflection or start exception is only printed, so presenter may be left null or
     * unstarted.
     */
    @Keep
    private void startPresenter() {
        try {
            Constructor constructor = ReflectUtils.reflectConstructor(this.getClass());
            if (constructor == null) {
                LogUtils.error("BaseActivity reflect constructor error");
                return;
            }
            presenter = (T) constructor.newInstance(mContext, this);
            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only a non-zero icon or a non-empty title makes its view visible; nothing is ever hidden,
     * and the toolbar and divider line are always shown.
     */
    public void setHeader(int leftIcon, String title, int rightIcon) {
        initToolbarViews();

        if (leftIcon != 0) {
            leftBtn.setImageResource(leftIcon);
            leftBtn.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
        if (rightIcon != 0) {
            rightBtn.setImageResource(rightIcon);
            rightBtn.setVisibility(View.VISIBLE);
        }
        toolbar.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置头部内容
     *
     * @param leftIcon  左边按钮图标
     * @param titleResId 标题
     * @param rightIcon 右边按钮图标
     */
    protected void setHeaderResources(int leftIcon, int titleResId, int rightIcon) {
        // titleResId must be a valid string resource, because getString throws for an unknown id.
        setHeader(leftIcon, getString(titleResId), rightIcon);
    }

    /**
     * 设置头部内容
     *
     * @param leftIcon   左边按钮图标
     * @param title      标题
     * @param rightTitle 右边文字
     */
    protected void setBarContent(int leftIcon, String title, String rightTitle) {
        //初始化头部View
        initToolbarViews();
        if (leftIcon != 0) {
            leftBtn.setImageResource(leftIcon);
            leftBtn.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightTitle)) {
            rightTv.setText(rightTitle);
            rightTv.setVisibility(View.VISIBLE);
        }
        toolbar.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
    }

    protected void setTitleBarTexts(String leftTitle, String rightTitle) {
        //初始化头部View
        initToolbarViews();
        if (!TextUtils.isEmpty(leftTitle)) {
            leftTv.setText(leftTitle);
            leftTv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightTitle)) {
            rightTv.setText(rightTitle);
            rightTv.setVisibility(View.VISIBLE);
        }
        toolbar.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置头部内容
     *
     * @param leftIcon   左边按钮
     * @param rightTitle 右边标题
     */
    protected void setLeftIconAndRightText(int leftIcon, String rightTitle) {
        //初始化头部View
        initToolbarViews();
        if (leftIcon != 0) {
            leftBtn.setImageResource(leftIcon);
            leftBtn.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightTitle)) {
            rightTv.setText(rightTitle);
            rightTv.setVisibility(View.VISIBLE);
        }
        toolbar.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置头部内容
     *
     * @param leftIcon   左边按钮图标
     * @param title      标题
     * @param rightTitle 右边文字
     */
    protected void setBarResources(int leftIcon, int title, int rightTitle) {
        // Both ids must be valid string resources; passing 0 to hide the right text does not work,
        // because getString throws for an unknown id.
        setBarContent(leftIcon, getString(title), getString(rightTitle));
    }


    /**
     * Looks up the toolbar views in activity_base on every call, and every header setter calls it
     * first, so the fields are filled before use.
     */
    protected void initToolbarViews() {
        leftTv = findViewById(R.id.left_tv);
        leftBtn = findViewById(R.id.left_btn);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightTv2 = (TextView) findViewById(R.id.right_tv2);
        rightBtn = (ImageButton) findViewById(R.id.right_btn);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        lineView = findViewById(R.id.v_line);
    }

    /**
     * Check permission state.
     * This method is used to check callback when all necessary permissions are granted.
     *
     * @param perms Permission list.
     */
    public void checkPermission(String... perms) {
        List<String> permissions = new ArrayList<>();
        for (String perm : perms) {
            permissions.add(perm);
        }
        checkPermission(permissions);
    }

    /**
     * A null or empty list does nothing and calls neither callback. Below API 23 permissions are
     * granted at install time, so onGranted runs at once. Otherwise only the denied permissions
     * are requested with code 1001; for example, if CAMERA is granted and RECORD_AUDIO is not,
     * only RECORD_AUDIO is requested. The result arrives in onRequestPermissionsResult.
     */
    public void checkPermission(List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onGranted();
        } else {
            List<String> pendingPermissions = new ArrayList<>();
            for (String perm : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, perm) ==
                        PackageManager.PERMISSION_DENIED) {
                    pendingPermissions.add(perm);
                }
            }
            if (pendingPermissions.size() > 0) {
                // 存在未授权的权限请求
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 1001);
                }
            } else {
                onGranted();
            }
        }
    }

    /**
     * Returns false for no arguments, and true only when every listed permission is granted to the
     * application context.
     */
    public boolean hasPermission(String... perms) {
        if (perms == null || perms.length <= 0) {
            return false;
        }
        for (String perm : perms) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(AppUtils.getContext(), perm) ==
                    PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否消耗返回键
     */
    public boolean isBackPressed() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Fragments get the back press first through FragmentBackHelper; the default back handling
        // runs only if none of them consumes it and isBackPressed allows it.
        if (!FragmentBackHelper.dispatchActivityBackPressed(this)) {
            if (isBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d("TAG", this.getClass().getSimpleName());
        // Removing the saved support-fragment state before super.onCreate reads it means no
        // fragments are restored after the activity is recreated.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        mContext = this;
        super.onCreate(savedInstanceState);
        activity = this;
        //添加所有的activity到栈
        BaseApplication.instance().addActivity(this);
        // requestWindowFeature must come before setContentView, which runs later in this method;
        // calling it afterwards throws.
        boolean isFullScreen = isFullScreen();
        if (isFullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Translucency is cleared and system-bar background drawing is enabled because
            // setStatusBarColor has no effect without that flag.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.theme_color));
                // 获取状态栏颜色亮暗，根据颜色高低变化状态栏字体颜色
                if (ResourceUtil.isLightColor(getWindow().getStatusBarColor())) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The presenter is created and started before any layout is inflated or bound, so start
        // must not depend on the activity's views.
        startPresenter();
        baseView = LayoutInflater.from(mContext).inflate(R.layout.activity_base, null);
        //终极容器是一个View
        setContentView(baseView);
        //初始化ContentView
        initContentView();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown: views are unbound, the activity is removed from the application's list, and
        // then the presenter is stopped.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ClickUtils.reset();
        //移除当前activity
        BaseApplication.instance().removeActivity(this);
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * 是否全屏
     *
     * @return true表示全屏
     */
    protected boolean isFullScreen() {
        // Subclasses return true to get a title-less full-screen window instead of the themed
        // status bar.
        return false;
    }

    /**
     * showKeyboard
     */
    protected void showKeyboard(boolean isShowKeyboard) {
        // With no focused view, showing forces a soft-input toggle; otherwise it shows input for
        // the focused view. Hiding needs a focused view's window token and does nothing without
        // one.
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (isShowKeyboard) {
            if (this.getCurrentFocus() == null) {
                inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                inputMgr.showSoftInput(this.getCurrentFocus(), 0);
            }
        } else {
            if (this.getCurrentFocus() != null)
                inputMgr.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * super is deliberately not called, so neither view nor fragment state is written; the removal
     * in onCreate covers state that is already saved.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        doNothing();
    }

    private void doNothing() {

    }

    /**
     * Replaces whatever is in the container and records the fragment as current.
     * commitAllowingStateLoss does not throw when called after state has been saved, and any other
     * exception is logged.
     */
    protected void replaceFragment(int resId, Fragment fragment) {
        try {
            if (fragment == null || isFinishing()) {
                return;
            }
            mFragment = fragment;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(resId, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    /**
     * Fragment切换通用方法
     *
     * @param resId    要填充的容器Id
     * @param fragment fragment
     */
    protected void showFragment(int resId, Fragment fragment) {
        try {
            if (fragment == null || isFinishing()) {
                return;
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            //检查是否添加过
            if (fragment.isAdded()) {
                if (mFragment != null) {
                    fragmentTransaction
                            .hide(mFragment)
                            .show(fragment);
                } else {
                    fragmentTransaction.show(fragment);
                }
            } else {
                if (mFragment != null) {
                    fragmentTransaction
                            .hide(mFragment)
                            .add(resId, fragment);
                } else {
                    fragmentTransaction
                            .add(resId, fragment);
                }
            }
            mFragment = fragment;
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }


    // ---------------------------------- 小米系列手机修改状态栏状态 start ----------------------------------

    /**
     * 更改miui状态栏字体颜色
     *
     * @param window
     * @param darkmode 状态栏字体是否为深色
     * @return boolean 成功执行返回true
     */
    private static boolean MIUISetStatusBarLightMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    // ---------------------------------- 小米系列手机修改状态栏状态 end ----------------------------------

    /**
     * 申请通过
     */
    public void onGranted(){

    }

    /**
     * 申请不通过
     */
    public void onDenied(List<String> deniedPermissions){

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is not checked, so every permission result goes through this logic.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array comes from an interrupted request and triggers neither callback.
        if (grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            // Check if all permission is granted
            for (int i = 0; i < grantResults.length; i++) {
                // Results are matched to permissions by index; for {CAMERA: granted, RECORD_AUDIO:
                // denied}, onDenied receives [RECORD_AUDIO].
                int grant = grantResults[i];
                String per = permissions[i];
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(per);
                }
            }

            if (deniedPermissions.isEmpty()) {
                // Permission is granted
                onGranted();
            } else {
                // Permission request is denied.
                onDenied(deniedPermissions);
            }
        }
    }
}
