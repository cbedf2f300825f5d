package com.dravator.ydrm.dao.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.http.logic.LogicService;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.main.MainMessageResponse;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.presenter.main.MainNotifyMessagePresenter;
import com.dravator.ydrm.dao.wrapper.main.NotifyMessageFragmentWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stub.server.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {

    /** D-03: presenter -> LogicService -> logic -> api2 -> gateway; the gateway's 403 ends the session, the view gets nothing. */
    @Test
    public void rejectedTokenClearsSessionBeforeTheView() throws Exception {
        BackendStub server = BackendStub.start(0);
        System.setProperty("ydrm.gateway", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppUtils.init(app);
            ARouter.init(app);
            LogicService service = Robolectric.buildService(LogicService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LogicService.class),
                    service.onBind(new Intent(app, LogicService.class)));
            LoginBean bean = new LoginBean();
            bean.setUserId("10001");
            bean.setToken("not-issued");
            bean.setPhone("13800000001");
            bean.setTimestamp(System.currentTimeMillis() + 86400000L);
            UserSession.getInstance().saveLoginBean(bean);

            List<Object> seen = new ArrayList<>();
            MainNotifyMessagePresenter presenter = new MainNotifyMessagePresenter(app, new NotifyMessageFragmentWrapper.View() {
                public void handleMessageListResult(MainMessageResponse result) { seen.add(result); }
                public void handleNewsFlashResult(NewsFlashResponse r) { seen.add(r); }
                public void setPresenter(NotifyMessageFragmentWrapper.Presenter p) { }
                public <T extends BaseLogic> void handleError(Class<T> clz, int eCode, String eMsg) { seen.add(eCode); }
            });
            presenter.getMessageList(new CommonParam());
            for (int i = 0; i < 200 && UserSession.getInstance().reloadLoginBean().getToken() != null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            LoginBean left = UserSession.getInstance().reloadLoginBean();
            assertNull(left.getToken());
            assertNull(left.getUserId());
            assertEquals("13800000001", left.getPhone());
            assertTrue(seen.isEmpty());
        } finally {
            server.stop();
            System.clearProperty("ydrm.gateway");
        }
    }
}
