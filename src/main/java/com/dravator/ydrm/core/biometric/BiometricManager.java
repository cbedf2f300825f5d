/*
 * Entry point for fingerprint login. It builds a BiometricAuthenticator only on API 23 and above,
 * answers whether fingerprint use is possible, and forwards authenticate calls with a new
 * CancellationSignal. Below API 23 the strategy stays null, so every check returns false and
 * authenticate does nothing.
 */
package com.dravator.ydrm.core.biometric;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentManager;

import com.dravator.ydrm.common.util.AppUtils;

public class BiometricManager {

    private BiometricStrategy strategy;

    public BiometricManager(FragmentManager fragmentManager) {
        if (isApiSupported()) {
            this.strategy = new BiometricAuthenticator(fragmentManager);
        }
    }

    public static BiometricManager create(FragmentManager fragmentManager) {
        return new BiometricManager(fragmentManager);
    }

    private boolean isApiSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public boolean canUseBiometric() {
        // The checks run in order and stop at the first false, so hardware and enrollment are
        // never queried below API 23.
        return isApiSupported() && isHardwareAvailable() && hasEnrolledFingerprints() && isDeviceSecure();
    }

    public boolean isHardwareAvailable() {
        if (isApiSupported() && strategy != null) {
            // The cast holds because the constructor only ever assigns a BiometricAuthenticator.
            return ((BiometricAuthenticator) strategy).isHardwareAvailable();
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public boolean isDeviceSecure() {
        // True when the lock screen is protected by a PIN, pattern or password.
        return ((KeyguardManager) AppUtils.getContext().getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void authenticate(boolean cryptoEnabled, @NonNull BiometricCallback callback) {
        if (strategy != null) {
            // A fresh signal is made for each call and the caller gets no handle to it, so the
            // scan is stopped by dismissing the dialog.
            strategy.authenticate(cryptoEnabled, new CancellationSignal(), callback);
        }
    }

    public boolean hasEnrolledFingerprints() {
        if (isApiSupported() && strategy != null) {
            return ((BiometricAuthenticator) strategy).hasEnrolledFingerprints();
        }
        return false;
    }
}
