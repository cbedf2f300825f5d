/*
 * Tests ClueEditActivity and FilePickActivity against the harness server. The cases are creating a
 * clue with time, source, priority and a picked file; setting a place from the map screen;
 * deleting two attachments in quick succession; refusing a clue without a title; and the file
 * picker's answer to unmounted storage. Child screen results from the file picker and the map are
 * handed back with receiveResult, and outcomes are read from the server's clue list and detail
 * endpoints with Gson. row() climbs from a found text view to the nearest RecyclerView's child, so
 * taps hit the list item.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A new clue with a time, source, priority, place and a file attachment is saved at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClueEditTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    @Config(qualifiers = "h640dp") // a phone's height: Robolectric's default 470dp leaves the attachment row no room
    public void reporterCreatesClueWithFileAttachment() throws Exception {
        String token = h.signIn("13800000002").getToken();
        // Storage must report mounted and hold a real file for the picker to list it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Files.write(new File(Environment.getExternalStorageDirectory(), "采访提纲.txt").toPath(), "提纲".getBytes("UTF-8"));
        ARouter.getInstance().build("/work/ClueEditActivity").navigation(h.app);
        Activity edit = h.next();
        // The form is only filled after 社会 appears in it.
        AppHarness.find(edit, "社会");
        ((EditText) edit.findViewById(R.id.et_title)).setText("桥梁检修");
        ((EditText) edit.findViewById(R.id.et_content)).setText("大桥检修进展");
        edit.findViewById(R.id.ll_clue_time).performClick();
        // Accepting the time dialog unchanged keeps whatever time it opened with; idling the
        // looper then applies the result before the next field is opened.
        AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.ll_source).performClick();
        ShadowLooper.idleMainLooper();
        // The source dialog is accepted with its preselected entry, and the saved clue's detail
        // must later contain 编辑部.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        // Choosing 紧急 is what the significance of 3 asserted at the end checks.
        AppHarness.find(edit, "紧急").performClick();

        RecyclerView tiles = edit.findViewById(R.id.recycler_view_attach);
        tiles.findViewById(R.id.iv_pic).performClick(); // the add tile, the only one yet
        // The add tile opens a popup, and its 文件 entry starts the file picker.
        row(AppHarness.find(shadowOf(h.app).getLatestPopupWindow().getContentView(), "文件")).performClick();
        Activity files = h.next();
        row(AppHarness.find(files, "采访提纲.txt")).performClick();
        files.findViewById(R.id.right_tv).performClick();
        // The picker's result is handed back by hand, because Robolectric does not deliver it to
        // the caller on its own.
        shadowOf(edit).receiveResult(files.getIntent(), shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        AppHarness.await(() -> ((LRecyclerViewAdapter) tiles.getAdapter()).getInnerAdapter().getItemCount() == 2); // the file, then the add tile

        edit.findViewById(R.id.right_tv).performClick();
        AppHarness.await(edit::isFinishing);
        // The clue is found by title keyword and the first entry of list is taken, so the keyword
        // must match only this clue.
        JsonObject clue = JsonParser.parseString(h.post("mtwgateway/rmcbPlanApi/clue/clueList", "keyWord=桥梁&token=" + token))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        String detail = h.post("mtwgateway/rmcbPlanApi/clue/clueDetail", "clueId=" + clue.get("id").getAsString() + "&token=" + token);
        assertTrue(detail, detail.contains("编辑部") && detail.contains("采访提纲.txt"));
        assertEquals(3, clue.get("significance").getAsInt());
    }

    @Test
    public void cluePlaceIsPickedOnTheMap() throws Exception {
        String token = h.signIn("13800000002").getToken();
        // Location permissions are granted before the map screen opens.
        shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ARouter.getInstance().build("/work/ClueEditActivity").withString("clueId", "5001").navigation(h.app);
        Activity edit = h.next();
        AppHarness.find(edit, "老旧小区改造进展");
        edit.findViewById(R.id.ll_location).performClick();
        Activity map = h.next();
        ShadowLooper.idleMainLooper();
        ((EditText) map.findViewById(R.id.search_title)).setText("故宫");
        row(AppHarness.find(map, "故宫博物院")).performClick();
        shadowOf(edit).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        AppHarness.find(edit, "故宫博物院");
        Thread.sleep(600); // a second tap within 500 ms is dropped as a double tap
        edit.findViewById(R.id.right_tv).performClick();
        AppHarness.await(edit::isFinishing);
        JsonObject clue = JsonParser.parseString(h.post("mtwgateway/rmcbPlanApi/clue/clueDetail", "clueId=5001&token=" + token))
                .getAsJsonObject().getAsJsonObject("clue");
        assertEquals("故宫博物院", clue.get("address").getAsString());
        // The latitude saved from the picked place is compared within 1e-6.
        assertEquals(39.916345, clue.get("lat").getAsDouble(), 1e-6);
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void twoAttachmentsDeletedBeforeEitherReplyBothGo() throws Exception {
        String token = h.signIn("13800000002").getToken();
        for (String name : new String[]{"a.txt", "b.txt"}) {
            // Two attachments are uploaded straight to the server as multipart bodies with
            // boundary b, each one a single part named files, before the edit screen loads them.
            HttpURLConnection c = (HttpURLConnection) new URL(h.server.url() + "mtwgateway/rmcbPlanApi/clue/upload?clueId=5001&type=4&token=" + token).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
            try (OutputStream o = c.getOutputStream()) {
                o.write(("--b\r\nContent-Disposition: form-data; name=\"files\"; filename=\"" + name + "\"\r\n\r\nx\r\n--b--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response completes each upload before the next one starts.
            c.getInputStream().readAllBytes();
        }
        ARouter.getInstance().build("/work/ClueEditActivity").withString("clueId", "5001").navigation(h.app);
        Activity edit = h.next();
        AppHarness.find(edit, "老旧小区改造进展");
        RecyclerView tiles = edit.findViewById(R.id.recycler_view_attach);
        RecyclerView.Adapter<?> inner = ((LRecyclerViewAdapter) tiles.getAdapter()).getInnerAdapter();
        AppHarness.await(() -> inner.getItemCount() == 3); // two files, then the add tile
        List<View> deletes = new ArrayList<>();
        // Only visible delete icons are counted; with two files and the add tile, exactly two are
        // expected.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View d = tiles.getChildAt(i).findViewById(R.id.iv_delete);
            if (d != null && d.getVisibility() == View.VISIBLE) deletes.add(d);
        }
        assertEquals(2, deletes.size());
        deletes.get(0).performClick();
        deletes.get(1).performClick(); // before the first delete's reply is handled
        // One item left means both files went and only the add tile remains; the server detail
        // must then name neither file.
        AppHarness.await(() -> inner.getItemCount() == 1);
        String detail = h.post("mtwgateway/rmcbPlanApi/clue/clueDetail", "clueId=5001&token=" + token);
        assertFalse(detail, detail.contains("a.txt") || detail.contains("b.txt"));
    }

    @Test
    public void clueWithoutTitleIsNotSent() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/ClueEditActivity").navigation(h.app);
        Activity edit = h.next();
        AppHarness.find(edit, "社会");
        edit.findViewById(R.id.right_tv).performClick();
        // The title check gives its answer at once: the toast is already there and the screen
        // stays open.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void filePickerWithoutStorageOnlySaysSo() throws Exception {
        // Storage is unmounted before the picker starts, and its only reaction checked is the
        // 内存不可用 toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ARouter.getInstance().build("/work/FilePickActivity").navigation(h.app);
        h.next();
        assertEquals("内存不可用", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the ancestor of v whose parent is a RecyclerView; v must lie inside one, or the
     * climb ends in a cast failure.
     */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
