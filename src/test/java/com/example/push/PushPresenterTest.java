/*
 * Runs the push presenter against a local JDK HttpServer that records each request body, answers
 * liveStart with a 200 JSON carrying objid o1, and answers every other live call with a 500. The
 * presenter gets a real model over Retrofit with Gson and RxJava2 adapters, and a proxy view that
 * logs each callback name with its arguments. The test starts a push, waits for handlePushSuccess
 * with o1, checks the liveStart body, then ends the push and waits for handleEndPush despite the
 * failing liveStop.
 */
package com.example.push;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dravator.xinhuasdk.integration.RepositoryManager;
import com.dravator.xinhuasdk.utils.HToast;
import com.example.push.app.PushConfigure;
import com.example.push.mvp.contract.PushContract;
import com.example.push.mvp.model.data.PushModel;
import com.example.push.mvp.model.entity.param.StartPushParam;
import com.example.push.mvp.presenter.PushPresenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushPresenterTest {

    /** A push is registered at liveStart with the site id; ending it leaves the push screen even when liveStop fails. */
    @Test
    public void startRegistersPushAndFailedStopStillEnds() throws Exception {
        HToast.init(RuntimeEnvironment.getApplication());
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Port 0 lets the OS pick a free port, read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/sceneapi/api/scene/live/", ex -> {
            bodies.add(ex.getRequestURI().getPath() + "?" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean start = ex.getRequestURI().getPath().endsWith("liveStart");
            // Any path not ending in liveStart, liveStop included, gets a plain-text body with
            // status 500, driving endPush's failure branch.
            byte[] out = (start ? "{\"status\":200,\"objid\":\"o1\"}" : "down").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(start ? 200 : 500, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Set before the param is built so getSiteId() returns site9, the value the body assertion
        // looks for.
        PushConfigure.init(host + "api/", "site9", false);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(host).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        List<String> seen = new CopyOnWriteArrayList<>();
        // Each view call is logged as its name plus Arrays.toString of its arguments, so
        // handlePushSuccess("o1") becomes handlePushSuccess[o1]; the ternary only forces the add
        // and always returns null, which suits void methods.
        PushContract.View view = (PushContract.View) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PushContract.View.class},
                (proxy, method, args) -> seen.add(method.getName() + (args == null ? "" : Arrays.toString(args))) ? null : null);
        PushPresenter presenter = new PushPresenter(new PushModel(new RepositoryManager(retrofit)), view, null, null, null);
        StartPushParam param = new StartPushParam();
        param.setPushUrl("rtmp://127.0.0.1/live/a");
        param.setLiveType(1);
        param.setSiteId(PushConfigure.getSiteId());
        presenter.startPush(param);
        assertTrue(await(seen, "handlePushSuccess[o1]"));
        assertTrue(bodies.get(0).contains("liveStart?") && bodies.get(0).contains("siteId=site9"));
        presenter.endPush("o1", 1);
        assertTrue(await(seen, "handleEndPush"));
        server.stop(0);
    }

    /**
     * Polls up to 500 times, 20 ms apart (about 10 s), idling the main looper each round so
     * results posted to the main thread are delivered, then reports whether the call was seen.
     */
    private static boolean await(List<String> seen, String call) throws InterruptedException {
        for (int i = 0; i < 500 && !seen.contains(call); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen.contains(call);
    }
}
