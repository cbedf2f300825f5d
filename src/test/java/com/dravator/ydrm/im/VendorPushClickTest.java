/*
 * Builds the push payload that a team text message would carry and takes the click intent stored
 * under hwField's click_action. It then launches HwPushActivity with that intent under
 * Robolectric. The test checks that the activity went on to the launcher entry with the session id
 * and type as extras, and that it finished itself.
 */
package com.dravator.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.dravator.ydrm.im.activity.HwPushActivity;
import com.dravator.ydrm.im.push.CustomPushPayloadProvider;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Huawei click of a team message's push opens the app's entry with that session. */
@RunWith(RobolectricTestRunner.class)
public class VendorPushClickTest {

    @Test
    public void huaweiClickOpensTheEntryWithThePushedSession() throws Exception {
        // The shadow package manager knows only the activities registered here. The entry is added
        // with a MAIN/LAUNCHER filter, so it can resolve as the package's launcher entry, which
        // the opened intent's component is compared against.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName entry = new ComponentName(app, "com.dravator.ydrm.main.activity.SplashActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(entry);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(entry, launcher);

        JSONObject hw = (JSONObject) new CustomPushPayloadProvider()
                .getPushPayload(MessageBuilder.createTextMessage("team7", SessionTypeEnum.Team, "hello")).get("hwField");
        // The stored string is an intent: URI. Parsing it with URI_INTENT_SCHEME rebuilds its
        // component and extras as a tap would deliver them.
        Intent click = Intent.parseUri(hw.getJSONObject("click_action").getString("intent"), Intent.URI_INTENT_SCHEME);
        HwPushActivity activity = Robolectric.buildActivity(HwPushActivity.class, click).create().get();

        // create() alone is enough, because the forwarding start is already recorded once onCreate
        // has run; getNextStartedActivity pops the earliest recorded start.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(entry, opened.getComponent());
        assertEquals("team7", opened.getStringExtra("sessionID"));
        // The -1 default makes a missing extra fail instead of matching by chance.
        assertEquals(SessionTypeEnum.Team.getValue(), opened.getIntExtra("sessionType", -1));
        assertTrue(activity.isFinishing());
    }
}
