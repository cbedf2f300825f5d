/*
 * Seeds UserSession with a sign-in stamped 1000 and calls TokenAwareClient.refreshToken with
 * request params whose timestamp is first equal to it, then one later. The equal stamp returns
 * null and leaves the stored user in place. The later stamp clears the user id and token, and
 * reloadLoginBean still returns the phone.
 */
package com.dravator.ydrm.dao.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TokenAwareClientTest {

    /** A request stamped after the sign-in's timestamp ends the session; an equal one keeps it. */
    @Test
    public void requestNewerThanSignInClearsSession() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        ARouter.init(app);
        LoginBean bean = new LoginBean();
        bean.setUserId("u1");
        bean.setToken("t1");
        bean.setPhone("13800000000");
        bean.setTimestamp(1000L);
        UserSession.getInstance().saveLoginBean(bean);

        TokenAwareClient client = new TokenAwareClient("mtwgateway/mtwApi/mtw/notice", null);
        HashMap<String, String> params = new HashMap<>();
        // The params carry the timestamp as a string, which is compared with the bean's long 1000.
        params.put("timestamp", "1000");
        assertNull(client.refreshToken(params));
        assertEquals("u1", UserSession.getInstance().reloadLoginBean().getUserId());

        params.put("timestamp", "1001");
        // The return value is ignored here; only the effect on the stored session is checked.
        client.refreshToken(params);
        LoginBean left = UserSession.getInstance().reloadLoginBean();
        assertNull(left.getUserId());
        assertNull(left.getToken());
        // Ending the session keeps the phone, so the signed-out bean still holds it.
        assertEquals("13800000000", left.getPhone());
    }
}
