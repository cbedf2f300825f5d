package com.dravator.ydrm.work.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.http.logic.LogicService;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.ManuscriptDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptDetailWrapper;
import com.google.gson.Gson;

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
import java.util.ArrayList;
import java.util.List;

import stub.server.BackendStub;

/** W-25: the detail's presenter loads manuscript 8001 from the stand-in; its author may recall (撤回) it while submitted. */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptDetailTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void detailLoadsForItsAuthor() throws Exception {
        BackendStub server = BackendStub.start(0);
        System.setProperty("ydrm.gateway", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppUtils.init(app);
            ARouter.init(app);
            LogicService service = Robolectric.buildService(LogicService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LogicService.class),
                    service.onBind(new Intent(app, LogicService.class)));
            // The author (李记者) signs in at the stand-in.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "mtwgateway/mtwApi/login/login").openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write("telephone=13800000002&password=e10adc3949ba59abbe56e057f20f883e".getBytes(StandardCharsets.UTF_8));
            }
            UserSession.getInstance().saveLoginBean(new Gson().fromJson(
                    new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), LoginBean.class));

            ManuscriptDetailPresenter presenter = new ManuscriptDetailPresenter(app, new ManuscriptDetailWrapper.View() {
                public void handleManuscriptDetailResult(ManuscriptResponse r) { seen.add(r); }
                public void handleManusCheck(BaseResponse r) { seen.add(r); }
                public void handleCheckerList(ReporterListBean r) { seen.add(r); }
                public void handleCancleCheck(BaseResponse r) { seen.add(r); }
                public void setPresenter(ManuscriptDetailWrapper.Presenter p) { }
                public <T extends BaseLogic> void handleError(Class<T> clz, int eCode, String eMsg) { seen.add(eMsg); }
            });
            ManscriptDetailParams params = new ManscriptDetailParams();
            params.setId("8001");
            presenter.requestManuscriptDetailResult(params);
            ManuscriptResponse detail = (ManuscriptResponse) next();
            assertEquals("老旧小区焕新颜", detail.getManus().getTitle());
            assertEquals(1, detail.getManus().getState());
            assertEquals(true, detail.isRecall());
        } finally {
            server.stop();
            System.clearProperty("ydrm.gateway");
        }
    }

    private Object next() throws InterruptedException {
        for (int i = 0; i < 200 && seen.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return seen.remove(0);
    }
}
