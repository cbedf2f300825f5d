package com.dravator.ydrm.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.LogicService;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.main.NewsFlashBean;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.main.activity.NotifyListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.server.BackendStub;

/** M-07/M-08: the notice list loads 李记者's seeded notice; "read all" leaves the stand-in no unread ones. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void noticeListLoadsAndReadAllClearsUnread() throws Exception {
        BackendStub server = BackendStub.start(0);
        System.setProperty("ydrm.gateway", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppUtils.init(app);
            ARouter.init(app);
            LogicService service = Robolectric.buildService(LogicService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LogicService.class),
                    service.onBind(new Intent(app, LogicService.class)));
            LoginBean bean = new Gson().fromJson(post(server, "mtwApi/login/login",
                    "telephone=13800000002&password=e10adc3949ba59abbe56e057f20f883e"), LoginBean.class);
            UserSession.getInstance().saveLoginBean(bean);
            assertEquals(1, unread(server, bean));

            NotifyListActivity list = Robolectric.buildActivity(NotifyListActivity.class).setup().get();
            await(() -> list.commonAdapter.getItemCount() > 0);
            NewsFlashBean notice = (NewsFlashBean) list.commonAdapter.getDataList().get(0);
            assertEquals("你有新的采访任务：城市更新采访", notice.getContent());
            assertEquals(0, notice.getIsread());

            list.presenter.requestNewsFlashReadAll(new CommonParam());
            await(() -> notice.getIsread() == 1);
            assertEquals(0, unread(server, bean));
        } finally {
            server.stop();
            System.clearProperty("ydrm.gateway");
        }
    }

    private static long unread(BackendStub server, LoginBean bean) throws Exception {
        return JsonParser.parseString(post(server, "mtwApi/mtw/allUnread", "token=" + bean.getToken()))
                .getAsJsonObject().get("num").getAsLong();
    }

    private static String post(BackendStub server, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "mtwgateway/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(true, done.getAsBoolean());
    }
}
