/*
 * Exercises the content review screens for editor and author accounts. It covers the content
 * detail's more menu, returning a picture set with an opinion, format conversion in picture
 * preview, and sending content to reviewers. detail, and the tests that sign in directly, store
 * the account's token in token. state uses that token to read a content's record from the backend,
 * so a test must sign in before calling state. Outcomes are checked in the record's JSON text,
 * such as its state number or reviewerIds.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.ManusDetailActivity;
import com.dravator.ydrm.work.activity.PicturesDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;


/** CMS content detail and picture detail with their review actions, and sending to a reviewer. */
@RunWith(RobolectricTestRunner.class)
public class CmsReviewTest {
    @Rule
    public AppHarness h = new AppHarness();
    /**
     * Set by every sign-in whose test later calls state.
     */
    private String token;

    /**
     * Signs in the editor account and opens the detail of content id as contentType 1; it sets
     * token as a side effect.
     */
    private Activity detail(String id) throws Exception {
        token = h.signIn("13800000001").getToken();
        ARouter.getInstance().build("/work/ManusDetailActivity").withString("manuscript", id).withInt("contentType", 1).navigation(h.app);
        return h.next();
    }

    private String state(String id) throws Exception {
        return h.post("mtwgateway/contentapi/mtw/content/getContentDetail", "token=" + token + "&id=" + id);
    }

    /** The popup the app showed last. */
    private View popup() {
        return shadowOf(h.app).getLatestPopupWindow().getContentView();
    }

    /**
     * Walks up from a text view to its first clickable ancestor, because popup entries take clicks
     * on their container rather than on the text.
     */
    private static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static void tapRow(Activity a, String text) throws Exception {
        View row = AppHarness.find(a, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void editorApprovesSubmittedContent() throws Exception {
        ManusDetailActivity a = (ManusDetailActivity) detail("9001");
        // moreOptions is filled only after the detail loads, so the menu is opened once the list
        // holds 审核.
        AppHarness.await(() -> a.moreOptions.contains("审核"));
        a.findViewById(R.id.right_btn).performClick();
        tap(AppHarness.find(popup(), "审核"));
        // The second popup confirms the action; the activity finishes once the call succeeds.
        tap(AppHarness.find(popup(), "确定"));
        AppHarness.await(a::isFinishing);
        // Approval moves the record to state 3.
        assertTrue(state("9001").contains("\"state\":3"));
    }

    @Test
    public void authorWithoutPublishRightGetsNoReviewActions() throws Exception {
        token = h.signIn("13800000002").getToken();
        ARouter.getInstance().build("/work/ManusDetailActivity").withString("manuscript", "9001").withInt("contentType", 1).navigation(h.app);
        ManusDetailActivity a = (ManusDetailActivity) h.next();
        AppHarness.await(() -> a.moreOptions.contains("流转"));
        // Without the publish right the menu holds only these two entries, in this order.
        assertEquals("[流转, 字体大小]", a.moreOptions.toString());
    }

    @Test
    public void editorReturnsPictureSetWithOpinion() throws Exception {
        token = h.signIn("13800000001").getToken();
        Bundle b = new Bundle();
        // TYPE 1 with MANUS_ID makes the screen load a picture set from the backend by id; both
        // values travel inside the item_data bundle.
        b.putInt("TYPE", 1);
        b.putString("MANUS_ID", "9003");
        ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", b).navigation(h.app);
        PicturesDetailsActivity a = (PicturesDetailsActivity) h.next();
        // Caption shown for the first of one picture; finding it means the set has loaded.
        AppHarness.find(a, "1/1   新貌");
        a.findViewById(R.id.right_photo_btn).performClick();
        tap(AppHarness.find(popup(), "退回"));
        ((EditText) popup().findViewById(R.id.ed_content)).setText("图片需更换");
        popup().findViewById(R.id.tv_right).performClick();
        AppHarness.await(a::isFinishing);
        // Returning the set puts the record back to state 1.
        assertTrue(state("9003").contains("\"state\":1"));
    }

    @Test
    public void previewConvertsBmpToPngAndReturnsIt() throws Exception {
        // Writes an 8x8 PNG under a .bmp name; preview mode is expected to return a .png path
        // after png is picked.
        File bmp = new File(h.app.getCacheDir(), "p.bmp");
        try (FileOutputStream o = new FileOutputStream(bmp)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        ArrayList<ImageModel> pics = new ArrayList<>();
        pics.add(new ImageModel(bmp.getPath()));
        Bundle b = new Bundle();
        b.putParcelableArrayList("item_data", pics);
        // TYPE 2 previews the local images in item_data, and edit mode shows the format button.
        b.putInt("TYPE", 2);
        b.putBoolean("key_picture_preview_edit_mode", true);
        ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", b).navigation(h.app);
        Activity a = h.next();
        a.findViewById(R.id.btn_pic_format).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.iv_png).performClick();
        d.findViewById(R.id.btn_confirm).performClick();
        // The result intent is set only after conversion, so the test waits for it before reading
        // the path.
        AppHarness.await(() -> shadowOf(a).getResultIntent() != null);
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("XY_PICTURE_EDIT_RESULT").endsWith(".png"));
    }

    @Test
    public void editorSendsContentToPickedReviewer() throws Exception {
        token = h.signIn("13800000001").getToken();
        ARouter.getInstance().build("/work/CmsTransferActivity").withString("id", "9001").withString("siteId", "1")
                .withString("channelId", "301").withInt("REQUEST_TYPE", 1).navigation(h.app);
        Activity transfer = h.next();
        transfer.findViewById(R.id.tv_name).performClick();
        Activity picker = h.next();
        tapRow(picker, "李记者");
        picker.findViewById(R.id.confirm_tv).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the picker's result on its own. This hands the picker's
        // result code and intent back to the transfer screen.
        shadowOf(transfer).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("李记者", ((TextView) transfer.findViewById(R.id.tv_name)).getText().toString());
        transfer.findViewById(R.id.right_tv).performClick();
        AppHarness.await(transfer::isFinishing);
        // The picked reviewer's id ends up stored on the content.
        assertTrue(state("9001").contains("\"reviewerIds\":\"10002\""));
    }

    @Test
    public void reviewerGroupChipsMergeWithoutRepeatingIds() throws Exception {
        token = h.signIn("13800000002").getToken();
        // two earlier sendings leave the groups 张编辑,王记者 and 王记者
        h.post("mtwgateway/mtwApi/mtw/content/contentReview", "token=" + token + "&contentId=9003&reviewerIds=10001,10003&reviewerNames=张编辑,王记者");
        h.post("mtwgateway/mtwApi/mtw/content/contentReview", "token=" + token + "&contentId=9002&reviewerIds=10003&reviewerNames=王记者");
        ARouter.getInstance().build("/work/CmsTransferActivity").withString("id", "9001").withString("siteId", "1")
                .withString("channelId", "301").withInt("REQUEST_TYPE", 1).navigation(h.app);
        Activity transfer = h.next();
        // Taps the single-name chip, then the two-name chip. The ids merge in first-seen order and
        // 10003 appears only once, giving "10003,10001".
        AppHarness.find(transfer, "王记者").performClick();
        AppHarness.find(transfer, "张编辑;王记者").performClick();
        transfer.findViewById(R.id.right_tv).performClick();
        AppHarness.await(transfer::isFinishing);
        assertTrue(state("9001").contains("\"reviewerIds\":\"10003,10001\""));
    }

    @Test
    public void sendingWithoutReviewerIsRefused() throws Exception {
        h.signIn("13800000001");
        // No reviewer is picked and no siteId or channelId is given; the send must stop at a
        // toast.
        ARouter.getInstance().build("/work/CmsTransferActivity").withString("id", "9001").navigation(h.app);
        Activity transfer = h.next();
        transfer.findViewById(R.id.right_tv).performClick();
        assertEquals("请选择审核人", ShadowToast.getTextOfLatestToast());
        // On refusal the screen stays open.
        assertTrue(!transfer.isFinishing());
    }
}
