/*
 * One way to run a fingerprint scan, given a cancel signal and a callback for results.
 */
package com.dravator.ydrm.core.biometric;

import androidx.annotation.NonNull;
import androidx.core.os.CancellationSignal;

interface BiometricStrategy {
    void authenticate(boolean cryptoEnabled, @NonNull CancellationSignal cancellationSignal, @NonNull BiometricCallback callback);
}
