/*
 * Signs in, opens the content library and first confirms that both seeded contents are listed. It
 * then picks 已发布 in the status popup and confirms. The test waits until the first title can no
 * longer be found while the other still shows. The await counts any throw from find as "gone".
 */
package com.dravator.ydrm.work;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My content library lists all my contents, and the status filter narrows it to the published ones. */
@RunWith(RobolectricTestRunner.class)
public class ContentManusTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void statusFilterShowsPublishedOnly() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/ContentManusActivity").navigation(h.app);
        Activity a = h.next();
        AppHarness.find(a, "城市更新让生活更美好");
        AppHarness.find(a, "融媒号：社区新貌");
        // The right button comes from the core module, so its id is taken from that module's R
        // class.
        a.findViewById(com.dravator.ydrm.core.R.id.right_btn).performClick();
        android.view.View popup = shadowOf(h.app).getLatestPopupWindow().getContentView();
        AppHarness.find(popup, "已发布").performClick();
        popup.findViewById(R.id.tv_sure).performClick();
        // Returns false while the title is still found and true once find throws.
        AppHarness.await(() -> {
            try { AppHarness.find(a, "城市更新让生活更美好"); return false; } catch (Throwable t) { return true; }
        });
        AppHarness.find(a, "融媒号：社区新貌");
    }
}
