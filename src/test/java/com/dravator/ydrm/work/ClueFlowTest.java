package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.LogicService;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.work.activity.ClueDetailActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.server.BackendStub;

/** W-03/W-04: the clue list shows the backend's seeded clue; tapping it opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ClueFlowTest {
    private static final String TITLE = "老旧小区改造进展";

    @Test
    public void clueListOpensDetail() throws Exception {
        BackendStub server = BackendStub.start(0);
        System.setProperty("ydrm.gateway", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Field ctx = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            ctx.setAccessible(true);
            ctx.set(null, app);
            LogicService service = Robolectric.buildService(LogicService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LogicService.class),
                    service.onBind(new Intent(app, LogicService.class)));
            // 李记者 signs in at the stand-in; the session is saved directly.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "mtwgateway/mtwApi/login/login").openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write("telephone=13800000002&password=e10adc3949ba59abbe56e057f20f883e".getBytes(StandardCharsets.UTF_8));
            }
            UserSession.getInstance().saveLoginBean(new Gson().fromJson(
                    new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), LoginBean.class));

            ARouter.getInstance().build("/work/ClueActivity").navigation(app);
            Activity list = next(app);
            View row = find(list.getWindow().getDecorView(), TITLE);
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            row.performClick();
            Activity detail = next(app);
            assertEquals(ClueDetailActivity.class, detail.getClass());
            assertEquals(TITLE, ((TextView) find(detail.getWindow().getDecorView(), TITLE)).getText().toString());
        } finally {
            server.stop();
            System.clearProperty("ydrm.gateway");
        }
    }

    private static Activity next(Application app) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            ShadowLooper.idleMainLooper();
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) Thread.sleep(50);
        }
        assertNotNull("no activity started", intent);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until a shown TextView under root reads text. */
    private static View find(View root, String text) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            View v = search(root, text);
            if (v != null) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("\"" + text + "\" not shown");
    }

    private static View search(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = search(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }
}
