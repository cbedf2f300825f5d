/*
 * Receives the outcome of a fingerprint scan. BiometricAuthenticator calls onCryptoSuccess,
 * onFailure, onCancel and onError, and passes a fingerprint error code as onError's first
 * argument.
 */
package com.dravator.ydrm.core.biometric;

import android.hardware.biometrics.BiometricPrompt;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public interface BiometricCallback {
    void onSuccess();

    void onAuthenticationResult(BiometricPrompt.AuthenticationResult result);

    void onCryptoSuccess(FingerprintManagerCompat.AuthenticationResult result);

    void onFailure();


    void onCancel();

    void onError(int resId, String errorMessage);
}
