/*
 * Simulates WeChat opening the app. The test builds a ShowMessageFromWX request whose messageExt
 * carries a link and sends it through the WeChat SDK's MMessageActV2 channel to the package's
 * wxapi.WXEntryActivity. It captures the started intent from the application shadow, resolves it
 * through the manifest, and launches WXEntryActivity with it. The entry screen must then start a
 * new intent whose data is the same link and which is limited to the app's own package, and then
 * finish itself.
 */
package com.dravator.ydrm.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.PlatformConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A "show message" request from WeChat reaches the app's entry screen, which forwards its link into the app. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {
    @Test
    public void showMessageForwardsDeepLinkIntoApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The app id registered here is the same id that args.content names below.
        PlatformConfig.setWeixin("wx-test", "secret"); // as SplashActivity configures the share SDK
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject());
        req.message.messageExt = "ydrm://open?type=manu&id=8001";
        MMessageActV2.Args args = new MMessageActV2.Args(); // what WeChat sends through its SDK channel
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendreq?appid=wx-test";
        args.bundle = new Bundle();
        // toBundle writes the request into the bundle that the channel sends with the intent.
        req.toBundle(args.bundle);
        // The channel must report success; Robolectric records the started activity instead of
        // running it, so it can be taken back next.
        assertTrue(MMessageActV2.send(app, args));
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        fromWeChat.putExtra("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat marks what it sends
        // targetActivity is set only when the resolved entry is an activity-alias, so this shows
        // that wxapi.WXEntryActivity is an alias pointing at WXEntryActivity.
        assertEquals(WXEntryActivity.class.getName(), app.getPackageManager().resolveActivity(fromWeChat, 0).activityInfo.targetActivity);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        Intent forwarded = shadowOf(app).getNextStartedActivity();
        assertEquals("ydrm://open?type=manu&id=8001", forwarded.getDataString());
        // The forwarded intent is restricted to this package, so only the app itself can receive
        // the link.
        assertEquals(app.getPackageName(), forwarded.getPackage());
        // isFinishing shows that the entry screen closes itself after forwarding rather than
        // staying on screen.
        assertTrue(entry.isFinishing());
    }
}
