/*
 * Opens the main screen's work tab and taps its interview-task grid entry. The screen that opens
 * depends on the signed-in user: one user lands on MyInterview, another on TaskActivity. For the
 * second user a task is created on the server first, the same text is tapped inside TaskActivity,
 * and the row's detail button must open TaskDetailActivity. interviewsFromTheWorkGrid() is shared
 * so both tests reach the entry the same way.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.MyInterview;
import com.dravator.ydrm.work.activity.TaskActivity;
import com.dravator.ydrm.work.activity.TaskDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The work tab's grid opens a reporter's own interview list, and a reporter admin's task tabs. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void reporterOpensHisInterviewsFromTheWorkGrid() throws Exception {
        h.signIn("13800000002");
        assertEquals(MyInterview.class, interviewsFromTheWorkGrid().getClass());
    }

    @Test
    public void reporterAdminOpensTaskDetailFromTheWorkGrid() throws Exception {
        String token = h.signIn("13800000004").getToken();
        // The task is created before any screen opens, so the list already has it on its first
        // load.
        h.post("mtwgateway/rmcbPlanApi/center/task/addInterviewTask", "name=河道治理采访&token=" + token);
        Activity tasks = interviewsFromTheWorkGrid();
        assertEquals(TaskActivity.class, tasks.getClass());
        // Inside TaskActivity the same label text is found and clicked before the task row is
        // looked up.
        AppHarness.find(tasks, "采访任务").performClick();
        View row = AppHarness.find(tasks, "河道治理采访");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.iv_show_manus).performClick();
        assertEquals(TaskDetailActivity.class, h.next().getClass());
    }

    private Activity interviewsFromTheWorkGrid() throws Exception {
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        Activity main = h.next();
        ((ViewPager) main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main)).setCurrentItem(3);
        View entry = AppHarness.find(main, "采访任务");
        while (!(entry.getParent() instanceof RecyclerView)) entry = (View) entry.getParent();
        // The click goes to the row that is the RecyclerView's direct child, not to the text view
        // found inside it.
        entry.performClick();
        return h.next();
    }
}
