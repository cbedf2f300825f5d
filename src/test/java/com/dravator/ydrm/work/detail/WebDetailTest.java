/*
 * Builds the article detail fragment through its router path with an HTML body, attaches it to a
 * bare activity, and reads the HTML its WebView last loaded with a base URL. The check passes only
 * if that HTML holds the given body unchanged inside the content div with its 12px font style.
 */
package com.dravator.ydrm.work.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The article page puts the article's text into the app's article template. */
@RunWith(RobolectricTestRunner.class)
public class WebDetailTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void articleTextShows() throws Exception {
        // The router hands back the fragment instance instead of starting a screen, and the body
        // travels as the urlText string extra.
        Fragment page = (Fragment) ARouter.getInstance().build("/work/workWebDetail").withString("urlText", "<p>大桥今日通车</p>").navigation(h.app);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view synchronously, so getView() below is non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        String html = shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<div id=\"content\" style=\"font-size: 12px;\"><p>大桥今日通车</p></div>"));
    }
}
