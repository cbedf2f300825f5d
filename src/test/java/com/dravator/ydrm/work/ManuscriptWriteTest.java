/*
 * Drives the writing screen end to end under Robolectric. open() clears both tap throttles, signs
 * in a reporter, routes to the screen and binds the editor fragment and its JavaScript bridge; the
 * tests then call that bridge in place of the page's script. save() fills the title, taps save,
 * feeds the bridge the content the page would return, and then runs the main looper past the
 * screen's delayed check. Each test checks one of three things afterwards: what the server
 * returns, the latest toast, or the web view's last loaded URL. The drafts tests reach the box
 * through draftRow, which climbs from a found title to its list row.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.CreateManusActivity;
import com.dravator.ydrm.work.activity.DraftsActivity;
import com.dravator.ydrm.work.fragment.CreateManusFragment;
import com.dravator.ydrm.work.fragment.CreateManusJsBridge;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * A manuscript written in the web editor is sent to the reporter's department (mtw/fast/entry); a picked
 * image is uploaded (mtw/fast/upload) and put into the page.
 * Saving keeps it in the drafts box, which reopens it in the editor or deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptWriteTest {
    /**
     * The rule supplies the app, the sign-in and the server behind every h call; the four fields
     * below are set by open and hold values only after it has run.
     */
    @Rule
    public AppHarness h = new AppHarness();
    private String token;
    private CreateManusActivity screen;
    private CreateManusJsBridge page;
    private CreateManusFragment editor;

    /** Opens the writing screen; the editor page is ready (its onload calls initComplete on the bridge). */
    private void open() throws Exception {
        // as in a new process: a previous test's last tap is no fast repeat (ClickUtils, ClickUtils2)
        ClickUtils.reset();
        // The static lastClick time is zeroed through reflection so that a tap early in this test
        // is not measured against a tap from an earlier test in the same JVM.
        Field last = ClickUtils2.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.set(null, 0L);
        token = h.signIn("13800000002").getToken();
        // navigation(h.app) starts the screen, and h.next() hands back the started activity so
        // open(Activity) can bind to it.
        ARouter.getInstance().build("/work/CreateManusActivity").navigation(h.app);
        open(h.next());
    }

    private void open(Activity activity) {
        screen = (CreateManusActivity) activity;
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof CreateManusFragment) editor = (CreateManusFragment) f;
        // The bridge is the object registered on the fragment's web view under the name "upload";
        // calling its methods stands in for the page's script.
        page = (CreateManusJsBridge) shadowOf(editor.getWebView()).getJavascriptInterface("upload");
        page.initComplete();
    }

    /** Taps save; the page answers getNode() with its content, then the screen checks it 500 ms later. */
    private void save(String title, String html, String text) {
        ((EditText) screen.findViewById(R.id.ed_new_title)).setText(title);
        screen.findViewById(R.id.tv_temp_save).performClick();
        // The content is supplied after the click because the click is what asks the page for it;
        // it is passed both as HTML and as plain text.
        page.setContent(html, text);
        // Idling a full second runs the 500 ms check and anything it posts in turn; an idle
        // shorter than the delay would leave the check unrun.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void manuscriptIsSent() throws Exception {
        open();
        save("社区新貌", "<p>小区换了新颜</p>", "小区换了新颜");
        // A valid save raises a dialog, and its btn_save is what sends the manuscript, after which
        // the screen finishes.
        AppHarness.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        AppHarness.await(screen::isFinishing);
        // The title is looked for in the server's own content list, so the manuscript must have
        // reached the server and not only left the screen.
        assertTrue(h.post("mtwgateway/contentapi/mtw/content/getUserContentList", "token=" + token).contains("社区新貌"));
    }

    @Test
    public void pickedImageIsUploadedIntoEditor() throws Exception {
        open();
        page.addImage();
        // addImage starts the gallery for a result; that captured intent is answered below with a
        // one-item PictureSelector result that points at a small file written to the cache.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(h.app.getCacheDir(), "scene.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/jpeg");
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        WebView web = editor.getWebView();
        // The test passes once the editor is told to insert an image whose URL lies under the test
        // server's files/ path, which shows that the upload replied and its URL was handed to
        // setImgNode.
        AppHarness.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:setImgNode(\"" + h.server.url() + "files/"));
    }

    @Test
    public void emptyBodyIsRefused() throws Exception {
        open();
        // With empty HTML and text the screen stops before any dialog and shows its prompt for a
        // missing body.
        save("社区新貌", "", "");
        assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the drafts box and returns the row of the draft titled title. */
    private View draftRow(String title) throws Exception {
        ARouter.getInstance().build("/work/DraftsActivity").navigation(h.app);
        // The found view holds the title text; climbing to the RecyclerView's direct child yields
        // the row itself, whose click the tests fire.
        View row = AppHarness.find(h.next(), title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void draftReopensInEditor() throws Exception {
        open();
        save("草稿标题", "<p>待续</p>", "待续");
        draftRow("草稿标题").performClick();
        // Tapping a draft starts the writing screen again, and open(Activity) rebinds screen,
        // editor and page to that new instance so the title check reads it.
        open(h.next());
        AppHarness.find(screen.findViewById(R.id.ed_new_title), "草稿标题");
    }

    @Test
    public void draftIsDeleted() throws Exception {
        open();
        save("删除的草稿", "<p>作废</p>", "作废");
        View row = draftRow("删除的草稿");
        // A long press opens the box's exitPop, whose tv_right confirms the deletion.
        row.performLongClick();
        DraftsActivity box = (DraftsActivity) row.getContext();
        box.exitPop.findViewById(R.id.tv_right).performClick();
        AppHarness.await(() -> !AppHarness.shown(box.getWindow().getDecorView(), "删除的草稿"));
        // The box is opened afresh to show that the deletion persisted, not just that the row left
        // the first list.
        ARouter.getInstance().build("/work/DraftsActivity").navigation(h.app);
        Activity again = h.next();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(AppHarness.shown(again.getWindow().getDecorView(), "删除的草稿"));
    }
}
