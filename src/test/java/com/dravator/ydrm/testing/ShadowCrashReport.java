/*
 * A Robolectric shadow for Bugly's CrashReport whose initCrashReport has an empty body. Once it is
 * registered, app start-up code that calls this method under test never installs Bugly's handler
 * and never reaches Bugly's host.
 */
package com.dravator.ydrm.testing;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Bugly's crash reporter is not started on the test host: its handler ends the shared test JVM on a
 * stray thread's exception and reports to its own host, which can't be reached here.
 */
@Implements(CrashReport.class)
public class ShadowCrashReport {

    /**
     * Only this four-argument overload is replaced, so the signature must match the one the app
     * calls, or the real method runs.
     */
    @Implementation
    public static void initCrashReport(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
    }
}
