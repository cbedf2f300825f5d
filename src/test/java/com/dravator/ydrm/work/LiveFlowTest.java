/*
 * Drives the live-streaming screens end to end under Robolectric against the harness server. A
 * signed-in reporter creates a live through a title field and two time pickers, finds it in the
 * live list, opens its detail and starts the anchor screen from there. The helpers run in that
 * order: create fills and submits the form, openFromList climbs from a listed title to its
 * RecyclerView row and taps it, and anchor waits for the detail's rtmp push URL before tapping
 * start. Other tests save watermarked lives straight on the server, or open the push screen
 * directly, then check the pusher's state, its config and what the server records.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.contrarywind.view.WheelView;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.LiveDetailActivity;
import com.dravator.ydrm.work.activity.LivePushActivity;
import com.example.push.core.LivePusherManager;
import com.example.push.mvp.model.entity.param.JsLivePushData;
import com.example.push.mvp.ui.activity.AnchorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


/** Creating a live and seeing it listed, its detail starting the anchor screen (with a watermark, at
 *  the chosen resolution), the push screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveFlowTest {
    /** Lives show their title after a state icon (an image span over the first of three spaces). */
    private static final String LISTED = "   社区直播活动";
    /**
     * Every helper shares this harness rule: it signs in, routes through h.app, hands over the
     * next started activity and serves the HTTP endpoints.
     */
    @Rule
    public AppHarness h = new AppHarness();

    /** Taps a view as after a pause (the app drops taps within 500 ms; ButterKnife until its posted re-enable runs). */
    private static void click(View v) {
        ClickUtils.reset();
        v.performClick();
        // Idling right after the tap runs what the tap posted, so a dialog it opens is already the
        // latest dialog when pickTime looks it up.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order that returns the view itself when it is a WheelView,
     * otherwise the first one among its descendants, or null when there is none; the instanceof
     * test ends the loop at once for leaf views before any cast.
     */
    private static WheelView firstWheel(View v) {
        if (v instanceof WheelView) return (WheelView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WheelView w = firstWheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Opens a time picker, moves its year wheel on by years, and confirms. */
    private static void pickTime(Activity a, int id, int years) throws Exception {
        click(a.findViewById(id));
        // The picker opens as a dialog, so its decor view is the root searched for both the wheel
        // and the 确定 button.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first wheel in tree order is taken to be the year wheel.
        WheelView year = firstWheel(picker);
        // The new item is the current one plus years: 1 moves the year one on, and 0 leaves it as
        // the picker opened it.
        year.setCurrentItem(year.getCurrentItem() + years);
        AppHarness.find(picker, "确定").performClick();
    }

    private Activity create(String title, int startYears) throws Exception {
        // Sign-in comes before navigation, so the create screen opens for the signed-in reporter.
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/LiveCreateActivity").navigation(h.app);
        Activity a = h.next();
        ((EditText) a.findViewById(R.id.et_title)).setText(title);
        pickTime(a, R.id.LL_start_time, startYears);
        // The end is always moved two years on, one more than the start in the passing tests
        // (start +1, end +2), so the end falls after the start.
        pickTime(a, R.id.LL_end_time, 2);
        // Returns without waiting: callers either await the screen finishing (accepted) or read
        // the latest toast (refused).
        click(a.findViewById(R.id.btn_live_create));
        return a;
    }

    private Activity openFromList(String title) throws Exception {
        ARouter.getInstance().build("/work/LiveActivity").navigation(h.app);
        View row = AppHarness.find(h.next(), title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The tap goes to the direct child of the RecyclerView, which is the item view, not the
        // inner text view that find returned.
        row.performClick();
        return h.next();
    }

    /** Starts the anchor screen from a listed live's detail, once the detail is loaded. */
    private AnchorActivity anchor(String listed) throws Exception {
        Activity detail = openFromList(listed);
        View push = detail.findViewById(R.id.tv_push_url);
        AppHarness.await(() -> ((android.widget.TextView) push).getText().toString().startsWith("rtmp://"));
        click(detail.findViewById(R.id.tv_live_create));
        return (AnchorActivity) h.next();
    }

    @Test
    public void reporterCreatesLiveAndFindsItListed() throws Exception {
        // The start is moved one year ahead, so the time check passes.
        Activity a = create("社区直播活动", 1);
        // The create screen finishing shows the live was accepted, and waiting for it makes the
        // list opened next include it.
        AppHarness.await(a::isFinishing);
        ARouter.getInstance().build("/work/LiveActivity").navigation(h.app);
        // find fails the test when the text is absent, so finding LISTED, leading spaces included,
        // is the assertion.
        AppHarness.find(h.next(), LISTED);
    }

    @Test
    public void liveStartingInThePastIsRefused() throws Exception {
        // With 0 years the start year is left unchanged, and the screen refuses with this toast
        // and stays open.
        Activity a = create("社区直播活动", 0);
        assertEquals("开始时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void detailGoesLiveWithItsPushUrl() throws Exception {
        AppHarness.await(create("社区直播活动", 1)::isFinishing);
        Activity detail = openFromList(LISTED);
        assertEquals(LiveDetailActivity.class, detail.getClass());
        View push = detail.findViewById(R.id.tv_push_url);
        AppHarness.await(() -> ((android.widget.TextView) push).getText().toString().startsWith("rtmp://"));
        // The copy button should put exactly the displayed push URL on the clipboard, compared as
        // strings.
        click(detail.findViewById(R.id.iv_copy_push_url));
        ClipboardManager clip = (ClipboardManager) h.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(((android.widget.TextView) push).getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail.findViewById(R.id.tv_live_create));
        Activity anchor = h.next();
        assertEquals(AnchorActivity.class, anchor.getClass());
        // The anchor screen receives its push data as the SKIP_DATA parcelable, whose URL must
        // equal the one shown on the detail.
        JsLivePushData data = anchor.getIntent().getParcelableExtra("SKIP_DATA");
        assertEquals(((android.widget.TextView) push).getText().toString(), data.getPushStreamUrl());
    }

    @Test
    public void pushScreenStreamsToItsUrlUntilClosed() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/LiveActivity").navigation(h.app);
        // The list activity only serves as the context that starts the push screen with the given
        // URL.
        LivePushActivity.startAction(h.next(), "rtmp://localhost/live/abc");
        LivePushActivity a = (LivePushActivity) h.next();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(a.mPreviewView).getFakeSurfaceHolder();
        // Robolectric creates no real surface, so each registered SurfaceHolder callback is told
        // by hand that the preview surface exists.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        // Advancing the main looper's clock by 1100 ms runs work the screen posted up to that far
        // ahead, before the pusher is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AlivcLivePusher pusher = a.mAlivcLivePusher;
        assertTrue(pusher.isPushing());
        assertEquals("rtmp://localhost/live/abc", pusher.getPushUrl());
        click(a.findViewById(R.id.iv_close));
        // Closing asks for confirmation in a popup, and tv_right in that popup confirms; the same
        // pusher object must then have stopped pushing.
        a.closePopView.getContentView().findViewById(R.id.tv_right).performClick();
        assertFalse(pusher.isPushing());
    }

    /** A live set up with a watermark opens on the anchor screen with it, and pushes. */
    @Test
    public void liveWithWatermarkOpensAndPushes() throws Exception {
        String token = h.signIn("13800000002").getToken();
        // PUTs a few bytes to the harness server under marks/logo.png; the live below names the
        // same file under files/marks/logo.png as its watermark.
        HttpURLConnection put = (HttpURLConnection) new URL(h.server.url() + "marks/logo.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        assertEquals(200, put.getResponseCode());
        // Saves a live directly on the server with the watermark switched on at position 1,
        // bypassing the create screen.
        h.post("mtwgateway/mtwApi/quk/saveActivity", "token=" + token + "&name=水印直播&isWatermark=1&watermarkPosition=1&watermarkUrl="
                + h.server.url() + "files/marks/logo.png"); // as the live console sets one up
        // The title is matched with the three leading spaces the list puts before each title.
        AnchorActivity anchor = anchor("   水印直播");
        LivePusherManager manager = LivePusherManager.getInstance();
        // Waits until the shared manager holds a pusher whose config lists at least one watermark,
        // before start is tapped.
        AppHarness.await(() -> manager.getAlivcLivePusher() != null && !manager.getAlivcLivePusher().getLivePushConfig().getWaterMarkInfos().isEmpty());
        click(anchor.findViewById(com.example.pushlibrary.R.id.push_tv_start));
        // Finding the living label shows the screen has switched to its live state before the
        // pusher is checked.
        AppHarness.find(anchor, anchor.getString(com.example.pushlibrary.R.string.push_string_living));
        assertTrue(manager.getAlivcLivePusher().isPushing());
    }

    /** A watermark the server can't give (404) is left off the anchor screen's pusher. */
    @Test
    public void missingWatermarkIsLeftOff() throws Exception {
        String token = h.signIn("13800000002").getToken();
        // The watermark URL names a file that was never uploaded.
        h.post("mtwgateway/mtwApi/quk/saveActivity", "token=" + token + "&name=水印直播&isWatermark=1&watermarkPosition=1&watermarkUrl="
                + h.server.url() + "files/marks/none.png");
        anchor("   水印直播");
        LivePusherManager manager = LivePusherManager.getInstance();
        AppHarness.await(() -> manager.getAlivcLivePusher() != null);
        // Only the pusher's existence is awaited; at that point its config must hold no watermark
        // entries.
        assertTrue(manager.getAlivcLivePusher().getLivePushConfig().getWaterMarkInfos().isEmpty());
    }

    /** Beauty tapped while a slow watermark still downloads does nothing; leaving the screen before it ends leaves no pusher. */
    @Test
    public void slowWatermarkIgnoresTapsAndLeavesNoPusherOnceLeft() throws Exception {
        // A listening loopback socket on a free port with a backlog of one; nothing accepts on it
        // yet, so the watermark request hangs while the screen is in use. Try-with-resources
        // closes it at the end.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            String token = h.signIn("13800000002").getToken();
            h.post("mtwgateway/mtwApi/quk/saveActivity", "token=" + token + "&name=水印直播&isWatermark=1&watermarkPosition=1&watermarkUrl="
                    + "http://127.0.0.1:" + slow.getLocalPort() + "/logo.png");
            Activity detail = openFromList("   水印直播");
            View push = detail.findViewById(R.id.tv_push_url);
            AppHarness.await(() -> ((android.widget.TextView) push).getText().toString().startsWith("rtmp://"));
            click(detail.findViewById(R.id.tv_live_create));
            // The anchor screen is built by hand from the started intent instead of through
            // h.next(), so the test drives its lifecycle and can destroy it while the download is
            // still pending.
            AppHarness.await(() -> shadowOf(h.app).peekNextStartedActivity() != null);
            ActivityController<AnchorActivity> anchor = Robolectric.buildActivity(AnchorActivity.class, shadowOf(h.app).getNextStartedActivity()).setup();
            click(anchor.get().findViewById(com.example.pushlibrary.R.id.push_tv_beauty));
            // The screen is taken through pause, stop and destroy while the watermark request is
            // still unanswered.
            anchor.pause().stop().destroy();
            CountDownLatch answered = new CountDownLatch(1);
            // The hanging request is answered only now, with an empty 404, from a background
            // thread because accept blocks; the latch counts down after the reply or after accept
            // fails.
            new Thread(() -> {
                try (Socket s = slow.accept()) {
                    s.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes());
                } catch (Exception ignored) {
                }
                answered.countDown();
            }).start();
            // Fails when no request reached the socket within 10 seconds.
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            // Ten rounds of a 50 ms real sleep plus 50 ms of looper time, about half a second in
            // all, let the background reply handling and whatever it posts to the main thread run.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            // After the late reply, the shared manager must hold no pusher at all.
            assertNull(LivePusherManager.getInstance().getAlivcLivePusher());
        }
    }

    /** 标清 chosen on the anchor screen before going live gives a 540P stream, as the server records. */
    @Test
    public void standardDefinitionGivesA540pStream() throws Exception {
        AppHarness.await(create("社区直播活动", 1)::isFinishing);
        AnchorActivity anchor = anchor(LISTED);
        click(anchor.findViewById(com.example.pushlibrary.R.id.push_tv_setting));
        // The setting button opens a dialog; tapping 标清 in it chooses the resolution before start
        // is tapped.
        click(AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "标清"));
        click(anchor.findViewById(com.example.pushlibrary.R.id.push_tv_start));
        AppHarness.find(anchor, anchor.getString(com.example.pushlibrary.R.string.push_string_living));
        // The pusher config stores the chosen resolution under the key resolution as the enum
        // value.
        assertEquals(AlivcResolutionEnum.RESOLUTION_540P, LivePusherManager.getInstance().getAlivcLivePusher().getLivePushConfig().get("resolution"));
        // The server's flow list for reporter 10002 must contain a stream whose showType is lp_sd.
        assertTrue(h.post("api/sceneapi/api/scene/live/getLiveFlowList", "reporterId=10002").contains("\"showType\":\"lp_sd\""));
    }
}
