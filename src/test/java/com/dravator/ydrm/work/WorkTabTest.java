package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.MyInterview;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** W-01: the work tab's grid opens a reporter's own interview list (a reporter admin would get TaskActivity). */
@RunWith(RobolectricTestRunner.class)
public class WorkTabTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void reporterOpensHisInterviewsFromTheWorkGrid() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        Activity main = h.next();
        ((ViewPager) main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main)).setCurrentItem(3);
        View entry = AppHarness.find(main, "采访任务");
        while (!(entry.getParent() instanceof RecyclerView)) entry = (View) entry.getParent();
        entry.performClick();
        assertEquals(MyInterview.class, h.next().getClass());
    }
}
