/*
 * Registers CommonJsInterface on a CommonWebView under an empty name, then fetches it back from
 * the web view's shadow under "jsInterface", so the view must substitute that default name for an
 * empty one. Three page calls are then checked through Robolectric's toast and started-activity
 * records: a score prompt, a video payload that yields nothing, and an image preview without a
 * list.
 */
package com.dravator.ydrm.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.widget.CommonWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The manuscript page's JS bridge as the detail page registers it on a CommonWebView. */
@RunWith(RobolectricTestRunner.class)
public class JsInterfaceTest {

    @Test
    public void pageCallsReachTheBridgeRegisteredUnderTheDefaultName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both utilities get the application before any bridge call because every outcome checked
        // below is a toast.
        AppUtils.init(activity.getApplication());
        ToastUtils2.setContext(activity.getApplication());
        CommonWebView webView = new CommonWebView(activity);
        webView.addJavascriptInterface(new CommonJsInterface(activity), "");
        JsInterface bridge = (JsInterface) shadowOf(webView).getJavascriptInterface("jsInterface");

        bridge.nativeAddScorePrompt("积分+5");
        // The score toast is only visible after idling, so the bridge posts it to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("积分+5", ShadowToast.getTextOfLatestToast());

        // A video payload that parses to nothing: format-error prompt, no page opened.
        bridge.nativePlayVideo("null");
        // This is read without idling, so the format-error toast is already the latest toast when
        // nativePlayVideo returns.
        assertEquals(activity.getString(R.string.error_data_format), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // No image list: nothing happens.
        bridge.nativePreviewImage("{\"index\":0}");
        // The payload has only an index and no image list, and no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
