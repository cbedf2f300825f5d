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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** W-17, R-01..R-03: the work tab's command-centre call, through the time check, the web invite, the room socket and the engine. */
@RunWith(RobolectricTestRunner.class)
public class CommandCallTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** Signs in as phone and taps row (audio_ll, video_ll) of the work tab's "指挥连线" dialog. */
    private LoginBean dial(String phone, int row) throws Exception {
        LoginBean me = h.signIn(phone);
        shadowOf(h.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT);
        // the application set the RTC hosts before the harness chose the stand-in's port
        RtcClientOverallSetting.getInstance().setCommonHost(AppConfig.resolve("mtwgateway/rmcbGroupApi"));
        RtcClientOverallSetting.getInstance().setSocketHost(AppConfig.resolveSocket("yxim/websocket/room"));
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        Activity main = h.next();
        ((ViewPager) main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main)).setCurrentItem(3);
        AppHarness.find(main, main.getString(com.dravator.ydrm.work.R.string.work));
        WorkRouter.navigate(main, WorkType.cmdOnline); // what the tab's "指挥连线" item runs
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        return me;
    }

    @Test
    public void videoCallReachesCommandCentreAndHangsUp() throws Exception {
        LoginBean me = dial("13800000002", com.dravator.ydrm.core.R.id.video_ll);
        VideoChatMultiActivity call = (VideoChatMultiActivity) h.next();
        // the stand-in's centre accepts the invite on the zero socket; the app joins the room it names
        AppHarness.await(() -> RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_ON);
        assertTrue(call.roomId.startsWith("web_"));
        JsonObject a = JsonParser.parseString(h.post("mtwgateway/rmcbGroupApi/rtc/auth", "token=" + me.getToken()
                + "&roomId=" + call.roomId + "&userId=web_1")).getAsJsonObject().getAsJsonObject("data");
        AliRtcAuthInfo auth = new AliRtcAuthInfo();
        auth.setAppid(a.get("appid").getAsString());
        auth.setConferenceId(a.get("channelId").getAsString());
        auth.setUserId(a.get("userId").getAsString());
        auth.setToken(a.get("token").getAsString());
        AliRtcEngine centre = new AliRtcEngine();
        centre.setAutoPublishSubscribe(true, true);
        assertEquals(0, centre.joinChannel(auth, "值班主任"));
        AppHarness.find(call, "值班主任");
        assertNotNull(RtcManager.getInstance().userMap.get("web_1").getCameraSurface().getParent());
        call.findViewById(R.id.rtc_tv_hang_up).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(call.isFinishing());
        assertEquals(RtcChatStatus.CHAT_IDLE, RtcManager.getInstance().getRtcStatus());
        AppHarness.await(() -> centre.getUserInfo("app_10002") == null);
    }

    /** W-17: with the user's call time used up, the time check asks first; confirming opens the call of the type tapped. */
    @Test
    public void noTimeLeftAsksAndConfirmOpensCall() throws Exception {
        dial("13800000003", com.dravator.ydrm.core.R.id.audio_ll);
        AppHarness.await(() -> shadowOf(h.app).getLatestPopupWindow() != null);
        View popup = shadowOf(h.app).getLatestPopupWindow().getContentView();
        AppHarness.find(popup, "您的连线时长已用完，是否继续？");
        AppHarness.find(popup, "确定").performClick();
        Intent started = shadowOf(h.app).getNextStartedActivity();
        assertEquals(VideoChatMultiActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, ((RtcParam) started.getSerializableExtra("BUNDLE_KEY_RTC_PARAM")).getCallType());
    }
}
