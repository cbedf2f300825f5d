/*
 * Tests the call library against a local HTTP server on a free loopback port. The server records
 * each request as path plus body and answers every non-room path with fixed channel credentials.
 * Room lookups return 200 only when the body names r1 and 404 otherwise. Before each test the
 * library's overall setting points at this server and at a loopback socket host. The tests cover
 * answering incoming calls, the one-to-one and group screens' accept, mute, camera and hang-up
 * buttons, refused permissions across a recreate, and the socket's retry limit under a test
 * scheduler. The manager's call status is a singleton shared across tests, so several tests set it
 * back to idle or assert it ends there.
 */
package com.ixbero.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixbero.rtc.activity.VideoChatMultiActivity;
import com.ixbero.rtc.activity.VideoChatSingleActivity;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcClientOverallSetting;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.socket.SocketConnectRetry;
import com.ixbero.rtc.net.socket.SocketEventListener;
import com.ixbero.rtc.net.socket.SocketHandler;
import com.ixbero.rtc.view.RtcCommonDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtcCallTest {
    /**
     * Written from the server's handler thread and read from the test thread, hence a concurrent
     * list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private Application app;

    /** Room r1 is open; auth answers for any room. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default; the
        // real port is read back when the host is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rtc", ex -> {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(path + "?" + body);
            // Auth requests, meaning any path not ending in /room/get, get channel r1 and user
            // app_b. A room lookup whose form body contains roomId=r1 gets 200; roomId=r2 gets 404
            // with msg closed. The match is by substring, so roomId=r10 would also count as open.
            String reply = !path.endsWith("/room/get") ? "{\"status\":200,\"data\":{\"appid\":\"ap\",\"channelId\":\"r1\",\"userId\":\"app_b\",\"nonce\":\"n\",\"token\":\"t\",\"timestamp\":1}}"
                    : body.contains("roomId=r1") ? "{\"status\":200}" : "{\"status\":404,\"msg\":\"closed\"}";
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which is what the body write sends.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // Uses the port actually bound, so tests never collide on a fixed port.
        RtcClientOverallSetting.getInstance().setCommonHost("http://127.0.0.1:" + server.getAddress().getPort());
        RtcClientOverallSetting.getInstance().setSocketHost("ws://127.0.0.1:1/room");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Undoes the computation scheduler hook installed by the socket test, so later tests get
        // real schedulers.
        RxJavaPlugins.reset();
    }

    /**
     * Polls up to 500 times with a 20 ms sleep, about 10 s in all. Each round idles the main
     * looper, so callbacks posted from network threads run. It returns the final check instead of
     * asserting, so callers wrap it in assertTrue.
     */
    private boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /**
     * Builds the answer side: user b answering host a in the given room. callTime is compared
     * against RtcClient.timeOut to drop stale calls.
     */
    private RtcClient answer(String roomId, long callTime, RtcAnswerBeforeCallback callback) {
        return RtcClient.answer(app).userId("b").hostId("a").hostName("A").roomId(roomId).callTime(callTime)
                .isSingleCall(true).answerBeforeCallback(callback).build();
    }

    /** An incoming call whose room is still open opens the one-to-one screen on the answer side. */
    @Test
    public void answerOpensCallScreenWhenRoomIsOpen() throws Exception {
        answer("r1", System.currentTimeMillis(), null).rtc();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still returns it.
        assertTrue(await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoChatSingleActivity.class.getName(), started.getComponent().getClassName());
        RtcParam param = (RtcParam) started.getSerializableExtra("BUNDLE_KEY_RTC_PARAM");
        // isCall false marks the answering side, as opposed to the caller.
        assertFalse(param.isCall());
        assertEquals("r1", param.getRoomId());
    }

    /** A timed-out call and a busy line query nothing; a closed room opens nothing and reports its error. */
    @Test
    public void timeoutBusyAndClosedRoomOpenNothing() throws Exception {
        // A call time one millisecond past RtcClient.timeOut must be dropped before any room
        // lookup.
        answer("r1", System.currentTimeMillis() - RtcClient.timeOut - 1, null).rtc();
        // CHAT_ON makes the line busy for the next answer; the status goes back to idle right
        // after, or the r2 case below would also be refused.
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_ON);
        answer("r1", System.currentTimeMillis(), null).rtc();
        RtcManager.getInstance().setRtcStatus(RtcChatStatus.CHAT_IDLE);
        // Neither the stale nor the busy answer may have reached the server.
        assertTrue(requests.isEmpty());
        boolean[] roomError = {false};
        // canAnswer returns true, so the only thing stopping r2 is the server's 404 for a closed
        // room.
        answer("r2", System.currentTimeMillis(), new RtcAnswerBeforeCallback() {
            @Override
            public boolean canAnswer() {
                return true;
            }

            @Override
            public void roomError() {
                roomError[0] = true;
            }
        }).rtc();
        assertTrue(await(() -> roomError[0]));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Accepting authenticates with the room and joins the channel; mute reaches the engine; hang-up frees the line. */
    @Test
    public void acceptJoinsThenMuteAndHangUp() throws Exception {
        // setup runs create, start and resume. The answering screen must be in ANSWER_ING with
        // hang-up hidden until the call is accepted.
        VideoChatSingleActivity activity = Robolectric.buildActivity(VideoChatSingleActivity.class, answerIntent()).setup().get();
        assertEquals(RtcChatStatus.ANSWER_ING, RtcManager.getInstance().getRtcStatus());
        assertEquals(View.GONE, activity.findViewById(R.id.rtc_tv_hang_up).getVisibility());
        activity.findViewById(R.id.rtc_tv_accept).performClick();
        // Accepting triggers the room auth over HTTP and then the engine join, so the test waits
        // for the engine to report in call.
        assertTrue(await(() -> RtcManager.getInstance().mAliRtcEngine.isInCall()));
        // app_b appears only in the server's auth reply, so a later request carrying userId=app_b
        // proves the join used the server's answer.
        assertTrue(requests.get(requests.size() - 1).contains("userId=app_b"));
        activity.findViewById(R.id.rtc_tv_mute).performClick();
        assertTrue(RtcManager.getInstance().isAudioMute());
        activity.findViewById(R.id.rtc_tv_hang_up).performClick();
        // Hang-up finishes the screen through delayed posts; advancing 300 ms of looper time runs
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
        assertEquals(RtcChatStatus.CHAT_IDLE, RtcManager.getInstance().getRtcStatus());
    }

    /** On a group call still waiting for its permissions, the camera is switched off; the call then hangs up. */
    @Test
    public void groupCallCameraOffBeforePermissionsThenHangUp() throws Exception {
        // With the camera refused, the group screen is still waiting on permissions when its
        // buttons are clicked.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        RtcParam param = new RtcParam();
        param.setUserId("b");
        // setCall(true) opens the group screen as the calling side.
        param.setCall(true);
        param.setCallType(2);
        VideoChatMultiActivity activity = Robolectric.buildActivity(VideoChatMultiActivity.class,
                new Intent(app, VideoChatMultiActivity.class).putExtra("BUNDLE_KEY_RTC_PARAM", param)).setup().get();
        // Switching the camera off before the engine is set up must not stop the hang-up that
        // follows.
        activity.findViewById(R.id.rtc_tv_camera).performClick();
        activity.findViewById(R.id.rtc_tv_hang_up).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
        assertEquals(RtcChatStatus.CHAT_IDLE, RtcManager.getInstance().getRtcStatus());
    }

    /** A one-to-one call opened without the camera permission asks for camera, microphone and storage; refusing the camera names it and ends the call. */
    @Test
    public void singleCallAsksForMissingPermissions() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        VideoChatSingleActivity activity = Robolectric.buildActivity(VideoChatSingleActivity.class, answerIntent()).setup().get();
        // All three permissions are requested together in this order, even though only the camera
        // was missing.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked));
        // Only the camera is refused, so the dialog must name the camera permission; request code
        // 1 is the one the screen is expected to handle.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal dialog is added under the tag "VideoChatSingleActivity".
        RtcCommonDialog dialog = (RtcCommonDialog) activity.getSupportFragmentManager().findFragmentByTag("VideoChatSingleActivity");
        assertEquals("通话需要相机权限，请在设置中开启", dialog.getContentTextView().getText().toString());
        // Cancelling the dialog ends the call and returns the status to idle.
        dialog.getCancelTextView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(RtcChatStatus.CHAT_IDLE, RtcManager.getInstance().getRtcStatus());
    }

    /** The refused-permission dialog is not brought back empty when the call screen is recreated; the new one ends the call. */
    @Test
    public void permissionDialogAfterRecreateStillEndsCall() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<VideoChatSingleActivity> controller = Robolectric.buildActivity(VideoChatSingleActivity.class, answerIntent()).setup();
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] results = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // The first refusal shows the dialog, which the fragment manager keeps across the
        // recreate.
        controller.get().onRequestPermissionsResult(1, asked, results);
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating restores the saved fragments; a second refusal then reaches the new screen.
        VideoChatSingleActivity activity = controller.recreate().get();
        activity.onRequestPermissionsResult(1, asked, results);
        shadowOf(Looper.getMainLooper()).idle();
        List<RtcCommonDialog> dialogs = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RtcCommonDialog) dialogs.add((RtcCommonDialog) f);
        }
        // Exactly one dialog may exist, so the restored one and a newly shown one cannot sit side
        // by side; the survivor must still end the call.
        assertEquals(1, dialogs.size());
        dialogs.get(0).getCancelTextView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
        assertEquals(RtcChatStatus.CHAT_IDLE, RtcManager.getInstance().getRtcStatus());
    }

    /**
     * Answer-side parameters: b is called by a into room r1 with call type 2; isCall is left
     * unset.
     */
    private Intent answerIntent() {
        RtcParam param = new RtcParam();
        param.setUserId("b");
        param.setCallId("a");
        param.setCallName("A");
        param.setRoomId("r1");
        param.setCallType(2);
        return new Intent(app, VideoChatSingleActivity.class).putExtra("BUNDLE_KEY_RTC_PARAM", param);
    }

    /** A dropped socket reconnects every 5 s and is closed with 1001 after three reconnects. */
    @Test
    public void socketReconnectsThenGivesUp() {
        TestScheduler scheduler = new TestScheduler();
        // Every computation scheduler becomes the test scheduler, so the 5 s retry delays run only
        // when time is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        List<String> calls = new ArrayList<>();
        SocketHandler handler = new SocketHandler() {
            @Override
            public void connect(String url) {
                calls.add("connect");
            }

            @Override
            public void close(int code, String reason) {
                calls.add("close " + code);
            }

            @Override
            public void registerSocketCallback(SocketEventListener listener) {
            }

            @Override
            public void sendEvent(String name) {
            }
        };
        SocketConnectRetry retry = new SocketConnectRetry();
        // Four retries, each followed by 5 s of virtual time. The first three fire a connect; the
        // fourth gives up with close code 1001 instead of connecting again.
        for (int i = 0; i < 4; i++) {
            retry.retry(handler, "ws://127.0.0.1:1/room");
            scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
        }
        assertEquals(Arrays.asList("connect", "connect", "connect", "close 1001"), calls);
    }
}
