/*
 * Fingerprint login on top of BiometricManager. Its checks report hardware, enrolment and device
 * security. setupFingerLogin runs authentication that prepares crypto, and verifyFingerLogin runs
 * it without. When a crypto result arrives, the cipher's IV is Base64-encoded (URL_SAFE) and sent
 * to LoginCallback.openSuccess. The raw IV is also stored in the session's LoginBean.
 */
package com.dravator.ydrm.user.auth;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.FragmentManager;

import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.core.biometric.BiometricCallback;
import com.dravator.ydrm.core.biometric.BiometricManager;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;

public class FingerLoginHelper {

    private Activity activity;

    private BiometricManager fingerprintManager;

    public FingerLoginHelper(Activity activity, FragmentManager fragmentManager) {
        fingerprintManager = new BiometricManager(fragmentManager);
    }


    public void setupFingerLogin(LoginCallback callback) {
        // true asks BiometricManager to prepare the crypto object, the path used when fingerprint
        // login is first turned on.
        startAuthentication(callback, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void verifyFingerLogin(LoginCallback callback) {
        startAuthentication(callback, false);
    }

    public boolean isHardwareSupported() {
        return fingerprintManager.isHardwareAvailable();
    }

    /**
     * True only when hardware exists, at least one fingerprint is enrolled and the device is
     * secured.
     */
    public boolean isFingerprintReady() {
        return (fingerprintManager.isHardwareAvailable()
                && fingerprintManager.hasEnrolledFingerprints()
                && fingerprintManager.isDeviceSecure());
    }

    /**
     * 设置指纹登录
     */
    public void startAuthentication(LoginCallback callback, boolean prepareCrypto) {

        // Stored so the API 28 handler below can read it through FingerLoginHelper.this.callback;
        // the other handlers use the captured parameter, which is the same object for this call.
        this.callback = callback;

        // When biometrics cannot be used, nothing runs and the callback is never invoked.
        if (fingerprintManager.canUseBiometric()) {
            fingerprintManager.authenticate(prepareCrypto, new BiometricCallback() {

                @Override
                public void onSuccess() {
                    // A success that carries no crypto result is reported to the caller as a
                    // failure.
                    if (callback != null) {
                        callback.failure("开启失败");
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onCryptoSuccess(FingerprintManagerCompat.AuthenticationResult cryptoResult) {

                    try {

                        // Any exception here, such as a missing crypto object or cipher, is caught
                        // below and printed, so the caller then gets no callback at all.
                        byte[] cipherIV = cryptoResult.getCryptoObject().getCipher().getIV();
                        Log.d("FingerLoginUtils", "onSucceeded: openFingerLogin==M==设置指纹时保存的加密IV: " + Base64.encodeToString(cipherIV, Base64.URL_SAFE));
                        if (callback != null) {
                            // The caller is notified before the IV is saved; if saving throws,
                            // openSuccess has already been delivered.
                            callback.openSuccess(Base64.encodeToString(cipherIV, Base64.URL_SAFE));
                        }
                        saveCipherIv(cipherIV);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                }

                @RequiresApi(api = Build.VERSION_CODES.P)
                @Override
                public void onAuthenticationResult(BiometricPrompt.AuthenticationResult result) {
                    try {

                        // Same IV handling as the FingerprintManagerCompat path, for the
                        // BiometricPrompt result on API 28 and later.
                        byte[] cipherIV = result.getCryptoObject().getCipher().getIV();
                        LogUtils.debug("FingerLoginUtils", "openFingerLogin==M==设置指纹保存的加密IV: " + Base64.encodeToString(cipherIV, Base64.URL_SAFE));
                        if (FingerLoginHelper.this.callback != null) {
                            FingerLoginHelper.this.callback.openSuccess(Base64.encodeToString(cipherIV, Base64.URL_SAFE));
                        }
                        saveCipherIv(cipherIV);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Single failed attempts are not passed to the caller.
                @Override
                public void onFailure() {

                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(int code, String reason) {
                    // Only the reason text is forwarded; the error code is dropped.
                    if (callback != null) {
                        callback.onError(reason);
                    }
                }
            });
        }
    }

    public boolean canUseBiometric() {
        return fingerprintManager.canUseBiometric();
    }

    public boolean hasEnrolledFingerprint() {
        return fingerprintManager.hasEnrolledFingerprints();
    }




    public void saveCipherIv(byte[] cipherIV) {
        // Reloads the current LoginBean from the session, so the IV is written onto the stored
        // login state rather than a fresh object.
        LoginBean loginBean = UserSession.getInstance().reloadLoginBean();
        // Uses the same URL_SAFE Base64 form that openSuccess receives, so both values match.
        loginBean.setCipherIv(Base64.encodeToString(cipherIV, Base64.URL_SAFE));
        UserSession.getInstance().saveLoginBean(loginBean);
    }

    public LoginCallback callback;

    public interface LoginCallback {
        /**
         * Receives the URL_SAFE Base64 form of the cipher IV.
         */
        void openSuccess(String encodeToString);
        void failure(String msg);
        void onError(String s);
    }
}
