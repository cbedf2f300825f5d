package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.ManusDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** New-media quick sends by channel, media accounts and their items. */
@RunWith(RobolectricTestRunner.class)
public class NewMediaTest {
    @Rule
    public AppHarness h = new AppHarness();

    private Activity open(String path) throws Exception {
        h.signIn("13800000001");
        ARouter.getInstance().build(path).navigation(h.app);
        return h.next();
    }

    /** Opens the title's channel/account picker and taps an entry. */
    private void pick(Activity a, String entry) throws Exception {
        a.findViewById(R.id.tv_title).performClick();
        View v = AppHarness.find(shadowOf(h.app).getLatestPopupWindow().getContentView(), entry);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // the list reloads for the entry; let its reply arrive before tapping a row
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void tapRow(Activity a, String text) throws Exception {
        View row = AppHarness.find(a, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void quickSendsOfAChannelOpenTheirDetail() throws Exception {
        Activity a = open("/work/ExpressActivity");
        AppHarness.find(a, "城市更新让生活更美好");
        pick(a, "要闻");
        tapRow(a, "城市更新让生活更美好");
        assertEquals(ManusDetailActivity.class, h.next().getClass());
    }

    @Test
    public void mediaAccountListsItsItems() throws Exception {
        Activity a = open("/work/NewMediaNumberActivity");
        AppHarness.find(a, "融媒号：社区新貌");
        pick(a, "社区之声");
        tapRow(a, "融媒号：社区新貌");
        FragmentActivity item = (FragmentActivity) h.next();
        assertEquals("MediaNumberActivity", item.getClass().getSimpleName());
        // its content shows when the detail reply comes; left for after the test, that reply reaches the next one
        AppHarness.await(() -> item.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null);
    }
}
