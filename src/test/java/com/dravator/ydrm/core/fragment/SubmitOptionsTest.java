/*
 * Runs the manuscript editor end to end under AppHarness, using its signIn, next, find, await and
 * post helpers, and drives the real screens by clicking views. The first test saves a titled
 * draft, opens the MaunsSelectDialog options that the save brings up, picks a department in a
 * child SectionDialog and an arrangement in the task picker activity, then publishes. It then
 * polls the user's content list until the manuscript appears with the expected org. The second
 * test adds a list image through a picture selector result, deletes it, and checks that the
 * draft's stored image list is empty. Wall-clock sleeps, looper idles and AppHarness.await bridge
 * the background work and the click guards.
 */
package com.dravator.ydrm.core.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.CreateManusActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** The manuscript's submit options: department from the section list, an arrangement from the task picker, then publish. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOptionsTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void departmentAndArrangementReachTheSubmittedManuscript() throws Exception {
        LoginBean me = h.signIn("13800000002");
        // ARouter navigates from the application context, and h.next then hands back the activity
        // it started.
        ARouter.getInstance().build("/work/CreateManusActivity").navigation(h.app);
        CreateManusActivity create = (CreateManusActivity) h.next();
        ((EditText) create.findViewById(com.dravator.ydrm.work.R.id.ed_new_title)).setText("选项稿");
        // Calling getContent directly gives the draft a body before saving, without loading the
        // web editor.
        create.getContent("<p>正文</p>", "正文"); // what the web editor's bridge hands over
        create.findViewById(com.dravator.ydrm.work.R.id.tv_temp_save).performClick();
        // The save's follow-up runs on the looper, and 600 ms of looper time lets the options
        // dialog be attached under the tag "select", which the cast below depends on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        MaunsSelectDialog options = (MaunsSelectDialog) create.getSupportFragmentManager().findFragmentByTag("select");
        View root = options.getView();
        Thread.sleep(900); // past ClickUtils2's 800 ms guard (wall clock), set by the save tap
        root.findViewById(R.id.tv_select_tag).performClick();
        SectionDialog[] sections = {null};
        // The section list is a child fragment of the options dialog, tagged with its class name.
        // The wait also needs its view because rows are looked up in it, and the one-element array
        // lets the lambda hand the fragment out.
        AppHarness.await(() -> (sections[0] = (SectionDialog) options.getChildFragmentManager().findFragmentByTag(SectionDialog.class.getName())) != null
                && sections[0].getView() != null);
        // find returns the label's view, and row climbs to the RecyclerView item so that the click
        // lands on the whole row.
        View dept = row(AppHarness.find(sections[0].getView(), "采访部"));
        Thread.sleep(900); // past ClickUtils2's 800 ms guard (wall clock)
        dept.performClick();
        sections[0].getView().findViewById(R.id.btn_submit).performClick();
        // Submitting the section dialog writes the chosen department's name into the options
        // view's tag label.
        assertEquals("采访部", ((TextView) root.findViewById(R.id.tv_select_tag)).getText().toString());
        root.findViewById(R.id.ll_task).performClick();
        // Tapping the task row starts the task picker activity, which h.next returns.
        Activity tasks = h.next();
        View plan = row(AppHarness.find(tasks, "采访记者：李记者"));
        plan.findViewById(com.dravator.ydrm.work.R.id.rl_manus).performClick();
        tasks.findViewById(com.dravator.ydrm.work.R.id.tv_confirm).performClick();
        // the result crosses as a parcel, as between activities on a device (Robolectric would hand over the picker's own list)
        Parcel parcel = Parcel.obtain();
        shadowOf(tasks).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The picker's own start intent is passed as the request, so the result is matched to the
        // request the editor made.
        shadowOf(create).receiveResult(tasks.getIntent(), Activity.RESULT_OK, Intent.CREATOR.createFromParcel(parcel));
        // The arrangement picked in the other activity must now show in the options view.
        AppHarness.find(root, "采访社区主任");
        root.findViewById(R.id.btn_save).performClick();
        AppHarness.await(() -> {
            try {
                // [^}]* cannot cross a closing brace, so the title and "org":"102" must sit in the
                // same JSON object, and an org from another item cannot make a match.
                return h.post("mtwgateway/contentapi/mtw/content/getUserContentList", "token=" + me.getToken() + "&pageSize=50")
                        .matches("(?s).*\"title\":\"选项稿\"[^}]*\"org\":\"102\".*");
            } catch (Exception e) {
                // A failed request ends the wait with an assertion error instead of being polled
                // again.
                throw new AssertionError(e);
            }
        });
    }

    /** A list image deleted in the options leaves the draft too. */
    @Test
    public void deletedListImageLeavesTheDraft() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/CreateManusActivity").navigation(h.app);
        CreateManusActivity create = (CreateManusActivity) h.next();
        ((EditText) create.findViewById(com.dravator.ydrm.work.R.id.ed_new_title)).setText("配图稿");
        create.getContent("<p>正文</p>", "正文");
        create.findViewById(com.dravator.ydrm.work.R.id.tv_temp_save).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        MaunsSelectDialog options = (MaunsSelectDialog) create.getSupportFragmentManager().findFragmentByTag("select");
        // The sleep lets the disk-thread read finish, and the idle then runs its main-thread
        // update, so the image slot exists before the picture result arrives.
        Thread.sleep(300); // the dialog reads the stored draft back on a disk thread: filled in before the picture comes
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView images = options.getView().findViewById(R.id.recycler_view);
        // Tapping the first slot's image starts the picture selector for a result, which is taken
        // back below.
        images.getChildAt(0).findViewById(R.id.iv_image).performClick();
        File photo = new File(h.app.getCacheDir(), "cover.jpg");
        // A small file is written so that the media's path points at something real on disk.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The cut path is the same file as the path.
        media.setCutPath(photo.getPath());
        media.setMimeType("image/jpeg");
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The dialog's list holds the picked images, so size 1 confirms the selector result was
        // applied.
        AppHarness.await(() -> options.list != null && options.list.size() == 1);
        images.getChildAt(0).findViewById(R.id.btn_del).performClick();
        AppHarness.await(() -> options.list.isEmpty());
        // The draft keeps its image list as JSON text, so an emptied list reads back as "[]".
        assertEquals("[]", options.draftsInfo.getImgList());
    }

    /**
     * Climbs parent by parent until the parent is a RecyclerView and returns that item view. v
     * must sit inside a RecyclerView, or the climb reaches a parent that is not a View and the
     * cast throws.
     */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
