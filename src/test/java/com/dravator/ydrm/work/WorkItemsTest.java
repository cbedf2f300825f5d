/*
 * Covers the work-item screens against the harness server. A user adds an item from the list,
 * saves it through the form's right-hand action, and then finds it both in the server's page
 * endpoint and in the refreshed list. A second test seeds an item by posting to the save endpoint
 * as one user, then signs in as another user to find it on the work plan and open its detail. The
 * third test checks that a missing title is refused with a toast and that nothing reaches the
 * server.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.MyWorkSubmitActivity;
import com.dravator.ydrm.work.activity.WorkDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Work updates (arranged works of the institution, detail) and my work items (add, save). */
@RunWith(RobolectricTestRunner.class)
public class WorkItemsTest {
    @Rule
    public AppHarness h = new AppHarness();

    private static String today() {
        // Formats the current local time as yyyy-MM-dd HH:mm:ss, the text form passed as startTime
        // to the save endpoint.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    @Test
    public void myWorkIsSavedAndListed() throws Exception {
        String token = h.signIn("13800000002").getToken();
        ARouter.getInstance().build("/work/MyWorkActivity").navigation(h.app);
        Activity list = h.next();
        list.findViewById(R.id.iv_add).performClick();
        Activity form = h.next();
        assertEquals(MyWorkSubmitActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.tv_theme_text)).setText("社区走访");
        ((EditText) form.findViewById(R.id.tv_content_text)).setText("走访三个社区");
        ((MyWorkSubmitActivity) form).rightTv.performClick();
        // Saving is asynchronous, and the form finishes itself afterwards, so waiting for
        // isFinishing means the request has completed.
        AppHarness.await(form::isFinishing);
        // The server is queried directly, independent of what the list screen shows.
        assertTrue(h.post("mtwgateway/rmcbPlanApi/work/my/page", "token=" + token).contains("社区走访"));
        // The list started the form for a result, and delivering RESULT_OK against that same
        // intent is what makes it reload; without this the new row would not appear.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppHarness.find(list, "社区走访");
    }

    @Test
    public void arrangedWorkOpensDetail() throws Exception {
        String token = h.signIn("13800000002").getToken();
        // Seeds the item without the UI, passing the form fields as the save endpoint takes them.
        h.post("mtwgateway/rmcbPlanApi/work/my/save", "token=" + token + "&theme=采访准备&content=准备提纲&userName=李记者&startTime=" + today());
        // Signing in again switches the current user before the plan screen opens.
        h.signIn("13800000001");
        ARouter.getInstance().build("/work/WorkPlanActivity").navigation(h.app);
        Activity plan = h.next();
        TextView title = (TextView) AppHarness.find(plan, "采访准备");
        ((android.view.View) title.getParent()).findViewById(R.id.constraint_layout).performClick();
        Activity detail = h.next();
        assertEquals(WorkDetailActivity.class, detail.getClass());
        AppHarness.find(detail, "准备提纲");
    }

    @Test
    public void workWithoutTitleIsNotSaved() throws Exception {
        String token = h.signIn("13800000002").getToken();
        ARouter.getInstance().build("/work/MyWorkSubmitActivity").navigation(h.app);
        MyWorkSubmitActivity form = (MyWorkSubmitActivity) h.next();
        ((EditText) form.findViewById(R.id.tv_content_text)).setText("走访三个社区");
        form.rightTv.performClick();
        // The refusal toast is checked right after the click with no wait, so the validation must
        // run on the click itself.
        assertEquals("标题不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(h.post("mtwgateway/rmcbPlanApi/work/my/page", "token=" + token).contains("走访三个社区"));
    }
}
