/*
 * Tests password flows against the backend, driven through type and click helpers that idle the
 * main looper after every step. On a first login, 13800000003 lands on ModifyPassActivity, and
 * after the change checkFirstPass reports state 1. A change from account settings is proved by a
 * direct login with the new password encrypted by SignUtils. Forgot-password with 13800000001
 * passes through AccountChooseActivity and must reset only the chosen institution's account. A
 * wrong SMS code leaves the first step on screen.
 */
package com.dravator.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.util.SignUtils;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.testing.AppStartTest;
import com.dravator.ydrm.user.activities.AccountChooseActivity;
import com.dravator.ydrm.user.activities.AccountSettingActivity;
import com.dravator.ydrm.user.activities.LoginActivity;
import com.dravator.ydrm.user.activities.ModifyPassActivity;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** First-login change, forgot password (two institutions), change from account settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordFlowTest {
    /**
     * One new password is used for every change and for the backend checks that prove it took
     * effect.
     */
    private static final String PASS = "Abc12345";
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void firstLoginMustChangePassword() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppStartTest.signIn(login, "13800000003", "123456");
        Activity modify = h.next();
        assertEquals(ModifyPassActivity.class, modify.getClass());
        changeWithCode(modify, "13800000003");
        assertTrue(modify.isFinishing());
        // After the forced change the backend's first-password state for this phone must read 1.
        assertEquals(1, state("13800000003"));
    }

    @Test
    public void changePasswordFromAccountSettings() throws Exception {
        h.signIn("13800000002");
        UserInfoBean.UserInfo info = new UserInfoBean.UserInfo();
        info.setUsername("李记者");
        info.setTelephone("13800000002");
        Activity settings = Robolectric.buildActivity(AccountSettingActivity.class,
                new Intent().putExtra("userInfo", info)).setup().get();
        click(settings.findViewById(R.id.user_change_pass));
        Activity modify = h.next();
        changeWithCode(modify, "13800000002");
        assertTrue(modify.isFinishing());
        // A raw-text match on "status":200 confirms the backend accepts the new password for this
        // phone.
        assertTrue(h.post("mtwgateway/mtwApi/login/login", "telephone=13800000002&password=" + SignUtils.encrypt(PASS)).contains("\"status\":200"));
    }

    @Test
    public void forgotPasswordPicksInstitution() throws Exception {
        Activity refound = openRefound();
        type(refound, R.id.group_user_ref_phone, "13800000001");
        // The code button triggers the SMS, so h.smsCode below has a code to return.
        click(refound.findViewById(R.id.group_verify_code_cut));
        type(refound, R.id.group_et_verify_code, h.smsCode("13800000001"));
        click(refound.findViewById(R.id.user_retrieve_confirm));
        Activity chooser = h.next();
        assertEquals(AccountChooseActivity.class, chooser.getClass());
        View row = AppHarness.find(chooser, "县融媒体中心");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row);
        // The chooser was built separately, so its result is handed to the password screen by
        // hand: its request intent, result code and result data are passed to receiveResult.
        shadowOf(refound).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The password fields appear only after an institution is chosen, so they are polled for.
        AppHarness.await(() -> refound.findViewById(R.id.ll_pass) != null && refound.findViewById(R.id.ll_pass).isShown());
        type(refound, R.id.user_ref_pass, PASS);
        type(refound, R.id.user_ref_pass_again, PASS);
        click(refound.findViewById(R.id.user_retrieve_confirm));
        AppHarness.await(refound::isFinishing);
        String accounts = h.post("mtwgateway/mtwApi/login/multi-stage/pre/login", "telephone=13800000001&password=" + SignUtils.encrypt(PASS));
        // The pre-login lists the accounts that accept the new password. Exactly one entry, with
        // id 20001, shows that the other institution's password was left unchanged.
        assertEquals(1, JsonParser.parseString(accounts).getAsJsonObject().getAsJsonArray("list").size());
        assertTrue(accounts.contains("\"id\":\"20001\""));
    }

    @Test
    public void wrongSmsCodeShowsServerMessage() throws Exception {
        Activity refound = openRefound();
        type(refound, R.id.group_user_ref_phone, "13800000002");
        click(refound.findViewById(R.id.group_verify_code_cut));
        h.smsCode("13800000002");
        // "000000x" cannot equal a code the backend issued, so the check must fail on the server.
        type(refound, R.id.group_et_verify_code, "000000x");
        click(refound.findViewById(R.id.user_retrieve_confirm));
        AppHarness.await(() -> ShadowToast.showedToast("验证码错误"));
        // The phone field is still visible, so the screen never moved past its first step.
        assertTrue(refound.findViewById(R.id.group_user_ref_phone).isShown());
    }

    private Activity openRefound() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.user_login_retrieve_pass));
        return h.next();
    }

    /** New password twice, ask for the SMS code, type the code the stand-in sent, confirm. */
    private void changeWithCode(Activity modify, String phone) throws Exception {
        type(modify, R.id.user_ret_new_pass, PASS);
        type(modify, R.id.user_ret_new_pass_again, PASS);
        click(modify.findViewById(R.id.verify_code_cut));
        type(modify, R.id.et_verify_code, h.smsCode(phone));
        click(modify.findViewById(R.id.user_retrieve_confirm));
        // The confirm request completes off the main thread, so the helper returns only once the
        // screen is finishing.
        AppHarness.await(modify::isFinishing);
    }

    private int state(String phone) throws Exception {
        // Reads the backend's "state" field as an int; the JSON must contain it or getAsInt fails.
        return JsonParser.parseString(h.post("mtwgateway/mtwApi/login/checkFirstPass", "telephone=" + phone)).getAsJsonObject().get("state").getAsInt();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idling after setText lets text watchers and posted updates run before the next step.
        ShadowLooper.idleMainLooper();
    }

    private static void click(View v) {
        v.performClick();
        // Runs the click's posted work, such as requests, toasts or activity starts, before the
        // caller goes on.
        ShadowLooper.idleMainLooper();
    }
}
