/*
 * Works on the reporter's seeded material through its row in the materials list. row() signs in,
 * opens the list and climbs from the title to the RecyclerView row. Each test then taps one of
 * that row's actions, answers the dialog or page it opens, and checks the server's own data
 * through mine() or another gateway post. token is set only by row(), so mine() must come after
 * it.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My materials: the reporter's list, delete, share with a colleague, tags. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {
    /**
     * The seeded material's title, which every test looks up and which the delete test expects to
     * be gone.
     */
    private static final String TITLE = "社区航拍";
    @Rule
    public AppHarness h = new AppHarness();
    private String token;

    /** Signs in the reporter, opens his materials and returns the seeded material's row. */
    private View row() throws Exception {
        token = h.signIn("13800000002").getToken();
        ARouter.getInstance().build("/work/UserMaterialActivity").navigation(h.app);
        View row = AppHarness.find(h.next(), TITLE);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private String mine() throws Exception {
        return h.post("mtwgateway/avmapi/api/avm/queryMyMediaListWithoutType", "token=" + token);
    }

    /** Waits for the bottom sheet the row's action opens. */
    private static Dialog sheet() throws Exception {
        // The action opens its sheet only after a reply, so the wait needs the newest dialog to be
        // both present and showing before it is returned.
        AppHarness.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void deleteRemovesMaterial() throws Exception {
        View row = row();
        row.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The row detaching from the window means the list has refreshed; only then is the server
        // list checked.
        AppHarness.await(() -> !row.isAttachedToWindow());
        assertFalse(mine().contains(TITLE));
    }

    @Test
    public void shareWithColleague() throws Exception {
        row().findViewById(R.id.tv_forward).performClick();
        Dialog sheet = sheet();
        // The colleague's name is found inside the sheet and climbed to its list row, so the tap
        // selects that person rather than only the label.
        View name = AppHarness.find(sheet.getWindow().getDecorView(), "王记者");
        while (!(name.getParent() instanceof RecyclerView)) name = (View) name.getParent();
        name.performClick();
        sheet.findViewById(R.id.btn_submit).performClick();
        AppHarness.await(() -> !sheet.isShowing());
        // The share list for material 9601 must hold user 10003 with isShared 1 in the same JSON
        // object; [^}]* keeps the match from running into a neighbouring user's object.
        assertTrue(h.post("mtwgateway/avmapi/api/avm/getShareUserList", "token=" + token + "&materialId=9601")
                .matches(".*\"id\":\"10003\"[^}]*\"isShared\":1.*"));
    }

    @Test
    public void newTagIsSaved() throws Exception {
        row().findViewById(R.id.tv_tag).performClick();
        Dialog sheet = sheet();
        ((EditText) sheet.findViewById(R.id.et_tag)).setText("夜景");
        // tv_add moves the typed tag into the selected-tag list, which is checked before
        // submitting.
        sheet.findViewById(R.id.tv_add).performClick();
        AppHarness.find(sheet.findViewById(R.id.recycler_selected_tag), "夜景");
        sheet.findViewById(R.id.btn_submit).performClick();
        AppHarness.await(() -> !sheet.isShowing());
        // The saved tags are the two existing ones followed by the new one, comma-joined in that
        // order.
        assertTrue(mine().contains("\"tags\":\"城建,航拍,夜景\""));
    }

    @Test
    public void unlinkTopic() throws Exception {
        row().findViewById(R.id.iv_relevance_topic).performClick();
        Activity topics = h.next();
        View topic = AppHarness.find(topics, "关联选题：城市更新系列报道");
        ((View) topic.getParent()).findViewById(R.id.iv_close).performClick();
        ClickUtils.reset(); // as in a new process: a previous test's last tap is no fast repeat
        topics.findViewById(R.id.btn_save).performClick();
        AppHarness.await(topics::isFinishing);
        // An empty topicList on the server confirms that the unlink was saved.
        assertTrue(mine().contains("\"topicList\":[]"));
    }
}
