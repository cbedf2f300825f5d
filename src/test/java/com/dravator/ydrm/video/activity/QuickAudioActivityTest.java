/*
 * Covers QuickAudioActivity, the form opened for a recorded audio file: checkForm's validation
 * messages directly, full submissions of the 快传 and 稿件 types, and the draft round trip through the
 * UI. open() launches the form with a file path and type in a bundle, dialog() waits for a picker
 * DialogFragment's view, and tap() resets ClickUtils2's static lastClick so back-to-back taps are
 * not dropped. After both submissions, the user's content list on the server is matched by regex
 * to confirm each record's channel, org and, for the first, topic.
 */
package com.dravator.ydrm.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.core.fragment.ChannelListDialog;
import com.dravator.ydrm.core.fragment.SectionDialog;
import com.dravator.ydrm.dao.api3.DraftsManager;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.video.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The upload form refuses a missing file, a blank or too long title and a too long description; 快传 and 稿件 carry their picks. */
@RunWith(RobolectricTestRunner.class)
public class QuickAudioActivityTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void formRules() throws Exception {
        // A real temp file with content passes the existence check, while p + ".gone" names a path
        // that does not exist.
        File f = File.createTempFile("rec", ".mp3");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        String p = f.getPath();
        assertEquals("文件不存在", QuickAudioActivity.checkForm(p + ".gone", "标题", ""));
        // A title of spaces only counts as missing.
        assertEquals("请输入标题", QuickAudioActivity.checkForm(p, "   ", ""));
        // 31 copies of one character, one over the 30 limit; likewise 201 characters for the
        // 200-character description.
        assertEquals("标题不能超过30字", QuickAudioActivity.checkForm(p, new String(new char[31]).replace('\0', '字'), ""));
        assertEquals("简介不能超过200字", QuickAudioActivity.checkForm(p, "标题", new String(new char[201]).replace('\0', 'a')));
        // Null is returned for 30 characters padded by a space on each side, so the title is
        // trimmed before its length is counted. A null description is also accepted.
        assertNull(QuickAudioActivity.checkForm(p, " " + new String(new char[30]).replace('\0', '字') + " ", null));
    }

    @Test
    public void quickWithChannelAndTopicAndManuscriptWithDepartmentReachNewMedia() throws Exception {
        String token = h.signIn("13800000001").getToken();
        // Topic 6001 is set to state 2 before the form is used, and the first record is later
        // expected to carry that id.
        h.post("mtwgateway/rmcbPlanApi/topics/doCheck", "ids=6001&state=2&token=" + token);
        File rec = new File(h.app.getCacheDir(), "采访录音.mp3");
        Files.write(rec.toPath(), new byte[]{1, 2, 3});

        QuickAudioActivity quick = open(rec);
        tap(quick.tvSelectChannel);
        View channel = AppHarness.find(dialog(quick, ChannelListDialog.class.getName()), "要闻");
        while (!(channel.getParent() instanceof ListView)) channel = (View) channel.getParent();
        // Climbs from the label to the ListView's direct child, so performItemClick gets the row
        // view and its adapter position as a real tap would.
        ListView channels = (ListView) channel.getParent();
        channels.performItemClick(channel, channels.getPositionForView(channel), 0);
        dialog(quick, ChannelListDialog.class.getName()).findViewById(R.id.btn_submit).performClick();
        tap(quick.llRelTopic);
        Activity topics = h.next();
        ((View) AppHarness.find(topics, "城市更新系列报道").getParent()).performClick();
        // The topic screen's result is delivered by hand, since Robolectric does not route a
        // started activity's result back to its caller.
        shadowOf(quick).receiveResult(topics.getIntent(), Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        tap(quick.tvSubmit);
        // The form finishing is the signal that the submission completed.
        AppHarness.await(quick::isFinishing);

        QuickAudioActivity manuscript = open(rec);
        // With the manuscript type chosen, the channel picker becomes SectionDialog, a department
        // list in a RecyclerView.
        manuscript.rbTypeMauns.performClick();
        tap(manuscript.tvSelectChannel);
        View dept = AppHarness.find(dialog(manuscript, SectionDialog.class.getName()), "采访部");
        while (!(dept.getParent() instanceof RecyclerView)) dept = (View) dept.getParent();
        tap(dept);
        dialog(manuscript, SectionDialog.class.getName()).findViewById(R.id.btn_submit).performClick();
        tap(manuscript.tvSubmit);
        AppHarness.await(manuscript::isFinishing);

        String mine = h.post("mtwgateway/contentapi/mtw/content/getUserContentList", "token=" + token + "&pageSize=50");
        // The first record needs channel 1, org 301, topic 6001 and a moVideoPath; [^}]* keeps
        // each match inside a single JSON object.
        assertTrue(mine, mine.matches("(?s).*\"title\":\"采访录音\",\"channel\":\"1\"[^}]*\"org\":\"301\"[^}]*\"topicIds\":\"6001\"[^}]*\"moVideoPath\".*"));
        // The manuscript record needs channel 2, org 102 and a moVideoPath, with no topic
        // required.
        assertTrue(mine, mine.matches("(?s).*\"title\":\"采访录音\",\"channel\":\"2\"[^}]*\"org\":\"102\"[^}]*\"moVideoPath\".*"));
    }

    /** A recording kept with 暂存 reopens from the draft box with its title, and 暂存 there keeps it in the box. */
    @Test
    public void draftReopensWithItsTitleAndStaysAfterSavingAgain() throws Exception {
        h.signIn("13800000002");
        File rec = new File(h.app.getCacheDir(), "街头录音.mp3");
        Files.write(rec.toPath(), new byte[]{1, 2, 3});
        QuickAudioActivity form = open(rec);
        form.edFileName.setText("菜价调查");
        form.edFileDesc.setText("摊主谈菜价");
        tap(form.btnTempSave);
        boolean[] kept = {false};
        AppHarness.await(() -> {
            // loadDrafts answers through a callback. The flag array carries its answer out, and
            // the await keeps asking until the saved draft is in the box.
            DraftsManager.getInstance(h.app).loadDrafts(list -> kept[0] = !list.isEmpty());
            return kept[0];
        });
        ARouter.getInstance().build("/work/DraftsActivity").navigation(h.app);
        View row = AppHarness.find(h.next(), "菜价调查");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        // Tapping the draft row opens the form again, prefilled from the draft.
        QuickAudioActivity draft = (QuickAudioActivity) h.next();
        AppHarness.find(draft.edFileName, "菜价调查");
        // Saving again from the reopened draft finishes the form. The draft box is then opened
        // again to confirm the entry was kept, not used up.
        tap(draft.btnTempSave);
        AppHarness.await(draft::isFinishing);
        ARouter.getInstance().build("/work/DraftsActivity").navigation(h.app);
        AppHarness.find(h.next(), "菜价调查");
    }

    /** Opens the form for a recorded audio, as the recorder does. */
    private QuickAudioActivity open(File rec) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("FILE_PATH", rec.getPath());
        bundle.putInt("FILE_TYPE", 3);
        ARouter.getInstance().build("/video/QuickAudioActivity").withBundle("bundle", bundle).navigation(h.app);
        return (QuickAudioActivity) h.next();
    }

    /** The view of the picker dialog shown under tag, once it is up. */
    private static View dialog(QuickAudioActivity form, String tag) throws Exception {
        DialogFragment[] d = {null};
        // Both the fragment and its view must exist, because a fragment can be found by tag before
        // its view is created.
        AppHarness.await(() -> (d[0] = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(tag)) != null && d[0].getView() != null);
        return d[0].getView();
    }

    /** A tap a user makes after the previous one, past ClickUtils2's 800 ms wall-clock guard. */
    private static void tap(View v) throws Exception {
        Field last = ClickUtils2.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        // A static lastClick of 0 makes the guard treat the previous click as long past, so
        // performClick goes through however little real time has passed.
        last.set(null, 0L);
        v.performClick();
    }
}
