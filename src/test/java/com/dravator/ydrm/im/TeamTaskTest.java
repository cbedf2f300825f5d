/*
 * Opens the create-task form from the centre menu. It either fills the form with a title, a
 * charger and members and then checks the back end's task list, or leaves out the charger and
 * checks the refusal. form sets me, which tasks needs.
 */
package com.dravator.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;


import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.im.activity.CreatTeamTaskActivity;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A team task made from the conversations tab's "new" menu reaches the back end; no charger, no task. */
@RunWith(RobolectricTestRunner.class)
public class TeamTaskTest {
    @Rule
    public AppHarness h = new AppHarness();
    private LoginBean me;

    /**
     * Ends on the form activity and fails at once if the new-task action opened anything else.
     */
    private Activity form() throws Exception {
        me = h.signIn("13800000002");
        ConversationsTest.centreMenu(h, me);
        ConversationsTest.shown(R.id.new_task).performClick();
        Activity form = h.next();
        assertEquals(CreatTeamTaskActivity.class, form.getClass());
        return form;
    }

    /** Picks the contacts on the person list the row opens (as PersonListActivity returns them). */
    private static void pick(Activity form, int row, String id, String name) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // ButterKnife lets one click through per looper turn
        form.findViewById(row).performClick();
        // Requires the click to have started an activity for a result; otherwise there is no
        // intent to read.
        Intent persons = shadowOf(form).getNextStartedActivityForResult().intent;
        OrgContactBean b = new OrgContactBean();
        b.setId(id);
        b.setAccid(id);
        b.setUsername(name);
        ArrayList<OrgContactBean> list = new ArrayList<>();
        list.add(b);
        shadowOf(form).receiveResult(persons, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_reporter_list", list));
    }

    private String tasks() throws Exception {
        return h.post("mtwgateway/rmcbGroupApi/center/task/taskList", "token=" + me.getToken());
    }

    @Test
    public void newTaskWithChargerAndMembersIsSaved() throws Exception {
        Activity form = form();
        ((EditText) form.findViewById(R.id.et_title)).setText("春运报道");
        // ll_person sets the charger and ll_person_team the members.
        pick(form, R.id.ll_person, "10002", "李记者");
        pick(form, R.id.ll_person_team, "10001", "张编辑");
        form.findViewById(R.id.right_tv).performClick();
        AppHarness.await(form::isFinishing);
        String list = tasks();
        // The executor list puts the charger before the members.
        assertEquals(true, list.contains("春运报道") && list.contains("10002,10001"));
    }

    @Test
    public void taskWithoutChargerIsRefused() throws Exception {
        Activity form = form();
        ((EditText) form.findViewById(R.id.et_title)).setText("无人负责");
        form.findViewById(R.id.right_tv).performClick();
        // The form refuses on the click itself, so the toast is checked at once.
        assertEquals("负责人不能为空", ShadowToast.getTextOfLatestToast());
        // Nothing is saved under this title.
        assertFalse(tasks().contains("无人负责"));
    }
}
