/*
 * Exercises the detail's hand-on actions for manuscript 8001: returning it to its author,
 * forwarding it to a person and sharing it into a team task, plus the circulation history. Each
 * test opens the detail through DetailSteps and picks a menu item. It then fills the screen that
 * opens, choosing people through pickers, submits with the right-hand title action and waits for
 * that screen to finish. Outcomes are checked through the editor API's operations list or the
 * group API's resource list, not through the UI.
 */
package com.dravator.ydrm.work.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.activity.PassOnActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The detail's menu hands the manuscript on (return, forward, share) and shows its history. */
@RunWith(RobolectricTestRunner.class)
public class ForwardReturnTest {
    @Rule
    public AppHarness h = new AppHarness();
    private final DetailSteps s = new DetailSteps(h);

    /** The reviewing editor returns the manuscript to its author with an opinion. */
    @Test
    public void editorReturnsManuscriptToAuthor() throws Exception {
        Activity a = s.open("13800000001", "8001");
        s.menu(a, "退稿");
        Activity back = h.next();
        // Tapping the name field starts a people picker, and pick() is passed 0 because this
        // picker returns without a confirm button.
        back.findViewById(R.id.tv_name).performClick();
        s.pick(back, "李记者", 0);
        ((EditText) back.findViewById(R.id.et_content)).setText("请补充采访");
        back.findViewById(com.dravator.ydrm.core.R.id.right_tv).performClick();
        AppHarness.await(back::isFinishing);
        String ops = s.ed("OperationsList", "id=8001");
        // The opinion and recipient are matched as adjacent JSON fields, so the reply must keep
        // that key order.
        assertTrue(ops, ops.contains("\"operation\":\"退回\"") && ops.contains("\"opinion\":\"请补充采访\",\"toUser\":\"李记者\""));
    }

    /** A return needs an opinion. */
    @Test
    public void returnWithoutOpinionIsRefused() throws Exception {
        Activity a = s.open("13800000001", "8001");
        s.menu(a, "退稿");
        Activity back = h.next();
        back.findViewById(R.id.tv_name).performClick();
        s.pick(back, "李记者", 0);
        back.findViewById(com.dravator.ydrm.core.R.id.right_tv).performClick();
        // Validation refuses the return before any request, so no wait is needed and the screen
        // must stay open.
        assertTrue("请输入退稿意见".equals(ShadowToast.getTextOfLatestToast()) && !back.isFinishing());
    }

    /** The editor forwards the manuscript to 李记者 with a note. */
    @Test
    public void editorForwardsToAPerson() throws Exception {
        Activity a = s.open("13800000001", "8001");
        s.menu(a, "转发");
        Activity send = h.next();
        send.findViewById(R.id.rl_receiver).performClick();
        Activity people = h.next();
        DetailSteps.tapRow(people, "李记者");
        // Without the pause, the confirm tap would land within a second of the row tap and be
        // dropped.
        DetailSteps.pause();
        people.findViewById(R.id.confirm_tv).performClick();
        // Confirming leads to another started activity, and that is where the chosen receiver
        // shows and the note is entered.
        Activity send2 = h.next();
        AppHarness.find(send2, "李记者");
        ((EditText) send2.findViewById(R.id.et_intro)).setText("请参考");
        DetailSteps.pause();
        send2.findViewById(com.dravator.ydrm.core.R.id.right_tv).performClick();
        AppHarness.await(send2::isFinishing);
        String ops = s.ed("OperationsList", "id=8001");
        assertTrue(ops, ops.contains("\"operation\":\"传稿\"") && ops.contains("\"opinion\":\"请参考\",\"toUser\":\"李记者\""));
    }

    /** The author shares the manuscript into a team task he is in. */
    @Test
    public void authorSharesToTeamTask() throws Exception {
        s.token = h.signIn("13800000002").getToken();
        // The greedy regex keeps the last "id" value in the reply, which is taken as the new
        // task's id.
        String team = h.post("mtwgateway/rmcbGroupApi/center/task/saveTask", "token=" + s.token + "&name=城市更新报道组")
                .replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        Activity a = s.open("13800000002", "8001");
        s.menu(a, "分享");
        Activity share = h.next();
        DetailSteps.tapRow(share, "城市更新报道组");
        share.findViewById(R.id.btn_ok).performClick();
        AppHarness.await(share::isFinishing);
        // Listing the task's resources by that id shows that the manuscript with this title was
        // shared there.
        assertTrue(h.post("mtwgateway/rmcbGroupApi/center/resource/manuscriptCmsAndEditorList", "token=" + s.token + "&taskId=" + team)
                .contains("老旧小区焕新颜"));
    }

    /** The detail's circulation history lists the manuscript's submission. */
    @Test
    public void historyShowsSubmission() throws Exception {
        Activity a = s.open("13800000001", "8001");
        s.menu(a, "流转记录");
        Activity history = h.next();
        // Opening the history must start PassOnActivity, where the submission entry is found by
        // its text.
        assertTrue(history instanceof PassOnActivity);
        AppHarness.find(history, "提交审核");
    }
}
