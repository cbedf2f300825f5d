/*
 * Offers fingerprint login after sign-in. Tapping the fingerprint image either starts verification
 * through FingerLoginHelper or, when no fingerprint is enrolled, shows a dialog that opens the
 * system settings. The helper reports back through LoginCallback. Success goes to the main screen,
 * and repeated failures are counted in failCount until the user is sent on anyway. The skip button
 * goes straight to the main screen.
 */
package com.dravator.ydrm.user.activities;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.CommonDialog;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.R2;
import com.dravator.ydrm.user.auth.FingerLoginHelper;

public class OpenFingerSettingActivity extends BaseActivity implements FingerLoginHelper.LoginCallback {

    private FingerLoginHelper fingerprintHelper;
    /**
     * This counts failure callbacks across attempts for the life of this activity. It is never
     * reset.
     */
    private int failCount;

    public static void startOpenFingerSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, OpenFingerSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_finger;
    }

    @Override
    protected void initData() {
        // The helper needs the fragment manager, so it is created here rather than at field
        // initialisation.
        fingerprintHelper = new FingerLoginHelper(this, getSupportFragmentManager());
    }

    // Asks the user to enroll a fingerprint in the system settings
    private void showOpenFingerDialog() {
        CommonDialog commonDialog = new CommonDialog(activity);
        String content = getString(R.string.m_string_open_finger);
        commonDialog.setContent(content);
        commonDialog.setButtonsVisible(0);
        commonDialog.setOnConfirmListener(() -> {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        });
        commonDialog.showPopupWindow();
    }

    @OnClick({R2.id.user_next_do, R2.id.finger_pic})
    public void onClick(View view) {
        if (view.getId() == R.id.user_next_do) {
            ARouter.getInstance().build("/main/MainActivity").navigation();
            finish();
        } else if (view.getId() == R.id.finger_pic) {
            // Enrollment is checked first, because verification cannot succeed without an enrolled
            // fingerprint.
            if (fingerprintHelper.hasEnrolledFingerprint()) {
                fingerprintHelper.verifyFingerLogin(this);
            } else {
                showOpenFingerDialog();
            }
        }
    }


    @Override
    public void openSuccess(String fingerToken) {
        ARouter.getInstance().build("/main/MainActivity").navigation(this);
        finish();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void failure(String msg) {
        // The first failure (count 0) shows a toast. The second (count 1) does nothing. The third
        // (count 2) leaves for the main screen. The increment after the checks is what moves the
        // count from 0 to 1 to 2.
        if (failCount == 0) {
            ToastUtils2.showShort("验证指纹失败，请到个人中心验证指纹");
        } else if (failCount == 2) {
            ARouter.getInstance().build("/main/MainActivity").navigation(this);
            finish();
        }
        failCount++;
    }

}
