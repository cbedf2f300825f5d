/*
 * Drives the interview-task screens through ARouter routes. The tests receive a plan from My
 * Interviews and from the task list, reopen the topic panel after a refresh, accept, save and
 * finish plan 7101, create a task with a topic and car choice, refuse a task without plans, and
 * show the topic of an existing task. addPlan posts a task straight to the server with one plan
 * for today at 12:00 and returns its id, giving the receiving tests a fresh row to act on. Server
 * state is read back through the task and plan detail endpoints. pick() and receiveResult carry
 * each child screen's pick back to the form by hand.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.TaskDetailBean;
import com.dravator.ydrm.testing.AppHarness;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Interview plans listed, received, saved, finished and created through the app against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InterviewTaskTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void reporterConfirmsTodaysPlanInMyInterviews() throws Exception {
        String editor = h.signIn("13800000001").getToken();
        // The plan is created with the first account's token for executor 10002, then that
        // reporter signs in, and only the second token is used from here on.
        String id = addPlan(editor, "10002");
        String token = h.signIn("13800000002").getToken();
        ARouter.getInstance().build("/work/MyInterview").withBoolean("fromMain", true).navigation(h.app);
        Activity list = h.next();
        // The row is the parent of the plan text. Its receive button must turn into 已接收, and the
        // server must record readed 1.
        View row = (View) AppHarness.find(list, "采访河长").getParent();
        row.findViewById(R.id.bt_receive).performClick();
        AppHarness.find(list, "已接收");
        String plans = h.post("mtwgateway/rmcbPlanApi/center/task/taskDetail", "id=" + id + "&token=" + token);
        assertTrue(plans, plans.contains("\"readed\":1"));
    }

    @Test
    public void adminReceivesOwnPlanInTaskList() throws Exception {
        String token = h.signIn("13800000004").getToken();
        String id = addPlan(token, "10004");
        ARouter.getInstance().build("/work/TaskActivity").navigation(h.app);
        Activity tasks = h.next();
        // Tapping 采访任务 selects the tab that lists the new task.
        AppHarness.find(tasks, "采访任务").performClick();
        View row = (View) AppHarness.find(tasks, "河道治理采访").getParent();
        row.findViewById(R.id.bt_receive).performClick();
        // Here 已接收 is looked for inside the same row view.
        AppHarness.find(row, "已接收");
        String detail = h.post("mtwgateway/rmcbPlanApi/center/task/taskDetail", "id=" + id + "&token=" + token);
        assertTrue(detail, detail.contains("\"readed\":1"));
    }

    /** After receiving a plan refreshes the task list, tapping the task's topic button opens its topic panel again. */
    @Test
    public void topicPanelOpensAgainAfterListRefresh() throws Exception {
        String token = h.signIn("13800000004").getToken();
        addPlan(token, "10004");
        ARouter.getInstance().build("/work/TaskActivity").navigation(h.app);
        Activity tasks = h.next();
        AppHarness.find(tasks, "采访任务").performClick();
        View row = (View) AppHarness.find(tasks, "河道治理采访").getParent();
        row.findViewById(R.id.iv_look_topic).performClick();
        // Lets two seconds of posted main-looper work run, so anything the panel schedules after
        // opening is done before the receive tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        row.findViewById(R.id.bt_receive).performClick();
        AppHarness.find(tasks, "已接收");
        // The row is found again because the refresh may have rebound or replaced the earlier
        // view.
        View again = (View) AppHarness.find(tasks, "河道治理采访").getParent();
        again.findViewById(R.id.iv_look_topic).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_topic_detail_bg).getVisibility());
    }

    @Test
    public void reporterAcceptsSavesAndFinishesPlan() throws Exception {
        String token = h.signIn("13800000002").getToken();
        Activity plan = open();
        // Each plan action goes through the right button's popup, and the screen finishes once it
        // is done.
        plan.findViewById(R.id.right_btn).performClick();
        tapPopup("回执");
        AppHarness.await(plan::isFinishing);
        // The plan detail is read after each step: readed 1 after 回执, the typed content after
        // saving, and state 2 after 完成.
        assertEquals(1, plan(token).get("readed").getAsInt());

        // The screen finished after the previous step, so it is opened again for the next one.
        plan = open();
        ((EditText) plan.findViewById(R.id.et_desc)).setText("采访社区主任和居民");
        plan.findViewById(R.id.btn_save).performClick();
        AppHarness.await(plan::isFinishing);
        assertEquals("采访社区主任和居民", plan(token).get("content").getAsString());

        plan = open();
        plan.findViewById(R.id.right_btn).performClick();
        tapPopup("完成");
        AppHarness.await(plan::isFinishing);
        assertEquals(2, plan(token).get("state").getAsInt());
    }

    @Test
    public void editorCreatesTaskWithTopicAndTraffic() throws Exception {
        String token = h.signIn("13800000001").getToken();
        h.post("mtwgateway/rmcbPlanApi/topics/doCheck", "ids=6001&state=2&token=" + token);
        ReporterBean reporter = new ReporterBean();
        reporter.setId("10002");
        reporter.setUsername("李记者");
        Bundle bundle = new Bundle();
        // The executor list arrives as a Parcelable ArrayList inside a bundle, under the same key
        // at both levels.
        bundle.putParcelableArrayList("mContactBeanList", new ArrayList<>(List.of(reporter)));
        ARouter.getInstance().build("/work/AddTaskActivity").withBundle("mContactBeanList", bundle).navigation(h.app);
        Activity add = h.next();
        ((EditText) add.findViewById(R.id.et_title)).setText("河道治理采访");
        ((EditText) add.findViewById(R.id.et_desc)).setText("采访河长");
        add.findViewById(R.id.tv_task_time).performClick();
        // The time dialog is accepted with its default value, and idling the looper applies it.
        AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.ll_use_car).performClick();
        pick(add, "自驾");
        add.findViewById(R.id.tv_topic).performClick();
        pick(add, "城市更新系列报道");
        add.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.right_tv).performClick();
        AppHarness.await(add::isFinishing);
        String tasks = h.post("mtwgateway/rmcbPlanApi/center/task/interviewTaskList", "token=" + token);
        // The new task must carry the topic 6001 approved at the start, as well as its title and
        // plan text.
        assertTrue(tasks, tasks.contains("河道治理采访") && tasks.contains("采访河长") && tasks.contains("\"topicId\":\"6001\""));
    }

    @Test
    public void taskWithoutPlanIsNotSent() throws Exception {
        h.signIn("13800000001");
        ARouter.getInstance().build("/work/AddTaskActivity").navigation(h.app);
        Activity add = h.next();
        ((EditText) add.findViewById(R.id.et_title)).setText("河道治理采访");
        add.findViewById(R.id.right_tv).performClick();
        // Only a title is entered; with no plan added, the toast appears at once and the screen
        // stays open.
        assertEquals("请添加任务安排", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void existingTaskDetailShowsItsTopic() throws Exception {
        h.signIn("13800000001");
        TaskDetailBean old = new TaskDetailBean();
        old.setName("河道治理采访");
        old.setTopicTitle("城市更新系列报道");
        // oldBean carries an existing task, and the topic field must show its topicTitle.
        ARouter.getInstance().build("/work/AddTaskActivity").withParcelable("oldBean", old).navigation(h.app);
        Activity add = h.next();
        assertEquals("城市更新系列报道", ((TextView) add.findViewById(R.id.tv_topic)).getText().toString());
    }

    /** Taps the row showing text in the picker add opened, and hands the picker's result back to add. */
    private void pick(Activity add, String text) throws Exception {
        Activity picker = h.next();
        View row = AppHarness.find(picker, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // Waits for the picker to finish so its result intent is set before it is handed to add.
        AppHarness.await(picker::isFinishing);
        shadowOf(add).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Adds the interview task 河道治理采访 with today's plan 采访河长 for executor; returns the task's id. */
    private String addPlan(String token, String executor) throws Exception {
        // times is today's date at a fixed 12:00:00, so it is a plan for today whichever day the
        // test runs; the JSON is URL-encoded as the param field.
        String plan = "{\"plans\":[{\"content\":\"采访河长\",\"executorId\":\"" + executor + "\",\"times\":\"" + LocalDate.now() + " 12:00:00\"}]}";
        return JsonParser.parseString(h.post("mtwgateway/rmcbPlanApi/center/task/addInterviewTask",
                "name=河道治理采访&param=" + URLEncoder.encode(plan, "UTF-8") + "&token=" + token)).getAsJsonObject().get("id").getAsString();
    }

    private Activity open() throws Exception {
        // Plan 7101 is a fixed id expected on the server, and the screen is returned only once its
        // title 城市更新采访 shows.
        ARouter.getInstance().build("/work/interviewActivity").withString("id", "7101").navigation(h.app);
        Activity a = h.next();
        AppHarness.find(a, "城市更新采访");
        return a;
    }

    private JsonObject plan(String token) throws Exception {
        return JsonParser.parseString(h.post("mtwgateway/rmcbPlanApi/center/task/planDetail", "id=7101&token=" + token)).getAsJsonObject();
    }

    private void tapPopup(String text) throws Exception {
        // Finds the text in the most recently shown popup's content and taps it.
        AppHarness.find(shadowOf(h.app).getLatestPopupWindow().getContentView(), text).performClick();
    }
}
