/*
 * Opens the photo material form for one picked file through PhotoMaterialActivity.start, as the
 * work tab's picker does, and drives its save button rightTv. The tests check three things: the
 * title in the server's material list through mine(), a refusal toast with the form still open,
 * and the topic label after a faked topic-picker result. token is set by open(), so mine() must
 * follow it.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.PhotoMaterialActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A picked photo gets a title and is uploaded as the reporter's material; no title, no upload; the picked topic shows on the form. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMaterialTest {
    @Rule
    public AppHarness h = new AppHarness();
    private String token;

    /** Opens the photo form for one picked picture, as the work tab's picker does. */
    private PhotoMaterialActivity open() throws Exception {
        token = h.signIn("13800000002").getToken();
        File photo = new File(h.app.getCacheDir(), "street.jpg");
        // A small file in the cache gives the LocalMedia a real path to upload.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // start needs a launching activity, and a bare Activity set up by Robolectric serves;
        // h.next() returns the form that it started.
        PhotoMaterialActivity.start(Robolectric.setupActivity(Activity.class), picked);
        return (PhotoMaterialActivity) h.next();
    }

    private String mine() throws Exception {
        return h.post("mtwgateway/avmapi/api/avm/queryMyMediaListWithoutType", "token=" + token);
    }

    @Test
    public void titledPhotoIsUploaded() throws Exception {
        PhotoMaterialActivity form = open();
        // The title field may not exist right after start, so the test waits for it before typing.
        AppHarness.await(() -> form.findViewById(R.id.et_title) != null);
        ((EditText) form.findViewById(R.id.et_title)).setText("街景");
        form.rightTv.performClick();
        AppHarness.await(form::isFinishing);
        assertTrue(mine().contains("\"title\":\"街景\""));
    }

    @Test
    public void untitledPhotoIsRefused() throws Exception {
        PhotoMaterialActivity form = open();
        form.rightTv.performClick();
        // An untitled save shows the file-name hint, and the lines after it check that the form
        // stays open and nothing named after the file reached the server.
        assertEquals(form.getString(R.string.input_hint_file_name_new), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertFalse(mine().contains("street"));
    }

    @Test
    public void pickedTopicShowsOnForm() throws Exception {
        PhotoMaterialActivity form = open();
        form.findViewById(R.id.iv_choose_topic).performClick();
        TopicBean topic = new TopicBean();
        topic.setId("6001");
        topic.setTitle("城市更新系列报道");
        ArrayList<TopicBean> picked = new ArrayList<>(Collections.singletonList(topic));
        // The picker started by iv_choose_topic is answered with one TopicBean under select_topic,
        // the result the form reads.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("select_topic", picked));
        // The label is matched exactly, including its trailing space.
        AppHarness.find(form, "关联选题：城市更新系列报道 ");
    }
}
