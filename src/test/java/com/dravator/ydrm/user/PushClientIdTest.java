/*
 * Checks that the push client id the app registers ends up in the user's profile at the gateway
 * after sign-in. The test runs the steps by hand and in order: it sets up the splash screen,
 * replays the service that the splash started, and waits until that service has stored a client
 * token. Only then does it sign in through the login screen. Finally it compares PushManager's
 * client id with the getuiId field that the gateway returns for the signed-in user.
 */
package com.dravator.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.core.push.PushIntentService;
import com.dravator.ydrm.dao.account.ClientTokenStore;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.main.activity.SplashActivity;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.testing.AppStartTest;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The push client id Getui hands PushIntentService at the start goes with the sign-in to the gateway. */
@RunWith(RobolectricTestRunner.class)
public class PushClientIdTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void signInCarriesPushClientId() throws Exception {
        // The key is the fixed prefix followed by the running version name, so this flag only
        // matches the version under test.
        SpUtil.putBoolean2(h.app, "FIRST_INSTALL_PRIVACY" + AppUtils.getVersionName(h.app), true); // consent given earlier
        // Every permission is granted up front, so the splash has nothing to ask for and goes
        // straight on.
        shadowOf(h.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Robolectric records started services but never runs them, so the queued intent is taken
        // here and checked before it is run.
        Intent push = shadowOf(h.app).getNextStartedService(); // the host runs the service Getui started
        assertEquals(PushIntentService.class.getName(), push.getComponent().getClassName());
        // Flags 0 and start id 1 are what a first real start of the service would pass.
        Robolectric.buildService(PushIntentService.class, push).create().startCommand(0, 1);
        AppHarness.await(() -> !ClientTokenStore.getClientToken(h.app).isEmpty()); // its worker thread has saved it
        AppStartTest.signIn(h.next(), "13800000002", "123456");
        // The screen after the login is taken and dropped, which lets the sign-in flow finish
        // before the profile is read.
        h.next();
        String cid = PushManager.getInstance().getClientid(h.app);
        assertFalse(cid.isEmpty());
        // The profile is fetched with the token from the freshly reloaded session, and its
        // userInfo.getuiId must equal the id the push SDK reports.
        assertEquals(cid, JsonParser.parseString(h.post("mtwgateway/rmcbConfigApi/center/mail/getPersonalInformation",
                "token=" + UserSession.getInstance().reloadLoginBean().getToken() + "&userId=10002"))
                .getAsJsonObject().getAsJsonObject("userInfo").get("getuiId").getAsString());
    }
}
