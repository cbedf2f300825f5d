/*
 * Tests the avatar change end to end. It signs in through the harness, opens account settings with
 * a UserInfo extra, taps the head image and picks the album entry in the dialog that pops up. It
 * then hands back a PictureSelector result that points at a small file in the cache directory.
 * After the success toast it asks the backend for the profile and checks that the stored headimg
 * refers to that file. Each click is followed by idling the main looper, because the dialog and
 * the picker start are posted work.
 */
package com.dravator.ydrm.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.user.UserInfoBean;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.user.activities.AccountSettingActivity;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Account settings -> avatar -> album pick (PictureSelector result, cropped) -> uploaded as the new head image. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        // The token from this sign-in is reused below to read the profile straight from the
        // backend.
        LoginBean bean = h.signIn("13800000002");
        shadowOf(h.app).grantPermissions(Manifest.permission.CAMERA);
        UserInfoBean.UserInfo info = new UserInfoBean.UserInfo();
        info.setUsername("李记者");
        info.setTelephone("13800000002");
        // The screen gets its profile from the "userInfo" extra; setup() drives it through create,
        // start and resume so its views exist.
        Activity settings = Robolectric.buildActivity(AccountSettingActivity.class, new Intent().putExtra("userInfo", info)).setup().get();
        settings.findViewById(R.id.iv_text_head).performClick();
        // Lets the click's posted work run so the chooser dialog exists before getLatestDialog
        // reads it.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowLooper.idleMainLooper();
        // The picker's request intent is kept so the result below is matched to that same request.
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;

        File crop = new File(h.app.getCacheDir(), "crop.png");
        // Only a few bytes with a PNG-like head are written. The test checks the stored path, not
        // the image content.
        Files.write(crop.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(crop.getPath());
        // Path and cut path point at the same file, so the upload uses it whether it reads the
        // original or the cropped path.
        media.setCutPath(crop.getPath());
        media.setMimeType("image/png");
        // receiveResult calls the activity's onActivityResult with RESULT_OK and the media list
        // packed the way PictureSelector packs its own results.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload finishes off the main thread, so the test polls until the success toast has
        // been shown.
        AppHarness.await(() -> ShadowToast.showedToast("修改成功"));

        // userId 10002 is the id the backend returns for 13800000002, as BindPhoneTest also
        // asserts.
        String headimg = JsonParser.parseString(h.post("mtwgateway/rmcbConfigApi/center/mail/getPersonalInformation",
                "token=" + bean.getToken() + "&userId=10002")).getAsJsonObject().getAsJsonObject("userInfo").get("headimg").getAsString();
        // Checked by substring because the backend may prefix the stored name with a path or host.
        assertTrue(headimg, headimg.contains("crop.png"));
    }
}
