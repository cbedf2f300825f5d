/*
 * Opens the login screen through ARouter, taps its privacy link and checks the page that opens.
 * UrlActivity must show the link's own text as its title and load html/privacy.html from the test
 * server. The test checks both the URL the WebView was told to load and the page's content. The
 * content is read over a plain URL connection, because Robolectric's WebView fetches nothing.
 */
package com.dravator.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.user.activities.UrlActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The login screen's privacy link opens the legal page, titled by the link, from the gateway. */
@RunWith(RobolectricTestRunner.class)
public class UrlPageTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void privacyLinkOpensGatewayPage() throws Exception {
        ARouter.getInstance().build("/user/LoginActivity").navigation(h.app);
        Activity login = h.next();
        login.findViewById(R.id.tv_privacy_agreement).performClick();
        Activity page = h.next();
        assertEquals(UrlActivity.class, page.getClass());
        // The link text, brackets included, must appear on the page.
        AppHarness.find(page, "《隐私政策》");
        String url = shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl();
        assertEquals(h.server.url() + "html/privacy.html", url);
        // The served page's title must match the title shown in the app.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<title>隐私政策</title>"));
    }
}
