/*
 * Runs one fingerprint scan through FingerprintManagerCompat with a keystore cipher attached, and
 * mirrors its progress in a BiometricDialog. authenticate shows the dialog and ties the dialog to
 * the CancellationSignal, so closing either one closes the other. It then picks a decrypt cipher
 * built from the stored login's IV, or a fresh encrypt cipher, and starts the scan. AuthCallback2
 * updates the dialog and then forwards each outcome to the BiometricCallback. The callback, dialog
 * and signal are fields that each authenticate call replaces, so events are reported to the most
 * recent call.
 */
package com.dravator.ydrm.core.biometric;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentManager;

import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.dao.account.UserSession;

import javax.crypto.Cipher;

@RequiresApi(Build.VERSION_CODES.M)
public class BiometricAuthenticator implements BiometricStrategy {

    /**
     * Built once in the constructor from the application context. It is reused for every scan and
     * for the hardware and enrollment checks.
     */
    private FingerprintManagerCompat prompt;
    private final String tagWithSuffix = BiometricAuthenticator.class.getSimpleName() + "________";
    private final String tag = BiometricAuthenticator.class.getSimpleName();
    /**
     * Set on each authenticate call and read later by the dialog listener, reportSetupError and
     * AuthCallback2.
     */
    public BiometricCallback callback;
    private FragmentManager fragmentManager;
    public BiometricDialog dialog;
    /**
     * Shared by the dialog listener and the scan: cancelling it dismisses the dialog, and
     * dismissing the dialog cancels it.
     */
    public CancellationSignal cancellationSignal;

    /**
     * One instance serves every scan. It reads the dialog and callback fields when an event
     * arrives, not when the scan starts.
     */
    private FingerprintManagerCompat.AuthenticationCallback authCallback = new AuthCallback2();

    public BiometricAuthenticator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        prompt = getOrCreatePrompt();
    }

    /**
     * Builds the compat manager lazily, so every caller after construction gets a non-null
     * instance.
     */
    private FingerprintManagerCompat getOrCreatePrompt() {
        if (prompt == null) {
            prompt = FingerprintManagerCompat.from(AppUtils.getContext());
        }
        return prompt;
    }

    @Override
    public void authenticate(boolean cryptoEnabled, @NonNull CancellationSignal cancellationSignal, @NonNull BiometricCallback callback) {
        this.callback = callback;
        // A new dialog is made for each call. Its listener sends the Cancel button to
        // callback.onCancel and turns any dismissal into cancelling the scan.
        dialog = BiometricDialog.newInstance();
        dialog.setListener(new BiometricDialog.DialogListener() {
            @Override
            public void onCancel() {
                if (BiometricAuthenticator.this.callback != null) {
                    BiometricAuthenticator.this.callback.onCancel();
                }
            }

            @Override
            public void onDialogDismiss() {
                if (BiometricAuthenticator.this.cancellationSignal != null) {
                    // The isCanceled check ends a loop: cancel() dismisses the dialog through the
                    // cancel listener set below, and that dismissal would otherwise call cancel()
                    // again.
                    if (!BiometricAuthenticator.this.cancellationSignal.isCanceled()) {
                        BiometricAuthenticator.this.cancellationSignal.cancel();
                    }
                }
            }
        });
        // Without a fragment manager the scan still runs, but no dialog appears on screen.
        if (BiometricAuthenticator.this.fragmentManager != null) {
            dialog.show(BiometricAuthenticator.this.fragmentManager, tag);
        }

        // The fallback keeps a usable signal even though the parameter is marked non-null. The
        // field must be set before the cancel listener is attached and before reportSetupError
        // runs, because both use it.
        this.cancellationSignal = cancellationSignal;
        if (this.cancellationSignal == null) {
            this.cancellationSignal = new CancellationSignal();
        }

        this.cancellationSignal.setOnCancelListener(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        KeyStoreCipherFactory keyStoreCipherFactory = new KeyStoreCipherFactory();
        // With a stored login, decrypt using its saved IV; otherwise start with a fresh encrypt cipher
        if (cryptoEnabled && UserSession.getInstance().reloadLoginBean() != null) {
            try {
                // The saved IV must be decoded with the same URL_SAFE flag it was encoded with. It
                // must also be the IV of the encrypt cipher that produced the stored data.
                byte[] cipherIv = Base64.decode(UserSession.getInstance().reloadLoginBean().getCipherIv(), Base64.URL_SAFE);
                Cipher decryptCipher = keyStoreCipherFactory.createDecryptCipher(cipherIv);
                FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(decryptCipher);
                // Flags are 0 and the handler is null. The CryptoObject ties the
                // authentication-bound keystore key to this scan, so the cipher becomes usable
                // only through the success result.
                getOrCreatePrompt().authenticate(cryptoObject, 0, this.cancellationSignal, authCallback, null);
            } catch (Exception e) {
                e.printStackTrace();
                // Any setup failure ends the attempt here, including a keystore error or a bad IV
                // that the factory wraps in IllegalStateException.
                reportSetupError(e);
            }

        } else {
            try {
                // Creating the encrypt cipher replaces the stored keystore key with a new one, so
                // data encrypted under the old key can no longer be decrypted.
                Cipher encryptCipher = keyStoreCipherFactory.createEncryptCipher();
                FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(encryptCipher);
                getOrCreatePrompt().authenticate(cryptoObject, 0, this.cancellationSignal, authCallback, null);
            } catch (Exception e) {
                e.printStackTrace();
                reportSetupError(e);
            }

        }
    }

    /**
     * The dialog's views are not created yet, so updateState cannot run: the signal closes the
     * dialog and the callback is told directly.
     */
    private void reportSetupError(Exception e) {
        this.cancellationSignal.cancel();
        if (callback != null) {
            // Every setup failure is reported with the hardware-unavailable code, whatever the
            // exception; the message is the exception's toString.
            callback.onError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, e.toString());
        }
    }

    /**
     * Reports only whether fingerprint hardware is present; enrollment is checked separately.
     */
    public boolean isHardwareAvailable() {
        return prompt != null && prompt.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return prompt != null && prompt.hasEnrolledFingerprints();
    }

    /**
     * Each handler first updates the dialog and then forwards to the callback. On success the
     * dialog dismisses itself, and that dismissal also cancels the signal.
     */
    private class AuthCallback2 extends FingerprintManagerCompat.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            if (BiometricAuthenticator.this.dialog != null) {
                BiometricAuthenticator.this.dialog.updateState(BiometricDialog.STATE_ERROR);
            }
            if (callback != null) {
                callback.onError(errorCode, errString.toString());
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            if (BiometricAuthenticator.this.dialog != null) {
                BiometricAuthenticator.this.dialog.updateState(BiometricDialog.STATE_FAILED);
            }
            if (callback != null) {
                callback.onFailure();
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            if (BiometricAuthenticator.this.dialog != null) {
                BiometricAuthenticator.this.dialog.updateState(BiometricDialog.STATE_SUCCEED);
            }
            if (callback != null) {
                callback.onCryptoSuccess(result);
            }
        }
    }


}
