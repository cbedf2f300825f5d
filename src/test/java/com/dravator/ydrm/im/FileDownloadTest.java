/*
 * Sends a file message as IM account 10001, then switches the IM client to the app user and opens
 * the one-to-one chat with 10001 to download and open the file. The send must reach success before
 * the switch, because imLogin logs the sender out. The check ends on the saved file under the IM
 * storage root, named by the display name given at send time.
 */
package com.dravator.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.im.activity.ChatDetailActivity;
import com.dravator.ydrm.im.activity.FileDownloadActivity;
import com.dravator.ydrm.testing.AppHarness;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** A file 张编辑 sent opens from the chat, downloads, is kept under its name and opens from there. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void receivedFileDownloadsAndOpens() throws Exception {
        LoginBean me = h.signIn("13800000002");
        NIMClient.init(h.app, null, null);
        // Logs out any earlier session so this login as the sender takes effect.
        NIMClient.getService(AuthService.class).logout();
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im10001")); // 张编辑's phone sends the file
        AppHarness.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        File plan = new File(h.app.getCacheDir(), "upload-plan.txt");
        Files.write(plan.toPath(), "采访提纲".getBytes("UTF-8"));
        // The display name differs from the upload file's name; the final assertion shows the
        // download is saved under the display name, not upload-plan.txt.
        IMMessage sent = MessageBuilder.createFileMessage("10002", SessionTypeEnum.P2P, plan, "采访提纲.txt");
        NIMClient.getService(MsgService.class).sendMessage(sent, false);
        AppHarness.await(() -> sent.getStatus() == MsgStatusEnum.success);

        ConversationsTest.imLogin(h, me);
        // Granted up front so no permission request interrupts the download path.
        shadowOf(h.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The main activity is started and taken off the queue so the next h.next call returns the
        // download screen.
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        h.next();
        Activity chat = Robolectric.buildActivity(ChatDetailActivity.class, new Intent(h.app, ChatDetailActivity.class)
                .putExtra("contact_id", "10001").putExtra("name", "张编辑")).setup().get();
        View bubble = AppHarness.find(chat, "采访提纲.txt");
        while (!bubble.hasOnClickListeners()) bubble = (View) bubble.getParent();
        bubble.performClick();
        Activity download = h.next();
        assertEquals(FileDownloadActivity.class, download.getClass());
        View open = download.findViewById(R.id.open_file);
        // The open button becomes visible once the download finishes, so this wait marks the
        // download's end.
        AppHarness.await(() -> open.getVisibility() == View.VISIBLE);
        open.performClick();
        Intent view = shadowOf(download).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Compares the saved bytes with what was written, under file/ in the storage root.
        assertEquals("采访提纲", new String(Files.readAllBytes(new File(NIMClient.getStorageRoot(), "file/采访提纲.txt").toPath()), "UTF-8"));
    }
}
