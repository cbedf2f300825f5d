/*
 * Works from a task team chat opened by its route. One test shares a manuscript to the task and
 * finds it on the team resources screen; the other picks a photo through the material entry and
 * checks that it lands in the task's attachment list. taskChat must run first, since it sets me
 * and taskId, which the back-end calls below use.
 */
package com.dravator.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.im.activity.FileSubmitActivity;
import com.dravator.ydrm.im.activity.TeamResourceActivity;
import com.dravator.ydrm.testing.AppHarness;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Team resources (shared manuscript shown from the task chat), task materials sent from the chat. */
@RunWith(RobolectricTestRunner.class)
public class TeamResourceTest {
    @Rule
    public AppHarness h = new AppHarness();
    private LoginBean me;
    private String taskId;

    /** 李记者's task chat (with 张编辑), opened by its route. */
    private Activity taskChat(String name) throws Exception {
        me = h.signIn("13800000002");
        // Keeps the last id field of the save reply, e.g. "id":"55" gives 55; with no match taskId
        // is the whole reply.
        taskId = h.post("mtwgateway/rmcbGroupApi/center/task/saveTask", "token=" + me.getToken() + "&name=" + name + "&executors=10001")
                .replaceAll("(?s).*\"id\":\"(\\d+)\".*", "$1");
        return ConversationsTest.teamChat(h, me, name);
    }

    @Test
    public void sharedManuscriptShowsInTeamResources() throws Exception {
        Activity chat = taskChat("资源组");
        // Shares manuscript 8001 with this task, source 1, before the resources screen is opened.
        h.post("mtwgateway/rmcbEditorApi/manuscript/addShare", "token=" + me.getToken() + "&taskIds=" + taskId + "&id=8001&source=1");
        // The entry is found by its shown text, taken from the app's string resource.
        AppHarness.find(chat, chat.getString(R.string.im_team_resource)).performClick();
        Activity res = h.next();
        assertEquals(TeamResourceActivity.class, res.getClass());
        AppHarness.find(res, "  老旧小区焕新颜"); // the row indents its title
    }

    @Test
    public void pickedPhotoIsUploadedAsTaskMaterial() throws Exception {
        Activity chat = taskChat("素材组");
        // Storage permissions are granted so the material path can go on to the picker.
        shadowOf(h.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(com.netease.nim.uikit.R.id.buttonMoreFunction).performClick();
        AppHarness.find(chat, "素材").performClick();
        // The popup's photo option opens the image picker for a result.
        ConversationsTest.shown(R.id.item_popupwindows_photo).performClick();
        AppHarness.await(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        File photo = new File(h.app.getCacheDir(), "scene.jpg");
        // Any bytes will do; only the file name is checked later.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Answers the picker through the picker library's own result helper, with one media item
        // pointing at the file.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        Activity submit = h.next();
        assertEquals(FileSubmitActivity.class, submit.getClass());
        submit.findViewById(R.id.right_tv).performClick();
        AppHarness.await(() -> {
            try {
                // Passes once the task's attachment list names the uploaded file.
                return h.post("mtwgateway/rmcbGroupApi/center/resource/attachList", "token=" + me.getToken() + "&taskId=" + taskId).contains("scene.jpg");
            } catch (Exception e) {
                return false;
            }
        });
        AppHarness.await(submit::isFinishing); // closes once the back end answers
    }
}
