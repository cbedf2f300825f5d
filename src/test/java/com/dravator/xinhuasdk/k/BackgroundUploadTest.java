/*
 * Robolectric tests of the background upload queue. launcher() builds a DefaultTaskService, routes
 * bindService to its binder and configures a TaskLauncher with the gateway address, the STS path,
 * a token decoder and a token header; upload() queues one temp file through it. The tests wait for
 * the success or failure broadcast and ask the harness server whether the object exists at
 * files/ydrm-media/app/<name>. The third test gates the decoder to hold the first upload while it
 * pauses and resumes the second, recording each state change through a DefaultTaskReceiver.
 */
package com.dravator.xinhuasdk.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.dravator.xinhuasdk.ossUpload.broadcast.DefaultTaskReceiver;
import com.dravator.xinhuasdk.ossUpload.oss.AuthRequest;
import com.dravator.xinhuasdk.ossUpload.oss.TokenDecoder;
import com.dravator.xinhuasdk.ossUpload.oss.TokenInfoImpl;
import com.dravator.xinhuasdk.ossUpload.service.DefaultTaskService;
import com.dravator.ydrm.common.util.AppConfig;
import com.dravator.ydrm.testing.AppHarness;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

/** A queued background upload takes STS credentials from the gateway, puts the file to OSS there and broadcasts success. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundUploadTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void queuedFileReachesOssAndSuccessIsBroadcast() throws Exception {
        File file = upload(h.signIn("13800000002").getToken());
        awaitBroadcast("com.dravator.upload.successTaskAll");
        // The stored path joins the bucket ydrm-media from setProgressCallback with the key
        // app/<name> from setFailureCallback; the content must be the clip's text.
        assertEquals("素材", new String(new URL(h.server.url() + "files/ydrm-media/app/" + file.getName()).openStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Without a session the gateway refuses STS credentials: the task fails and nothing is stored. */
    @Test
    public void refusedStsTokenFailsTheTask() throws Exception {
        // An empty token header gives the request no session.
        File file = upload("");
        awaitBroadcast("com.dravator.upload.failureTaskEach");
        // Even after the failure broadcast, no per-task success may have been sent.
        assertTrue(shadowOf(h.app).getBroadcastIntents().stream().noneMatch(i -> "com.dravator.upload.successTaskEach".equals(i.getAction())));
        // 404 means nothing was written under the object's path.
        assertEquals(404, stored(file));
    }

    /** A waiting upload paused in the queue is passed over (state 4, nothing stored) and is sent once resumed. */
    @Test
    public void pausedTaskIsSkippedUntilResumed() throws Exception {
        List<String> seen = new ArrayList<>();
        new DefaultTaskReceiver() {
            @Override
            public void onStateChanged(String id, int oldState, int state) {
                // Records every state change, across all tasks, as id:old>new.
                seen.add(id + ":" + oldState + ">" + state);
            }
        }.register(h.app);
        String token = h.signIn("13800000002").getToken();
        CompletableFuture<Void> gate = new CompletableFuture<>(); // holds the first upload at its STS token
        File first = clip(), second = clip();
        // The decoder blocks until the gate is completed, so the first upload stalls at its
        // credentials while the second is still queued.
        TaskLauncher launcher = launcher(token, data -> {
            gate.join();
            return new Gson().fromJson(data, TokenInfoImpl.class);
        });
        launcher.start(Arrays.asList(first.getPath(), second.getPath()));
        // Index 1 is the second file's task, and its file key serves as the id in state events.
        String id = launcher.taskBinder.getTasks().get(1).getFileKey();
        assertTrue(launcher.taskBinder.resumeTask(id)); // toggles: the waiting task is paused
        gate.complete(null);
        // The service stops once the queue has no sendable task left, with the second task still
        // paused.
        AppHarness.await(() -> !launcher.taskBinder.isServiceRunning());
        assertEquals(200, stored(first));
        assertEquals(404, stored(second));
        // Called again, resumeTask moves the task back to waiting and restarts the idle queue.
        assertTrue(launcher.taskBinder.resumeTask(id)); // paused -> waiting, and the idle queue starts again
        AppHarness.await(() -> seen.contains(id + ":1>2"));
        assertEquals(200, stored(second));
        // Strips the id and colon prefix, so id:0>4 becomes 0>4, leaving this task's transitions:
        // paused, back to waiting, then 1 and 2 as it is sent.
        assertEquals(Arrays.asList("0>4", "4>0", "0>1", "1>2"), seen.stream().filter(s -> s.startsWith(id))
                .map(s -> s.substring(id.length() + 1)).collect(Collectors.toList()));
    }

    private File upload(String token) throws Exception {
        File file = clip();
        // The decoder just parses the gateway's JSON into TokenInfoImpl.
        launcher(token, data -> new Gson().fromJson(data, TokenInfoImpl.class)).start(Collections.singletonList(file.getPath()));
        return file;
    }

    private static File clip() throws Exception {
        // Each temp file gets a unique name, which becomes the object key.
        File file = File.createTempFile("clip", ".txt");
        // The content 素材 is what the first test reads back.
        Files.write(file.toPath(), "素材".getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private int stored(File file) throws Exception {
        // Returns the HTTP status: 200 when the object exists, 404 when it does not.
        return ((HttpURLConnection) new URL(h.server.url() + "files/ydrm-media/app/" + file.getName()).openConnection()).getResponseCode();
    }

    private TaskLauncher launcher(String token, TokenDecoder decoder) {
        // The service is created directly, and binding to its component returns its onBind binder,
        // so the launcher talks to this instance.
        DefaultTaskService service = Robolectric.buildService(DefaultTaskService.class).create().get();
        shadowOf(h.app).setComponentNameAndServiceForBindService(new ComponentName(h.app, DefaultTaskService.class),
                service.onBind(new Intent(h.app, DefaultTaskService.class)));
        HashMap<String, String> headers = new HashMap<>();
        // This token header goes out with the STS request. The builder below takes the gateway URL
        // without its trailing slash as endpoint, the STS address through setBucketName and the
        // decoder through setProgressListener.
        headers.put("token", token);
        // no screen of the app starts these uploads: the caller names endpoint and STS server, here from the gateway setting
        return TaskLauncher.builder(Robolectric.buildActivity(Activity.class).setup().get())
                .setEndpoint(AppConfig.getGatewayUrl().replaceFirst("/$", ""))
                .setBucketName(AppConfig.resolve("mtwgateway/mtwApi/oss/sts"))
                .setProgressListener(decoder)
                .setResultListener(new AuthRequest() {
                    // The STS request is a GET carrying only the token header, with no query or
                    // body.
                    public String method() { return "GET"; }
                    public HashMap<String, String> getQueryParams() { return null; }
                    public HashMap<String, String> getHeaders() { return headers; }
                    public Object body() { return null; }
                })
                .setProgressCallback(path -> "ydrm-media")
                .setFailureCallback(path -> "app/" + new File(path).getName())
                .setTaskIds(new ArrayList<>(Collections.singletonList("t1")))
                .build();
    }

    private void awaitBroadcast(String action) throws InterruptedException {
        // Matches any broadcast sent so far with the given action, so one sent before the wait
        // starts still counts.
        AppHarness.await(() -> shadowOf(h.app).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction())));
    }
}
