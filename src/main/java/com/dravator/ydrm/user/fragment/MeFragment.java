/*
 * Drives the user's "me" screen: profile details, cache size, app version, fingerprint-login
 * status, and the switch and daily time window for reporting the user's location to the server.
 * initData builds the helpers and the presenter, then asks the presenter for the profile and the
 * report settings; the replies come back through the MeWrapper.View callbacks such as
 * obtainUserInfo and handleAddr. The LocationHelper is started in onResume and stopped in onPause,
 * and each fix arrives in locationSuccess. That method caches the address under the
 * "current_loction" key and reports coordinates only while the toggle is checked. Shared state is
 * the session LoginBean, whose non-empty cipherIv means fingerprint login is on, and
 * locationEnabled, which decides whether the address text is shown.
 */
package com.dravator.ydrm.user.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.map.location.LocationHelper;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.util.AppUtil;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.CacheUtils;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.common.widget.CommonDialog;
import com.dravator.ydrm.common.widget.MyToggleButton;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.core.widget.AppVersionUpdateFragment;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.api3.UserCache;
import com.dravator.ydrm.dao.logic.user.LogoutLogic;
import com.dravator.ydrm.dao.model.events.HeadImgchangeEvents;
import com.dravator.ydrm.dao.model.params.main.AppVersionParams;
import com.dravator.ydrm.dao.model.params.user.GetPersonalInformationParams;
import com.dravator.ydrm.dao.model.params.user.UpdateReportLocationParams;
import com.dravator.ydrm.dao.model.params.user.UserOperateLocationParams;
import com.dravator.ydrm.dao.model.params.user.UserSetLocationTimeParams;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;
import com.dravator.ydrm.dao.model.response.user.VersionUpdateResult;
import com.dravator.ydrm.dao.model.response.work.AddrResponse;
import com.dravator.ydrm.dao.presenter.user.MePresenter;
import com.dravator.ydrm.dao.wrapper.user.MeWrapper;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.activities.AccountSettingActivity;
import com.dravator.ydrm.user.activities.AppShareActivity;
import com.dravator.ydrm.user.activities.FeedBackActivity;
import com.dravator.ydrm.user.activities.LoginActivity;
import com.dravator.ydrm.user.auth.ExitDialog;
import com.dravator.ydrm.user.auth.FingerLoginHelper;
import com.dravator.ydrm.user.widget.TimePickerPopup;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through ARouter at "/user/meFragment". The implemented interfaces make this fragment
 * the single listener for the toggle, presenter replies, fingerprint setup, time picker, update
 * download, location fixes and the logout dialog.
 */
@Route(path = "/user/meFragment")
public class MeFragment extends BaseFragment implements MyToggleButton.OnCheckedChangeListener, MeWrapper.View,
        FingerLoginHelper.LoginCallback, TimePickerPopup.TimeSelectListener, AppVersionUpdateFragment.DownloadSuccessListener, LocationHelper.LocationListener, ExitDialog.LogoutListener {

    /**
     * The feedback and share rows and their divider views are shown in initData only when
     * ConfigUtils.isFeedbackEnabled() is true; otherwise they keep their layout visibility.
     */
    @BindView(R.id.me_feed_back)
    LinearLayout llFeedback;
    @BindView(R.id.user_view_feedback)
    View viewFeedback;

    @BindView(R.id.me_share)
    LinearLayout llShare;
    @BindView(R.id.user_share)
    View viewShare;
    @BindView(R.id.civHead)
    AvatarView mTextHeadView;
    @BindView(R.id.me_username)
    TextView mUserNameView;
    @BindView(R.id.tv_department)
    TextView mUserDepartment;
    @BindView(R.id.finger_open_status_str)
    TextView fingerOpenStatusStr;
    @BindView(R.id.finger_img)
    ImageView mFingerImg;
    @BindView(R.id.me_cache_size)
    TextView mCacheSize;
    @BindView(R.id.user_version)
    TextView mVersionName;
    @BindView(R.id.me_location_time_container)
    LinearLayout mLocationTimeContainer;
    @BindView(R.id.me_location_time)
    TextView mLocationTime;
    @BindView(R.id.location_start_time)
    TextView locationStartTime;
    @BindView(R.id.location_end_time)
    TextView locationEndTime;
    @BindView(R.id.me_open_toggle_button_switch)
    MyToggleButton mMyToggleButton;
    @BindView(R.id.me_open_finger)
    LinearLayout meOpenFinger;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Set by handleVersionUpdateResult and read by installApk, which keeps only the part from the
     * last "/" onward. For example, ".../app.apk" becomes "<external cache dir>/app.apk".
     */
    private String downloadUrl;

    /**
     * Mirrors the toggle state. It starts false, so tvLocation stays hidden until handleAddr or
     * onCheckedChanged turns it on, and it chooses what a tap on the location row does.
     */
    private boolean locationEnabled;
    /**
     * Set true only when location permission is refused after tapping tv_location. locationError
     * then shows a failure text once and clears the flag.
     */
    public boolean isSelfLocation;
    public LocationHelper mMapLocationHelper;

    private UserInfoBean.UserInfo userInfo;
    private FingerLoginHelper fingerLoginHelper;
    private MeWrapper.Presenter presenter;
    private ExitDialog exitDialog;
    /**
     * Session copy loaded once in initData; fingerprint and profile changes are written back
     * through UserSession.saveLoginBean.
     */
    private LoginBean loginBean;
    private UserCache userCache;
    /**
     * A new popup is created on each tap of the time row; onTimeScrollListener dismisses it after
     * a confirmed save.
     */
    private TimePickerPopup timePickerPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        // Order matters here: the session bean, cache, location helper, presenter and fingerprint
        // helper must exist before updateFingerState, fetchPersonalInfo and getReportAddr run
        // below.
        loginBean = UserSession.getInstance().reloadLoginBean();
        userCache = new UserCache(getContext());
        mMapLocationHelper = new LocationHelper(mActivity);
        presenter = new MePresenter(getContext(), this);
        exitDialog = new ExitDialog(getActivity(), this);
        fingerLoginHelper = new FingerLoginHelper(getActivity(), getChildFragmentManager());
        // Needed for headChange to receive avatar events; it is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        //----------------********************determine feedback,share btn whether show
        ARouter.getInstance().inject(this);
        if (ConfigUtils.isFeedbackEnabled()) {
            llFeedback.setVisibility(View.VISIBLE);
            viewFeedback.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.VISIBLE);
            viewShare.setVisibility(View.VISIBLE);
        }
        // Cache size is read here and again on every onResume, so it stays current after other
        // screens add files.
        mCacheSize.setText(CacheUtils.getTotalCacheSize(requireActivity()));
        mVersionName.setText(AppUtil.getVersionName(requireActivity()));
        updateFingerState();
        fetchPersonalInfo();
        mMyToggleButton.setOnCheckedChangeListener(this);
        presenter.getReportAddr();
        mMapLocationHelper.setLocationListener(this);
        // Times come from the local cache, keyed by user id, and are shown until handleAddr
        // overwrites them with server values.
        locationStartTime.setText(userCache.getStartLocTime(loginBean.getUserId()));
        locationEndTime.setText(userCache.getEndLocTime(loginBean.getUserId()));
        // locationEnabled is still false at this point, so this hides tvLocation even when an
        // address is cached.
        setLocationText(SpUtil.getString(getContext(), "current_loction"));
        // The marquee is set up while the text may be hidden, so it scrolls as soon as
        // setLocationText makes it visible.
        startLocationMarquee();
    }

    /**
     * The row is shown when fingerprint login is ready or the hardware merely exists. It reads
     * "close" only when a cipherIv is saved and a fingerprint is enrolled. For example, hardware
     * present with nothing enrolled shows the row with the "open" label and the unchecked icon.
     */
    private void updateFingerState() {
        if (fingerLoginHelper.isFingerprintReady() || fingerLoginHelper.isHardwareSupported()) {
            meOpenFinger.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(loginBean.getCipherIv()) || !fingerLoginHelper.hasEnrolledFingerprint()) {
                fingerOpenStatusStr.setText(getString(R.string.me_open_finger));
                mFingerImg.setImageResource(R.mipmap.ic_finger_uncheck);
            } else {
                fingerOpenStatusStr.setText(getString(R.string.me_close_finger));
                mFingerImg.setImageResource(R.mipmap.ic_finger_check);
            }
        } else {
            meOpenFinger.setVisibility(View.GONE);
        }
    }

    private void showClearCacheDialog() {
        final CommonDialog mCommonDialog = new CommonDialog(mActivity);
        mCommonDialog.setContent(mActivity.getString(R.string.string_clear_cache));
        mCommonDialog.setButtonsVisible(0);
        mCommonDialog.setOnCancelListener(() -> {});
        // On confirm, the toast is shown first, then the cache is cleared and the label is set
        // straight to "0M" instead of measuring again.
        mCommonDialog.setOnConfirmListener(() -> {
            showClearCacheToast();
            CacheUtils.clearAllCache(getActivity());
            mCacheSize.setText("0M");
        });
        mCommonDialog.showPopupWindow();

    }

    /**
     * Turning fingerprint login off means saving an empty cipherIv, which is the value
     * updateFingerState and handleFingerToggle read as "off".
     */
    private void showCloseFingerDialog() {
        final CommonDialog mCommonDialog = new CommonDialog(mActivity);
        mCommonDialog.setContent(mActivity.getString(R.string.string_confirm_close));
        mCommonDialog.setOnConfirmListener(() -> {
            //需要清理loginbean
            loginBean.setCipherIv("");
            UserSession.getInstance().saveLoginBean(loginBean);
            updateFingerState();
        });
        mCommonDialog.setButtonsVisible(0);
        mCommonDialog.setOnCancelListener(() -> {});
        mCommonDialog.showPopupWindow();
    }

    /**
     * Requests the profile only when the session has a user id. It is called from initData and
     * every time the fragment becomes visible.
     */
    private void fetchPersonalInfo() {
        if (UserSession.getInstance().getUserId() != null) {
            presenter.getPersonalInformation(new GetPersonalInformationParams());
        }
    }

    @Override
    public void downLoadSuccess() {
        installApk();
    }

    /**
     * Builds the path from the external cache dir plus the last segment of downloadUrl, launches
     * the package installer, then finishes the host activity.
     */
    private void installApk() {
        String apkPath = getActivity().getExternalCacheDir().getPath() + downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        /*获取当前应用的包名*/
        String packageName = getActivity().getPackageName() + ".fileProvider";
        /*获取当前的SDK版本*/
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
//        7.0以上
        if (currentApiVersion >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mActivity, packageName, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        } else {
//            7.0以下
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * Delivered on the main thread. It updates the avatar, the cached userInfo later passed to
     * AccountSettingActivity, and the headimg on the bean returned by reloadLoginBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(HeadImgchangeEvents events) {
        ImageLoader.loadImage(3, mActivity, mTextHeadView, events.img);
        if (userInfo != null) {
            userInfo.setHeadimg(events.img);
        }
        UserSession.getInstance().reloadLoginBean().setHeadimg(events.img);
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clas, int errorCode, String msg) {
        // Only LogoutLogic failures are handled. They still log out of the messaging service,
        // refresh credentials and open login, the same steps as handleLogout. Other errors are
        // ignored.
        if (LogoutLogic.class.getName().equalsIgnoreCase(clas.getName())) {
            NIMClient.getService(AuthService.class).logout();
            UserSession.getInstance().refreshCredentials();
            LoginActivity.startLoginActivity(getActivity());
        }

    }

    @Override
    public void handleLogout(CommonResponse result) {
        NIMClient.getService(AuthService.class).logout();
        UserSession.getInstance().refreshCredentials();
        LoginActivity.startLoginActivity(getActivity());
    }

    /**
     * The URL is stored first so installApk can use it after the download completes.
     */
    @Override
    public void handleVersionUpdateResult(VersionUpdateResult result) {
        downloadUrl = result.getDownUrl();
        int isUpdate = result.getIsUpdate();
        // An isUpdate of 2 or 3 opens the update dialog and passes the value on; any other value
        // toasts that the app is already up to date.
        if (isUpdate == 2 || isUpdate == 3) {
            AppVersionUpdateFragment versionUpdate =
                    AppVersionUpdateFragment.newInstance(getFragmentManager(), downloadUrl, result.getContent(), isUpdate);
            // Registering here routes a finished download to downLoadSuccess and then installApk.
            versionUpdate.setDownloadListener(this);

        } else {
            ToastUtils2.showShort("已经是最新版本了！");
        }
    }

    @Override
    public void handleAddr(AddrResponse response) {
        // A "~" is appended to the start time. Every reader of locationStartTime strips that last
        // character before comparing.
        if (!TextUtils.isEmpty(response.getStarttime())) {
            locationStartTime.setText(response.getStarttime() + "~");
        }
        if (!TextUtils.isEmpty(response.getEndtime())) {
            locationEndTime.setText(response.getEndtime());
        }
        // An isClose of 0 means reporting is on: the toggle is checked, locationEnabled is set and
        // the cached address is shown. Any other value only unchecks the toggle and leaves
        // locationEnabled as it was.
        if (response.getIsClose() == 0) {
            mMyToggleButton.setChecked(true);
            locationEnabled = true;
            setLocationText(SpUtil.getString(getContext(), "current_loction"));

        } else {
            mMyToggleButton.setChecked(false);
        }
    }

    @Override
    public void obtainUserInfo(UserInfoBean result) {
        // The avatar text is the last two characters of the username, so "ABCD" shows "CD" and
        // "AB" shows "AB". The profile is then copied into a freshly loaded session bean and
        // saved. That local bean shadows the field of the same name.
        userInfo = result.getUserInfo();
        if (userInfo != null) {
            String username = userInfo.getUsername();
            if (username.length() > 2) {
                mTextHeadView.setText(username.substring(username.length() - 2));
            } else {
                mTextHeadView.setText(username);
            }
            UserSession.getInstance().reloadLoginBean().setHeadimg(userInfo.getHeadimg());
            ImageLoader.loadImage(3, mActivity, mTextHeadView, userInfo.getHeadimg());
            mUserNameView.setText(userInfo.getUsername());
            mUserDepartment.setText(userInfo.getDeptName());
            tvEmail.setText(userInfo.getEmail());
            tvPhone.setText(userInfo.getTelephone());
            LoginBean loginBean = UserSession.getInstance().reloadLoginBean();
            loginBean.setUserName(username);
            loginBean.setOrgname(userInfo.getDeptName());
            loginBean.setOrgId(userInfo.getDeptId());
            loginBean.setHeadimg(userInfo.getHeadimg());
            UserSession.getInstance().saveLoginBean(loginBean);

        }
    }

    /**
     * Keeps locationEnabled and the visibility of the time row in step with the switch, and
     * refreshes the address text. The marquee restarts only when the switch is on and an address
     * is cached.
     */
    @Override
    public void onCheckedChanged(MyToggleButton view, boolean isOpen) {
        locationEnabled = isOpen;
        mLocationTimeContainer.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        String address = SpUtil.getString(getContext(), "current_loction");
        setLocationText(address);
        if (locationEnabled && !TextUtils.isEmpty(address)) {
            startLocationMarquee();
        }
        UserOperateLocationParams params = new UserOperateLocationParams();
        params.setUserId(loginBean.getUserId());
        // The server flag is the inverse of the switch: on sends 0 and off sends 1, matching how
        // handleAddr reads isClose.
        params.setIsClose(isOpen == true ? 0 : 1);
        presenter.userOperateLocation(params);
    }

    /**
     * One handler serves every row and dispatches on the clicked view's id.
     */
    @OnClick({R.id.location_time, R.id.me_open_finger, R.id.me_exit, R.id.me_version, R.id.me_clear_cache,
            R.id.settingLayout, R.id.me_open_location, R.id.me_location_time_container, R.id.me_video_setting, R.id.tv_location, R.id.me_feed_back, R.id.me_share})
    public void onClick(View v) {
        if (v.getId() == R.id.me_feed_back) {
            FeedBackActivity.start(getActivity());
        } else if (v.getId() == R.id.me_share) {
            AppShareActivity.startShareActivity(getActivity());
        } else if (v.getId() == R.id.settingLayout) {
            AccountSettingActivity.startAccountSettingActivity(getActivity(), userInfo);
        } else if (v.getId() == R.id.me_open_location) {
            // When reporting is off, this asks for fine and coarse location and starts locating
            // once granted; it does not check the toggle itself. When reporting is on, the tap
            // unchecks the toggle.
            if (!locationEnabled) {
                PermissionUtils2.requestPermissions(getContext(), "定位", new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        mMapLocationHelper.startLocation();
                    }

                    @Override
                    public void permissionDenied(boolean shouldShowRationale) {
                        ToastUtils2.showShort(mActivity.getString(R.string.string_need_location_permission));
                        mMapLocationHelper.stopLocation();
                    }

                    @Override
                    public void permissionSettting() {

                    }

                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                mMyToggleButton.setChecked(false);
            }

        } else if (v.getId() == R.id.tv_location) {
            if (getActivity() != null) {
                // Locating starts even when permission is refused. isSelfLocation is then set so a
                // later locationError shows the failure text.
                PermissionUtils2.requestPermissions(getContext(), "定位", new PermissionUtils2.PermissionCallback() {

                    @Override
                    public void permissionGranted() {
                        mMapLocationHelper.startLocation();
                    }

                    @Override
                    public void permissionDenied(boolean shouldShowRationale) {
                        mMapLocationHelper.startLocation();
                        isSelfLocation = true;
                    }

                    @Override
                    public void permissionSettting() {
                        ToastUtils2.showShort(mActivity.getString(R.string.string_need_location_permission));
                    }

                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            }

        } else if (v.getId() == R.id.me_open_finger) {
            handleFingerToggle();
        } else if (v.getId() == R.id.me_version) {
            // Sends the installed version name; the reply arrives in handleVersionUpdateResult.
            AppVersionParams params = new AppVersionParams();
            params.setVersion(AppUtils.getVersionName(getContext()));
            presenter.checkVersion(params);
        } else if (v.getId() == R.id.me_clear_cache) {
            showClearCacheDialog();
        } else if (v.getId() == R.id.me_exit) {
            exitDialog.show();

        } else if (v.getId() == R.id.me_location_time) {
            // The fragment listens for the popup's picks through onTimeScrollListener and for its
            // dismissal through cancel.
            timePickerPopup = new TimePickerPopup(getActivity());
            timePickerPopup.setListener(this);
            timePickerPopup.showPopupWindow();
        } else if (v.getId() == R.id.me_video_setting) {
            ARouter.getInstance().build("/work/VideoSettingActivity").navigation();
        }

    }

    /**
     * A type of 1 is a start pick, 2 is an end pick, and anything else is the confirm action. Each
     * rejected pick shows a toast and leaves the fields unchanged.
     */
    @Override
    public void onTimeScrollListener(int type, Date date) {
        if (type == 1) {
            // A new start is accepted only if it is earlier than the shown end. For example, 08:00
            // against "18:00" becomes "08:00~".
            if (DateUtil.isEarlierThan(DateUtil.formatTime(date).trim(), locationEndTime.getText().toString())) {
                locationStartTime.setText(DateUtil.formatTime(date) + "~");
            } else {
                ToastUtils2.showShort("开始时间要小于结束时间");
                return;
            }
        } else if (type == 2) {
            String startText = locationStartTime.getText().toString();
            // Drops the trailing "~", so "08:00~" is compared as "08:00".
            String last = startText.substring(0, startText.length() - 1);
            if (DateUtil.isEarlierThan(last, DateUtil.formatTime(date).trim())) {
                locationEndTime.setText(DateUtil.formatTime(date));
            } else {
                ToastUtils2.showShort("结束时间要大于开始时间");
                return;
            }
        } else {
            String startText = locationStartTime.getText().toString();
            String last = startText.substring(0, startText.length() - 1);
            // On confirm, the trimmed start and end are sent only if start is still before end.
            // Saving to the cache waits for userLocationTimeSuccess.
            if (DateUtil.isEarlierThan(last, locationEndTime.getText().toString())) {
                UserSetLocationTimeParams params = new UserSetLocationTimeParams();
                params.setUserId(loginBean.getUserId());
                params.setBeginStr(startText.substring(0, startText.length() - 1).trim());
                params.setEndStr(locationEndTime.getText().toString().trim());
                presenter.setUserLocationTime(params);
                timePickerPopup.dismiss();
            } else {
                ToastUtils2.showShort("结束时间要大于开始时间");
                return;
            }
        }
    }

    @Override
    public void userLocationTimeSuccess() {
        // Caches the displayed text, with the start keeping its "~", so initData and cancel
        // restore exactly what was shown.
        userCache.saveStartLocTime(locationStartTime.getText().toString());
        userCache.saveEndLocTime(locationEndTime.getText().toString());
    }

    /**
     * When fingerprint login is ready, an empty cipherIv starts enrollment, which ends in
     * openSuccess; otherwise a confirm-to-close dialog opens. With hardware only, the user is sent
     * to system settings.
     */
    private void handleFingerToggle() {
        if (fingerLoginHelper.isFingerprintReady()) {
            if (TextUtils.isEmpty(UserSession.getInstance().reloadLoginBean().getCipherIv())) {//没有指纹数据
                fingerLoginHelper.verifyFingerLogin(this);
            } else if (!TextUtils.isEmpty(UserSession.getInstance().reloadLoginBean().getCipherIv())) {//就关闭指纹登录
                showCloseFingerDialog();
            }
        } else if (fingerLoginHelper.isHardwareSupported()) {
            showOpenFingerDialog();
        }
        // Runs right away, before any dialog or verification answers; openSuccess and the close
        // dialog refresh the row again when they finish.
        updateFingerState();
    }

    @Override
    public void openSuccess(String cipherIv) {
        // Storing the returned cipherIv is what marks fingerprint login as enabled for
        // updateFingerState.
        loginBean.setCipherIv(cipherIv);
        UserSession.getInstance().saveLoginBean(loginBean);
        updateFingerState();
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter, drops the EventBus subscription and closes the exit dialog before
        // the view is torn down.
        if (presenter != null) {
            presenter.stop();
        }
        EventBus.getDefault().unregister(this);
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void showOpenFingerDialog() {
        final CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setContent(getString(R.string.m_string_open_finger));
        commonDialog.setButtonsVisible(0);
        commonDialog.setOnConfirmListener(() -> {
            // Opens the top-level system settings screen, where the user can enroll a fingerprint.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            mActivity.startActivity(intent);
        });
        commonDialog.showPopupWindow();
    }

    private void showClearCacheToast() {
        // The custom toast view is inflated with no parent and used as the whole toast body.
        LinearLayout mView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_clear_cache, null);

        Toast mToast = new Toast(mActivity);
        mToast.setView(mView);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Null checks cover onResume running before initData has bound views or created the
        // helper. The location request started here is stopped in onPause.
        if (mCacheSize != null) {
            mCacheSize.setText(CacheUtils.getTotalCacheSize(getActivity()));
        }
        if (mMapLocationHelper != null) {
            mMapLocationHelper.startLocation();
        }

    }

    @Override
    public void onPause() {
        if (mMapLocationHelper != null) {
            mMapLocationHelper.stopLocation();
        }
        super.onPause();
    }

    @Override
    public void logout() {
        // Called by ExitDialog. The presenter's reply comes back as handleLogout, or as
        // handleError with LogoutLogic.
        presenter.logout();
    }

    @Override
    public void setPresenter(MeWrapper.Presenter presenter) {
        // Replaces the presenter created in initData, and is the one onDestroyView stops.
        this.presenter = presenter;
    }

    @Override
    public void cancel() {
        // Throws away unconfirmed picks by reloading the last cached times.
        locationStartTime.setText(userCache.getStartLocTime(loginBean.getUserId()));
        locationEndTime.setText(userCache.getEndLocTime(loginBean.getUserId()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches the profile again each time the fragment becomes visible, so edits made on other
        // screens show up.
        if (isVisibleToUser) {
            fetchPersonalInfo();
        }
    }

    @Override
    public void locationError(String addr) {
        // Failure text shows only on the permission-refused tv_location path; every error still
        // ends the location cycle.
        if (isSelfLocation) {
            setLocationText("定位失败");
            isSelfLocation = false;
        }
        if (mMapLocationHelper != null) {
            mMapLocationHelper.finishLocation();
        }
    }

    @Override
    public void locationSuccess(double latitude, double longitude, String addr, BDLocation location) {
        // Coordinates are reported as strings only while the switch is checked; the address is
        // cached and shown whenever it is non-empty.
        if (mMyToggleButton != null && mMyToggleButton.isChecked()) {
            Log.e("locationSuccess", "----定位成功--->" + latitude + "----" + longitude);
            Log.d("TAG", JsonUtils.toJson(location));

            UpdateReportLocationParams params = new UpdateReportLocationParams();
            params.setAddr(addr);
            params.setLatitude(String.valueOf(latitude));
            params.setLongitude(String.valueOf(longitude));
            presenter.updateReportLocation(params);
        }
        if (!TextUtils.isEmpty(addr)) {
            // The same key is read by initData, handleAddr and onCheckedChanged, so the last known
            // address survives restarts.
            SpUtil.putString2(getContext(), "current_loction", addr);
            setLocationText(addr);
        }
        if (mMapLocationHelper != null) {
            mMapLocationHelper.finishLocation();
        }
    }

    @Override
    public void locationStart() {

    }

    @Override
    public void failure(String failure) {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void updateReportLocationSuccess(CommonResponse result) {
    }

    @Override
    public void userOpenLocation(CommonResponse result) {

    }


    private void setLocationText(String addr) {
        // INVISIBLE keeps the row's space in the layout when there is no address or reporting is
        // off.
        if (locationEnabled && !TextUtils.isEmpty(addr)) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(addr);
        }else {
            tvLocation.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 定位信息开启滚动
     */
    private void startLocationMarquee(){
        // Selecting the view lets the marquee keep running while another view has focus.
        tvLocation.setFocusable(true);
        tvLocation.requestFocus();
        tvLocation.setFocusableInTouchMode(true);
        tvLocation.setSelected(true);
        tvLocation.setMarqueeRepeatLimit(-1); // 无限循环
    }
}
