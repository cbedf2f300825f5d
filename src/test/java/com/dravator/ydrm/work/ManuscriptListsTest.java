/*
 * Checks three manuscript lists with an editor and a receiver account: the library's department
 * tab and filter, the review queue opening a detail, and the list of manuscripts forwarded to the
 * receiver. Each test signs in, opens a screen through the router and takes it from h.next. The
 * forwarding test sets up its data with h.post before switching accounts.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.detail.ManuscriptDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Manuscript library (tabs, department filter), review queue, flowing manuscripts. */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptListsTest {
    /**
     * Title of the seeded manuscript that every test looks for.
     */
    private static final String TITLE = "老旧小区焕新颜";
    @Rule
    public AppHarness h = new AppHarness();

    /** Content of the popup the screen shows last. */
    private View popup() throws Exception {
        // The popup appears only after the tap, so this waits until one exists and is showing
        // before taking its content.
        AppHarness.await(() -> shadowOf(h.app).getLatestPopupWindow() != null && shadowOf(h.app).getLatestPopupWindow().isShowing());
        return shadowOf(h.app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void departmentTabFiltersByDepartment() throws Exception {
        h.signIn("13800000001");
        ARouter.getInstance().build("/work/ManuscriptActivity").navigation(h.app);
        Activity library = h.next();
        // Tapping the title opens the tab popup.
        library.findViewById(R.id.tv_title).performClick();
        View tab = AppHarness.find(popup(), "部门稿");
        while (!(tab.getParent() instanceof RecyclerView)) tab = (View) tab.getParent();
        tab.performClick();
        AppHarness.find(library, TITLE);
        library.findViewById(R.id.ibt_filter).performClick();
        View filter = popup();
        // Filtering by 编辑部 must hide TITLE, which is checked by awaiting its absence.
        AppHarness.find(filter, "编辑部").performClick();
        filter.findViewById(R.id.tv_sure).performClick();
        AppHarness.await(() -> !AppHarness.shown(library.getWindow().getDecorView(), TITLE));
    }

    @Test
    public void reviewQueueOpensManuscript() throws Exception {
        h.signIn("13800000001");
        ARouter.getInstance().build("/work/CheckActivity").navigation(h.app);
        View row = AppHarness.find(h.next(), TITLE);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        assertEquals(ManuscriptDetailActivity.class, h.next().getClass());
    }

    @Test
    public void forwardedManuscriptFlowsToReceiver() throws Exception {
        String token = h.signIn("13800000001").getToken();
        // Forwards manuscript 8001 to receiver id 10003 with an opinion; the next account signed
        // in must find TITLE among manuscripts sent to it.
        h.post("mtwgateway/rmcbEditorApi/manuscript/addTransmit", "token=" + token + "&id=8001&receiveIds=10003&opinion=请补充");
        h.signIn("13800000003");
        ARouter.getInstance().build("/work/TransferManuscriptActivity").navigation(h.app);
        AppHarness.find(h.next(), TITLE);
    }
}
