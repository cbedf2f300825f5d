/*
 * Sends a real notice-list request through MainNotifyMessagePresenter with a token the gateway
 * never issued, and checks the session instead of the screen. The view records every callback into
 * seen. The test waits until UserSession's token is cleared, then requires the id and token to be
 * gone, the phone to be kept, and no result or error to have reached the view.
 */
package com.dravator.ydrm.dao.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravator.ydrm.common.http.logic.BaseLogic;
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

import java.util.ArrayList;
import java.util.List;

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
        // The sign-in is stamped 86400000 ms (one day) ahead of now, so a request stamped now is
        // not newer than it, and the session ends through the gateway's answer rather than the
        // timestamp comparison.
        bean.setTimestamp(System.currentTimeMillis() + 86400000L);
        UserSession.getInstance().saveLoginBean(bean);

        List<Object> seen = new ArrayList<>();
        MainNotifyMessagePresenter presenter = new MainNotifyMessagePresenter(h.app, new NotifyMessageFragmentWrapper.View() {
            public void handleMessageListResult(MainMessageResponse result) { seen.add(result); }
            public void handleNewsFlashResult(NewsFlashResponse r) { seen.add(r); }
            public void setPresenter(NotifyMessageFragmentWrapper.Presenter p) { }
            // Only the error code is recorded; any entry at all fails the final check.
            public <T extends BaseLogic> void handleError(Class<T> clz, int eCode, String eMsg) { seen.add(eCode); }
        });
        // The call returns at once and the request completes on other threads, which is why the
        // wait below polls.
        presenter.getMessageList(new CommonParam());
        AppHarness.await(() -> UserSession.getInstance().reloadLoginBean().getToken() == null);
        LoginBean left = UserSession.getInstance().reloadLoginBean();
        assertNull(left.getToken());
        assertNull(left.getUserId());
        assertEquals("13800000001", left.getPhone());
        // The rejection reached neither a result callback nor handleError.
        assertTrue(seen.isEmpty());
    }
}
