/*
 * Exercises the manuscript editors through DetailSteps and direct routing, playing the web page's
 * side by calling the EditorJsBridge registered on the WebView under the name upload. initComplete
 * marks the page as ready, setContent reports its content, and addImage starts a picture pick
 * whose result the test feeds back through the shadow activity. Saved results are read back from
 * the server through DetailSteps.ed. What the editor sends to the page is read from the last
 * javascript: URL the WebView loaded.
 */
package com.dravator.ydrm.work.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.EditorJsBridge;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** Editing a manuscript's text in the web editor, and a picture set's captions. */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptEditTest {
    @Rule
    public AppHarness h = new AppHarness();
    /**
     * DetailSteps is built on the same harness rule instance, so it signs in against and reads
     * from the same server as the test.
     */
    private final DetailSteps s = new DetailSteps(h);

    /** The reviewing editor retitles and rewrites the text; the page reports its content through the bridge. */
    @Test
    public void editorSavesNewText() throws Exception {
        Activity a = s.open("13800000001", "8001");
        s.menu(a, "编辑");
        Activity editor = h.next();
        EditorJsBridge page = (EditorJsBridge) shadowOf((WebView) editor.findViewById(R.id.webView)).getJavascriptInterface("upload");
        // The test plays the page announcing that it is ready, then waits for the title field to
        // show the manuscript's current title.
        page.initComplete();
        EditText title = editor.findViewById(R.id.ed_new_title);
        AppHarness.await(() -> "老旧小区焕新颜".contentEquals(title.getText()));
        title.setText("老旧小区焕然一新");
        // Reports the content as the page would, as HTML followed by its plain text.
        page.setContent("<p>加装了电梯。</p>", "加装了电梯。");
        DetailSteps.pause();
        editor.findViewById(com.dravator.ydrm.core.R.id.right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the save waits for the page's getNode()
        AppHarness.await(editor::isFinishing);
        // Reads manuscript 8001 back from the server; the saved title and HTML content must both
        // appear in the reply, which is shown if the assertion fails.
        String d = s.ed("detail", "id=8001");
        assertTrue(d, d.contains("\"title\":\"老旧小区焕然一新\"") && d.contains("\"content\":\"<p>加装了电梯。</p>\""));
    }

    /** The author rewrites a picture's caption in a picture-set manuscript. */
    @Test
    public void authorEditsPictureCaption() throws Exception {
        Activity a = s.open("13800000002", "8002");
        s.menu(a, "编辑");
        Activity edit = h.next();
        ((EditText) AppHarness.find(edit, "小区大门")).setText("整修后的小区大门");
        DetailSteps.pause();
        edit.findViewById(com.dravator.ydrm.core.R.id.right_tv).performClick();
        AppHarness.await(edit::isFinishing);
        // Saving a caption changes the description of the picture in the stored manuscript.
        assertTrue(s.ed("detail", "id=8002").contains("\"description\":\"整修后的小区大门\""));
    }

    /** Text holding an apostrophe reaches the page's setNode as one whole string. */
    @Test
    public void editorHandsTextWithApostropheToThePage() throws Exception {
        h.signIn("13800000001");
        String content = "<p>居民说：'电梯很方便'</p>";
        ARouter.getInstance().build("/work/EditorActivity").withString("MANUS_ID", "8001")
                .withString("TITLE", "老旧小区焕新颜").withString("CONTENT", content).navigation(h.app);
        Activity editor = h.next();
        WebView web = editor.findViewById(R.id.webView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the page is loaded after 500 ms
        ((EditorJsBridge) shadowOf(web).getJavascriptInterface("upload")).initComplete();
        // Waits for the setNode call; String.valueOf turns a missing URL into the text null, so
        // the check does not throw before any load.
        AppHarness.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:setNode("));
        String url = shadowOf(web).getLastLoadedUrl();
        // Strips the javascript:setNode( prefix and the closing parenthesis, then parses the rest
        // as one JSON string; equality with the original content shows the apostrophe arrived
        // inside a single quoted argument.
        assertEquals(content, new Gson().fromJson(url.substring("javascript:setNode(".length(), url.length() - 1), String.class));
    }

    /** The editor picks a picture whose file is gone by now: the upload fails, 上传失败 shows and the 上传中 dialog goes. */
    @Test
    public void failedPictureUploadSaysSoAndClosesItsDialog() throws Exception {
        h.signIn("13800000001");
        ARouter.getInstance().build("/work/EditorActivity").withString("MANUS_ID", "8001")
                .withString("TITLE", "老旧小区焕新颜").withString("CONTENT", "<p>正文</p>").navigation(h.app);
        Activity editor = h.next();
        EditorJsBridge page = (EditorJsBridge) shadowOf((WebView) editor.findViewById(R.id.webView)).getJavascriptInterface("upload");
        page.initComplete();
        // addImage starts the picture picker for a result, which is read back just below.
        page.addImage();
        LocalMedia media = new LocalMedia();
        // The file is never created in the cache directory, so the upload has nothing to read.
        media.setPath(new File(h.app.getCacheDir(), "deleted.jpg").getPath());
        media.setMimeType("image/jpeg");
        // Answers the started pick with RESULT_OK and one JPEG LocalMedia, as the picture selector
        // would return it.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The latest dialog right after the result is the one shown while uploading.
        Dialog uploading = ShadowDialog.getLatestDialog();
        AppHarness.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // Once the failure toast shows, that uploading dialog must have been closed.
        assertFalse(uploading.isShowing());
    }
}
