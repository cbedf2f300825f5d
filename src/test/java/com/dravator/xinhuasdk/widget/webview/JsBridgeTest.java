/*
 * Checks that JsBridge, the object a page's script calls, turns each call into a WebJsCallback
 * call queued on the main looper rather than run on the calling thread. The callback is a dynamic
 * proxy that records method names and first arguments, so any interface method can be observed
 * without an implementation. Share payloads parsed into JsonShareInfo, a confirm payload that is
 * not JSON, and calls made after the web view is destroyed are all checked by counting recorded
 * calls after idling the looper.
 */
package com.dravator.xinhuasdk.widget.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        WebJsCallback callback = (WebJsCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{WebJsCallback.class}, (proxy, method, a) -> {
                    calls.add(method.getName());
                    // Only the first argument is kept; a method called without arguments records
                    // null.
                    args.add(a == null ? null : a[0]);
                    return null;
                });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        X5AdvancedWebView webView = new X5AdvancedWebView(activity);
        JsBridge bridge = new JsBridge(callback, activity, webView);

        bridge.share("{\"title\":\"要闻\",\"link\":\"http://127.0.0.1/a.html\"}");
        bridge.confirm("not json");
        bridge.stopVideo("tag1");
        // Nothing has been recorded yet because the calls are only queued until the main looper
        // runs.
        assertEquals(0, calls.size());
        shadowOf(Looper.getMainLooper()).idle();
        // confirm is absent from the recorded calls, so a payload that fails to parse never
        // reaches the callback.
        assertEquals(Arrays.asList("share", "stopVideo"), calls);
        assertEquals("要闻", ((JsonShareInfo) args.get(0)).getTitle());
        assertEquals("tag1", args.get(1));

        webView.onDestroy();
        bridge.pageReady();
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 2, so a call made after onDestroy never reaches the callback.
        assertEquals(2, calls.size());
    }
}
