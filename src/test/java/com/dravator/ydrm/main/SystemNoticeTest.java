package com.dravator.ydrm.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.main.activity.MainActivity;
import com.dravator.ydrm.testing.AppHarness;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.net.URLEncoder;

/** M-06: a task an editor assigns reaches the running main screen as a NIM notice (id 2); tapping the banner opens the task. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void assignedTaskShowsBannerThatOpensTask() throws Exception {
        String editor = h.signIn("13800000001").getToken();
        LoginBean me = h.signIn("13800000002");
        NIMClient.init(h.app, null, null);
        NIMClient.getService(AuthService.class).logout();
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.getUserId(), me.getImToken()));
        AppHarness.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        ShadowSettings.setCanDrawOverlays(true);
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        MainActivity main = (MainActivity) h.next();

        h.post("mtwgateway/rmcbPlanApi/center/task/addInterviewTask", "token=" + editor + "&name=夜间采访&param="
                + URLEncoder.encode("{\"plans\":[{\"executorId\":\"" + me.getUserId() + "\",\"content\":\"夜班\"}]}", "UTF-8"));
        AppHarness.await(() -> main.view != null);
        AppHarness.find(main.view, "你有新的采访任务：夜间采访");
        main.view.performClick();
        Activity task = h.next();
        assertEquals("com.dravator.ydrm.work.activity.InterviewActivity", task.getClass().getName());
    }
}
