/*
 * Robolectric tests of JsBridge, the object a web page calls into. The first test checks deferred
 * and parsed delivery to a recording callback, and that delivery stops after the web view's
 * onDestroy. The second hosts a BaseWebFragment5 subclass, fakes the media and the network, and
 * waits for the GSY player to start after playVideo.
 */
package com.dravator.xinhuasdk.widget.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dravator.xinhuasdk.base.web.BaseWebFragment5;
import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;
import com.dravator.ydrm.testing.AppHarness;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsBridgeTest {

    @Test
    public void pageCallsReachTheCallbackParsedOnTheMainThreadUntilTheViewIsDestroyed() {
        List<String> calls = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        // A dynamic proxy records each callback's method name and first argument without
        // implementing WebJsCallback; calls with no arguments log null. Returning null suits the
        // void methods called here.
        WebJsCallback callback = (WebJsCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{WebJsCallback.class}, (proxy, method, a) -> {
                    calls.add(method.getName());
                    args.add(a == null ? null : a[0]);
                    return null;
                });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        X5AdvancedWebView webView = new X5AdvancedWebView(activity);
        JsBridge bridge = new JsBridge(callback, activity, webView);

        bridge.share("{\"title\":\"要闻\",\"link\":\"http://127.0.0.1/a.html\"}");
        // Not JSON. The assertions below expect this call to reach no callback.
        bridge.confirm("not json");
        bridge.stopVideo("tag1");
        // Nothing has arrived yet, because the bridge only posts its deliveries to the main
        // looper.
        assertEquals(0, calls.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("share", "stopVideo"), calls);
        // The share string arrives parsed into a JsonShareInfo, while stopVideo's tag is passed
        // through as is.
        assertEquals("要闻", ((JsonShareInfo) args.get(0)).getTitle());
        assertEquals("tag1", args.get(1));

        webView.onDestroy();
        bridge.pageReady();
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at two, because pageReady after onDestroy reaches no callback.
        assertEquals(2, calls.size());
    }

    /**
     * A public static concrete subclass, so the fragment can be instantiated and added in the
     * test.
     */
    public static class VideoPage extends BaseWebFragment5 {
    }

    /** A page's playVideo call plays the video it names in the web fragment's player. */
    @Test
    public void pageVideoPlaysInTheWebFragment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String video = "http://127.0.0.1/files/v.mp4";
        // The shadow media player is given a 60000 ms entry for this exact source, so it has media
        // to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(video), null), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A connected Wi-Fi network is made active for any connectivity check done before playing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoPage page = new VideoPage();
        // commitNow attaches the fragment synchronously, so page.webView exists before the bridge
        // is built.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // The JSON gives the player's position, size, cover and video URL, and the page itself
        // acts as the callback.
        new JsBridge(page, activity, page.webView).playVideo("{\"x\":0,\"y\":0,\"width\":320,\"height\":180,"
                + "\"coverUrl\":\"http://127.0.0.1/files/v.jpg\",\"videoUrl\":\"" + video + "\"}");
        // Playback starts asynchronously, so the test polls until the player reports that it is
        // playing.
        AppHarness.await(() -> GSYVideoManager.instance().isPlaying());
    }
}
