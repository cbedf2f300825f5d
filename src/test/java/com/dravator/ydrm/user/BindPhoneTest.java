/*
 * Drives the WeChat icon on LoginActivity into BindPhoneActivity, then fills the phone and SMS
 * code through type and click helpers that idle the main looper after each step. The success case
 * expects MainActivity next, a stored session with userId 10002, and a backend profile for the new
 * token that holds the reporter's name. The failure case types a wrong code and expects the
 * server's own message as a toast, with the bind screen left open.
 */
package com.dravator.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.user.activities.BindPhoneActivity;
import com.dravator.ydrm.user.activities.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The WeChat icon's sign-in (the platform's account through Umeng) opens phone binding; the SMS code binds the reporter and opens main. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void weChatLoginBindsPhoneAndOpensMain() throws Exception {
        Activity bind = openBindPhone();
        type(bind, R.id.et_user_phone, "13800000002");
        click(bind, R.id.tv_send_code);
        // h.smsCode reads the code the backend issued after tv_send_code, so the send click must
        // come first.
        type(bind, R.id.et_user_code, h.smsCode("13800000002"));
        click(bind, R.id.btn_bind);
        assertEquals("com.dravator.ydrm.main.activity.MainActivity", h.next().getClass().getName());
        // The stored session is read back to prove the bind saved the user the backend matched to
        // this phone.
        assertEquals("10002", UserSession.getInstance().reloadLoginBean().getUserId());
        assertTrue(h.post("mtwgateway/rmcbConfigApi/center/mail/getPersonalInformation", "token="
                + UserSession.getInstance().reloadLoginBean().getToken() + "&userId=10002").contains("李记者"));
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        Activity bind = openBindPhone();
        type(bind, R.id.et_user_phone, "13800000002");
        click(bind, R.id.tv_send_code);
        // A code is issued and fetched so one really exists. The rejection then comes from the
        // wrong value, not from a missing code.
        h.smsCode("13800000002");
        type(bind, R.id.et_user_code, "0000000");
        click(bind, R.id.btn_bind);
        AppHarness.await(() -> ShadowToast.showedToast("验证码错误"));
        // A finishing screen would mean the bind went through, so staying open shows the error
        // stopped it.
        assertTrue(!bind.isFinishing());
    }

    private Activity openBindPhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_login_wechat).performClick(); // the WeChat account from umeng_auth.properties
        // h.next returns the next activity the click started, already brought up.
        Activity bind = h.next();
        assertEquals(BindPhoneActivity.class, bind.getClass());
        return bind;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idling runs the listeners posted by the text change before the next step reads the
        // field.
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the click's posted work, such as a request callback or an activity start, before
        // the caller checks results.
        ShadowLooper.idleMainLooper();
    }
}
