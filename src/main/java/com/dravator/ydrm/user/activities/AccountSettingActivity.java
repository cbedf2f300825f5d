/*
 * Account settings screen. It shows the user's avatar, offers a password change, and logs out. The
 * launching intent supplies the user info. Tapping the avatar asks for camera permission, then
 * opens a bottom sheet that starts the picture picker for camera or gallery with request code 188.
 * onActivityResult sends the cropped file to the presenter, and obtainUploadHeadimg applies the
 * new image URL to the view, an EventBus event and the cached login data. Logout goes from
 * ExitDialog to logout() and then to the presenter. Success (handleLogout) and failure
 * (handleError) lead to the same local sign-out and the login screen.
 */
package com.dravator.ydrm.user.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.logic.user.LogoutLogic;
import com.dravator.ydrm.dao.logic.user.UpdateHeadImgLogic;
import com.dravator.ydrm.dao.model.events.HeadImgchangeEvents;
import com.dravator.ydrm.dao.model.params.user.UpdateHeadImgParams;
import com.dravator.ydrm.dao.model.response.user.UpdateHeadBean;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;
import com.dravator.ydrm.dao.presenter.user.AccountSettingPresenter;
import com.dravator.ydrm.dao.wrapper.user.AccountSettingWrapper;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.R2;
import com.dravator.ydrm.user.auth.ExitDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AccountSettingActivity extends BaseActivity<AccountSettingPresenter> implements AccountSettingWrapper.View, ExitDialog.LogoutListener {

    @BindView(R2.id.iv_text_head)
    AvatarView mTextHeadView;

    /**
     * Built on first use in initPop and reused on every later avatar tap.
     */
    private BottomSheetDialog optionsDialog;
    /**
     * Null when the intent had no "userInfo" extra; onClick checks for that before reading the
     * phone number.
     */
    private UserInfoBean.UserInfo userInfo;
    private RxPermissions rxPermissions;

    /**
     * Built in initData with this activity as listener. Its callback is logout() below, which
     * forwards to the presenter.
     */
    private ExitDialog logoutHelper;

    /**
     * Puts the user info under the "userInfo" key that initData reads back.
     */
    public static void startAccountSettingActivity(Activity activity, UserInfoBean.UserInfo userInfo) {
        Intent intent = new Intent(activity, AccountSettingActivity.class);
        intent.putExtra("userInfo", userInfo);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_account_setting;
    }

    @Override
    public <T extends BaseLogic> void handleError(final Class<T> classz, int errorCode, final String errorMsg) {
        if (UpdateHeadImgLogic.class.getName().equalsIgnoreCase(classz.getName())) {
            ToastUtils2.showShort(errorMsg);
        }
        if (LogoutLogic.class.getName().equalsIgnoreCase(classz.getName())) {
            // A failed logout request still signs out of the IM service, refreshes the session and
            // opens login, the same as handleLogout.
            NIMClient.getService(AuthService.class).logout();//退出云信im
            UserSession.getInstance().refreshCredentials();
            LoginActivity.startLoginActivity(this);
        }
    }

    @Override
    public void handleLogout(CommonResponse userInfoBeanCommonResponse) {
        // Signs out of the IM service first, then refreshes the stored session credentials, and
        // only then opens the login screen.
        NIMClient.getService(AuthService.class).logout();//退出云信im
        UserSession.getInstance().refreshCredentials();
        LoginActivity.startLoginActivity(this);
    }

    @Override
    protected void initData() {
        // setPresenter may already have supplied a presenter; one is created only when none
        // exists.
        if (null == presenter) {
            presenter = new AccountSettingPresenter(mContext, this);
        }
        logoutHelper = new ExitDialog(this, this);
        rxPermissions = new RxPermissions(this);
        setHeader(R.drawable.ic_left_back, "账号设置", 0);
        leftBtn.setOnClickListener(v -> finish());

        // The header, the back action and both helpers are set before this point, so the screen
        // stays usable even when the early return skips the avatar.
        userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo == null) {
            LogUtils.log("个人资料为空");
            return;
        }

        final String name = userInfo.getUsername();
        // Keeps the last two characters: "ABCD" shows "CD", while "AB" or "A" is shown whole.
        if (name.length() > 2) {
            mTextHeadView.setText(name.substring(name.length() - 2));
        } else {
            mTextHeadView.setText(name);
        }
        ImageLoader.loadImage(3, mContext, mTextHeadView, userInfo.getHeadimg());
    }

    /**
     * The first call inflates the sheet and wires its buttons. Each later call only shows the same
     * dialog. Camera and album launch the picker before dismissing the sheet.
     */
    public void initPop() {
        if (optionsDialog == null) {
            optionsDialog = new BottomSheetDialog(this);
            View optionsView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_options, null);
            optionsView.findViewById(R.id.tv_cancle).setOnClickListener(v -> optionsDialog.dismiss());
            optionsView.findViewById(R.id.tv_camera).setOnClickListener(v -> {
                openCamera();
                optionsDialog.dismiss();
            });
            optionsView.findViewById(R.id.tv_album).setOnClickListener(v -> {
                openGallery();
                optionsDialog.dismiss();
            });
            optionsDialog.setContentView(optionsView);
        }

        optionsDialog.show();
    }

    private void openCamera() {
        // Captures one photo with a circular crop preview, a 400 x 400 crop and compression.
        // Request code 188 must match the check in onActivityResult.
        PictureSelector.create(AccountSettingActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .cropWH(400, 400)
                .circleDimmedLayer(true)
                .compress(true)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    private void openGallery() {
        // Gallery pick of exactly one image (min and max are both 1), no GIFs and no camera tile.
        // It has the same crop and compression as openCamera and returns under request code 188.
        PictureSelector.create(AccountSettingActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .cropWH(400, 400)
                .circleDimmedLayer(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .synOrAsy(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .isDragFrame(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(188);


    }

    @Override
    public void logout() {
        presenter.logout();
    }

    @Override
    public void obtainUploadHeadimg(UpdateHeadBean updateHeadBean) {
        // The displayed avatar, subscribers to HeadImgchangeEvents and the session's login bean
        // all get the same new URL, so they stay in step.
        ToastUtils2.showShort("修改成功");
        ImageLoader.loadImage(3, mContext, mTextHeadView, updateHeadBean.getHeadimg());
        EventBus.getDefault().post(new HeadImgchangeEvents(updateHeadBean.getHeadimg()));
        UserSession.getInstance().reloadLoginBean().setHeadimg(updateHeadBean.getHeadimg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker that end in RESULT_OK are handled; a cancelled pick does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            if (!mSelectList.isEmpty()) {
                if (PictureMimeType.isHasImage(mSelectList.get(0).getMimeType())) {
                    // Uses the cropped file of the first selection, since the picker allows
                    // exactly one image. Non-image results are skipped.
                    uploadHeadImage(mSelectList.get(0).getCutPath());
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @OnClick({R2.id.user_change_pass, R2.id.user_exit, R2.id.iv_text_head})
    public void onClick(View v) {
        // The password screen opens only when a non-empty phone number is known; otherwise the tap
        // does nothing.
        if (v.getId() == R.id.user_change_pass) {
            if (userInfo != null && userInfo.getTelephone() != null && !userInfo.getTelephone().isEmpty()) {
                ModifyPassActivity.startActivityModifyPass(this, userInfo.getTelephone());
            }
        } else if (v.getId() == R.id.user_exit) {
            logoutHelper.show();
        } else if (v.getId() == R.id.iv_text_head) {
            // The options sheet appears only once CAMERA is granted. Denial and settings callbacks
            // are empty, so a refusal leaves the screen unchanged.
            PermissionUtils2.requestPermissions(mContext, "拍照", new PermissionUtils2.PermissionCallback() {
                @Override
                public void permissionGranted() {
                    initPop();
                }

                @Override
                public void permissionDenied(boolean never) {

                }

                @Override
                public void permissionSettting() {

                }
            }, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the logout dialog so it does not outlive the activity. The check covers the
        // case where initData never ran.
        if (null != logoutHelper) {
            logoutHelper.dismiss();
        }
    }

    private void uploadHeadImage(String data) {
        UpdateHeadImgParams updateHeadImgParams = new UpdateHeadImgParams();
        // The presenter receives only the local file path, wrapped in upload params.
        updateHeadImgParams.setFilePath(data);
        presenter.uploadHeadimg(updateHeadImgParams);
    }

    @Override
    public void setPresenter(AccountSettingWrapper.Presenter presenter) {
        // Replaces the presenter created in initData. The argument must be an
        // AccountSettingPresenter, or the cast throws ClassCastException.
        this.presenter = (AccountSettingPresenter) presenter;
    }
}
