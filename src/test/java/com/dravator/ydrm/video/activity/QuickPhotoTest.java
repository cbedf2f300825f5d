/*
 * Opens the photo set screen for one picked picture and checks what its title rules allow. A
 * titled photo sent as a manuscript must reach the user's media list. A public set needs a
 * department once a channel has been picked. A photo with no title must be refused. open() signs
 * in, stores the token that mine() uses later, writes the picture and routes to the screen with
 * it. mine() therefore only works after open().
 */
package com.dravator.ydrm.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.fragment.PhotoManuscriptDialog;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.video.R;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Photos picked from "+" get titles and go up as the reporter's material; an untitled photo stops the form. */
@RunWith(RobolectricTestRunner.class)
public class QuickPhotoTest {
    @Rule
    public AppHarness h = new AppHarness();
    private String token;

    /** Opens the photo set for one picked picture, as MainActivity does after the picker. */
    private QuickPhotoMaterialActivity open() throws Exception {
        token = h.signIn("13800000002").getToken();
        File photo = new File(h.app.getCacheDir(), "harbour.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_selected", picked);
        ARouter.getInstance().build("/video/PhotoMaterialActivity").withInt("manus_from", 666).withBundle("bundle", bundle).navigation();
        QuickPhotoMaterialActivity a = (QuickPhotoMaterialActivity) h.next();
        // Waits until the title field exists, because the screen's views are not ready right after
        // it starts.
        AppHarness.await(() -> a.findViewById(R.id.et_title) != null);
        return a;
    }

    private String mine() throws Exception {
        return h.post("mtwgateway/avmapi/api/avm/queryMyMediaListWithoutType", "token=" + token);
    }

    @Test
    public void titledPhotoGoesUpAsMaterial() throws Exception {
        QuickPhotoMaterialActivity a = open();
        ((EditText) a.findViewById(R.id.et_title)).setText("港口夜景");
        a.rightTv.performClick();
        ShadowLooper.idleMainLooper();
        // Both the save tap and the dialog are run through before the dialog is looked up by its
        // tag "select".
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("select");
        // The dialog's views live in its own window, so they are found through that window's decor
        // view.
        View root = dialog.getDialog().getWindow().getDecorView();
        root.findViewById(R.id.type_mauns).performClick();
        root.findViewById(R.id.btn_submit).performClick();
        AppHarness.await(a::isFinishing);
        assertTrue(mine().contains("\"title\":\"港口夜景\""));
    }

    @Test
    public void publicPhotoSetNeedsADepartmentAfterAChannelWasPicked() throws Exception {
        QuickPhotoMaterialActivity a = open();
        ((EditText) a.findViewById(R.id.et_title)).setText("港口夜景");
        a.rightTv.performClick();
        ShadowLooper.idleMainLooper();
        PhotoManuscriptDialog dialog = (PhotoManuscriptDialog) a.getSupportFragmentManager().findFragmentByTag("select");
        View root = dialog.getDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_title)).setText("港口图集");
        root.findViewById(R.id.type_quicks).performClick();
        // The channel is handed straight to the dialog's callback as id "11" and name "要闻".
        dialog.onSelectedChannel(null, Pair.create("11", "要闻")); // what the channel list hands back
        root.findViewById(R.id.type_public).performClick();
        // The cover is set directly, so the department check is the one that fails.
        dialog.coverPath = new File(h.app.getCacheDir(), "harbour.jpg").getPath();
        root.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the dialog open.
        assertTrue(dialog.isVisible());
    }

    @Test
    public void untitledPhotoStopsTheForm() throws Exception {
        QuickPhotoMaterialActivity a = open();
        a.rightTv.performClick();
        assertEquals(a.getString(R.string.input_hint_file_name_new), ShadowToast.getTextOfLatestToast());
        // The picker dialog is never added, and nothing reaches the media list.
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("select"));
        assertFalse(mine().contains("harbour"));
    }
}
