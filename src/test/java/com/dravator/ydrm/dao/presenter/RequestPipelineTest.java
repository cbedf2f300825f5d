package com.dravator.ydrm.dao.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.http.logic.LogicService;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.main.MainMessageResponse;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.presenter.main.MainNotifyMessagePresenter;
import com.dravator.ydrm.dao.wrapper.main.NotifyMessageFragmentWrapper;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** Presenter -> LogicService -> logic -> api2 -> gateway; the gateway's 403 ends the session, the view gets nothing. */
    @Test
    public void rejectedTokenClearsSessionBeforeTheView() throws Exception {
        LoginBean bean = new LoginBean();
        bean.setUserId("10001");
        bean.setToken("not-issued");
        bean.setPhone("13800000001");
        bean.setTimestamp(System.currentTimeMillis() + 86400000L);
        UserSession.getInstance().saveLoginBean(bean);

        List<Object> seen = new ArrayList<>();
        MainNotifyMessagePresenter presenter = new MainNotifyMessagePresenter(h.app, recordingView(seen));
        presenter.getMessageList(new CommonParam());
        AppHarness.await(() -> UserSession.getInstance().reloadLoginBean().getToken() == null);
        LoginBean left = UserSession.getInstance().reloadLoginBean();
        assertNull(left.getToken());
        assertNull(left.getUserId());
        assertEquals("13800000001", left.getPhone());
        assertTrue(seen.isEmpty());
    }

    /** A presenter stopped while its request runs cancels that request: no reply reaches it after it starts again. */
    @Test
    public void stoppedPresenterCancelsItsRunningRequest() throws Exception {
        h.signIn("13800000001");
        List<Object> seen = new ArrayList<>();
        List<Bundle> replies = new ArrayList<>();
        MainNotifyMessagePresenter presenter = new MainNotifyMessagePresenter(h.app, recordingView(seen)) {
            @Override
            protected void handleReply(Bundle replyData) {
                replies.add(replyData);
                super.handleReply(replyData);
            }
        };
        presenter.getMessageList(new CommonParam());
        idleLogicService(); // the request runs before the cancel is sent
        presenter.stop();
        idleLogicService(); // and the cancel is handled before the main looper takes any reply
        presenter.start();
        presenter.getMessageList(new CommonParam());
        AppHarness.await(() -> seen.size() == 1);
        Thread.sleep(1000); // time for the cancelled request to answer, had it gone on
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, replies.size());
        assertTrue(seen.get(0) instanceof MainMessageResponse);
    }

    /** Runs the service's own thread until it has handled what was sent to it. */
    private static void idleLogicService() {
        for (Looper l : ShadowLooper.getAllLoopers()) {
            if (LogicService.class.getName().equals(l.getThread().getName())) shadowOf(l).idle();
        }
    }

    /** A view that records each result and error code that reaches it. */
    private static NotifyMessageFragmentWrapper.View recordingView(List<Object> seen) {
        return new NotifyMessageFragmentWrapper.View() {
            public void handleMessageListResult(MainMessageResponse result) { seen.add(result); }
            public void handleNewsFlashResult(NewsFlashResponse r) { seen.add(r); }
            public void setPresenter(NotifyMessageFragmentWrapper.Presenter p) { }
            public <T extends BaseLogic> void handleError(Class<T> clz, int eCode, String eMsg) { seen.add(eCode); }
        };
    }
}
