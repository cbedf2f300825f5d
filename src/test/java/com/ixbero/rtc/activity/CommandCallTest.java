/*
 * Drives command-centre calls through the whole app with the AppHarness rule, which signs users in
 * and answers the endpoints the app reaches. dial signs in, opens the main screen, switches to the
 * work tab, runs the cmdOnline route and taps a row in the dialog it shows; join lets the test act
 * as the other party by fetching auth and joining a second AliRtcEngine. The tests cover a video
 * call reaching the centre, the no-time-left prompt, and answering a one-to-one ring from the main
 * screen, each checking RtcManager's shared status and the engines' user lists.
 */
package com.ixbero.rtc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.dravator.ydrm.common.util.AppConfig;
import com.dravator.ydrm.core.utils.WorkRouter;
import com.dravator.ydrm.dao.model.work.WorkType;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.testing.AppHarness;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbero.rtc.R;
import com.ixbero.rtc.RtcParam;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcClientOverallSetting;
import com.ixbero.rtc.manager.RtcManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The work tab's command-centre call, through the time check, the web invite, the room socket and the engine; a 1:1 call answered from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CommandCallTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** Signs in as phone and taps row (audio_ll, video_ll) of the work tab's "指挥连线" dialog. */
    private LoginBean dial(String phone, int row) throws Exception {
        LoginBean me = h.signIn(phone);
        Activity main = mainScreen();
        ((ViewPager) main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main)).setCurrentItem(3);
        AppHarness.find(main, main.getString(com.dravator.ydrm.work.R.string.work));
        WorkRouter.navigate(main, WorkType.cmdOnline); // what the tab's "指挥连线" item runs
        // The latest dialog is the one cmdOnline opened, and row is an id inside it.
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        return me;
    }

    /** The main screen, with the call permissions granted and the RTC hosts at this test's stand-in. */
    private Activity mainScreen() throws Exception {
        shadowOf(h.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT);
        // the application set the RTC hosts before the harness chose the stand-in's port
        RtcClientOverallSetting.getInstance().setCommonHost(AppConfig.resolve("mtwgateway/rmcbGroupApi"));
        RtcClientOverallSetting.getInstance().setSocketHost(AppConfig.resolveSocket("yxim/websocket/room"));
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        return h.next();
    }

    /** The other party joins the room's channel on its own engine, with the stand-in's auth. */
    private AliRtcEngine join(String token, String roomId, String userId, String name) throws Exception {
        // Posts the same auth form the app sends and reads appid, channelId, userId and token from
        // its data object; channelId becomes the conference id.
        JsonObject a = JsonParser.parseString(h.post("mtwgateway/rmcbGroupApi/rtc/auth", "token=" + token
                + "&roomId=" + roomId + "&userId=" + userId)).getAsJsonObject().getAsJsonObject("data");
        AliRtcAuthInfo auth = new AliRtcAuthInfo();
        auth.setAppid(a.get("appid").getAsString());
        auth.setConferenceId(a.get("channelId").getAsString());
        auth.setUserId(a.get("userId").getAsString());
        auth.setToken(a.get("token").getAsString());
        AliRtcEngine engine = new AliRtcEngine();
        engine.setAutoPublishSubscribe(true, true);
        // A non-zero join code fails here rather than later in a user-list check.
        assertEquals(0, engine.joinChannel(auth, name));
        return engine;
    }

    @Test
    public void videoCallReachesCommandCentreAndHangsUp() throws Exception {
        LoginBean me = dial("13800000002", com.dravator.ydrm.core.R.id.video_ll);
        VideoChatMultiActivity call = (VideoChatMultiActivity) h.next();
        // the stand-in's centre accepts the invite on the zero socket; the app joins the room it names
        AppHarness.await(() -> RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_ON);
        // The room the centre names carries the web_ prefix.
        assertTrue(call.roomId.startsWith("web_"));
        // The test plays the centre as user web_1 under a display name the call screen must then
        // show.
        AliRtcEngine centre = join(me.getToken(), call.roomId, "web_1", "值班主任");
        AppHarness.find(call, "值班主任");
        // A parent on web_1's camera surface means the screen placed that video view in its
        // layout.
        assertNotNull(RtcManager.getInstance().userMap.get("web_1").getCameraSurface().getParent());
        call.findViewById(R.id.rtc_tv_hang_up).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(call.isFinishing());
        assertEquals(RtcChatStatus.CHAT_IDLE, RtcManager.getInstance().getRtcStatus());
        // Hang-up is confirmed from the centre's side once app_10002 leaves its user list.
        AppHarness.await(() -> centre.getUserInfo("app_10002") == null);
    }

    /** With the user's call time used up, the time check asks first; confirming opens the call of the type tapped. */
    @Test
    public void noTimeLeftAsksAndConfirmOpensCall() throws Exception {
        // User 13800000003 has no call time left, so the audio row leads to a popup instead of the
        // call screen.
        dial("13800000003", com.dravator.ydrm.core.R.id.audio_ll);
        AppHarness.await(() -> shadowOf(h.app).getLatestPopupWindow() != null);
        View popup = shadowOf(h.app).getLatestPopupWindow().getContentView();
        AppHarness.find(popup, "您的连线时长已用完，是否继续？");
        AppHarness.find(popup, "确定").performClick();
        Intent started = shadowOf(h.app).getNextStartedActivity();
        assertEquals(VideoChatMultiActivity.class.getName(), started.getComponent().getClassName());
        // Call type 1 follows from tapping the audio row.
        assertEquals(1, ((RtcParam) started.getSerializableExtra("BUNDLE_KEY_RTC_PARAM")).getCallType());
    }

    /** 张编辑 calls the reporter, who answers from the notice on the main screen; both ends connect; the reporter hangs up. */
    @Test
    public void answerFromNoticeConnectsBothEndsThenHangsUp() throws Exception {
        LoginBean caller = h.signIn("13800000001");
        LoginBean me = h.signIn("13800000002");
        NIMClient.init(h.app, null, null);
        NIMClient.getService(AuthService.class).logout();
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.getUserId(), me.getImToken()));
        // The IM login must reach LOGINED before the main screen opens and the ring is posted.
        AppHarness.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        mainScreen();
        // the caller's call screen opens the room and rings the reporter
        String ring = "token=" + caller.getToken() + "&roomId=r_a_b&userId=" + caller.getUserId() + "&userName=张编辑&callId=" + me.getUserId();
        // room/create then push, with the caller's token, send what the caller's screen would;
        // callId names the reporter being rung.
        h.post("mtwgateway/rmcbGroupApi/rtc/room/create", ring);
        h.post("mtwgateway/rmcbGroupApi/rtc/push", ring);
        VideoChatSingleActivity answer = (VideoChatSingleActivity) h.next();
        AppHarness.find(answer, "张编辑");
        answer.findViewById(R.id.rtc_tv_accept).performClick();
        AppHarness.await(() -> RtcManager.getInstance().mAliRtcEngine.isInCall());
        AliRtcEngine a = join(caller.getToken(), "r_a_b", "app_" + caller.getUserId(), "张编辑"); // on the reporter's CONNECTION_PASS
        // CHAT_ON comes only after the caller joins, and the caller's engine must then list the
        // reporter as app_ plus its user id.
        AppHarness.await(() -> RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_ON);
        assertNotNull(a.getUserInfo("app_" + me.getUserId()));
        answer.findViewById(R.id.rtc_tv_hang_up).performClick();
        // Hang-up is confirmed from the caller's side when the reporter drops out of its user
        // list.
        AppHarness.await(() -> a.getUserInfo("app_" + me.getUserId()) == null);
        assertTrue(answer.isFinishing());
    }
}
