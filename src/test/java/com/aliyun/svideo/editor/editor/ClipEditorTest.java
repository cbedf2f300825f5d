/*
 * Robolectric tests of the mix clip editor. A helper writes a small file per clip, then each test
 * launches the editor with the list and taps next, reading the mediaInfos extra of the activity it
 * starts. The tests check that order and durations pass through and that a clip's own startTime
 * survives. They also check that only the 8000 ms clip, not the 4000 ms one, opens the single clip
 * trimmer, whose next hands on just that clip.
 */
package com.aliyun.svideo.editor.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.editor.R;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.media.MediaInfo;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The recorder's clips open in the mix clip editor, whose "next" hands them, in order, to the composer. */
@RunWith(RobolectricTestRunner.class)
public class ClipEditorTest {
    @Rule
    public AppHarness h = new AppHarness();

    /**
     * Duration and totalTime are equal, so the clip counts as untrimmed; the file holds four bytes
     * only so that it exists.
     */
    private MediaInfo clip(String name, int ms) throws Exception {
        File f = new File(h.app.getFilesDir(), name);
        Files.write(f.toPath(), new byte[]{0, 0, 0, 24});
        MediaInfo m = new MediaInfo();
        m.filePath = f.getPath();
        m.mimeType = "video/mp4";
        m.duration = m.totalTime = ms;
        return m;
    }

    @Test
    public void nextSendsClipsToComposer() throws Exception {
        ArrayList<MediaInfo> clips = new ArrayList<>();
        clips.add(clip("a.mp4", 8000));
        clips.add(clip("b.mp4", 4000));
        // startEdit is called on a throwaway activity; the harness's next() then returns the
        // editor it starts.
        MixClipEditorActivity.startEdit(Robolectric.setupActivity(Activity.class), new AlivcEditInputParam.Builder().addMediaInfos(clips).build());
        Activity editor = h.next();
        editor.findViewById(R.id.tv_right).performClick();
        // The composer launch is read from the application's queue of started activities rather
        // than from the editor.
        Intent compose = shadowOf(h.app).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), compose.getComponent().getClassName());
        ArrayList<MediaInfo> sent = compose.getParcelableArrayListExtra("mediaInfos");
        assertEquals(2, sent.size());
        // The second entry is still b.mp4, so the order is kept.
        assertEquals(clips.get(1).filePath, sent.get(1).filePath);
        // 8000 + 4000 = 12000: the durations arrive as set, neither cut nor padded.
        assertEquals(12000, sent.get(0).duration + sent.get(1).duration);
    }

    /** A clip trimmed before it came in keeps its own start when handed on. */
    @Test
    public void trimmedClipKeepsItsStart() throws Exception {
        ArrayList<MediaInfo> clips = new ArrayList<>();
        MediaInfo trimmed = clip("a.mp4", 6000);
        // startTime 2000 with duration 6000 out of a totalTime of 10000 marks the span from 2000
        // to 8000 ms.
        trimmed.startTime = 2000;
        trimmed.totalTime = 10000;
        clips.add(trimmed);
        MixClipEditorActivity.startEdit(Robolectric.setupActivity(Activity.class), new AlivcEditInputParam.Builder().addMediaInfos(clips).build());
        Activity editor = h.next();
        editor.findViewById(R.id.tv_right).performClick();
        ArrayList<MediaInfo> sent = shadowOf(h.app).getNextStartedActivity().getParcelableArrayListExtra("mediaInfos");
        // Both must come out as they went in: the start is not reset to 0 and the duration is not
        // stretched to totalTime.
        assertEquals(2000, sent.get(0).startTime);
        assertEquals(6000, sent.get(0).duration);
    }

    @Test
    public void onlyClipsOverFiveSecondsOpenTheTrimmer() throws Exception {
        ArrayList<MediaInfo> clips = new ArrayList<>();
        clips.add(clip("a.mp4", 8000));
        clips.add(clip("b.mp4", 4000));
        MixClipEditorActivity.startEdit(Robolectric.setupActivity(Activity.class), new AlivcEditInputParam.Builder().addMediaInfos(clips).build());
        Activity editor = h.next();
        RecyclerView selected = editor.findViewById(R.id.rv_selected_video);
        // Child 1 is the 4000 ms clip, below the five-second limit, so only a toast follows.
        selected.getChildAt(1).performClick();
        assertEquals("视频小于5秒，不支持裁剪", ShadowToast.getTextOfLatestToast());
        // Child 0 runs 8000 ms and opens the trimmer, which next() returns.
        selected.getChildAt(0).performClick();
        Activity trimmer = h.next();
        assertEquals(SingleClipEditorActivity.class, trimmer.getClass());
        // The trimmer's own next sends on only its clip, not the whole list.
        trimmer.findViewById(R.id.tv_right).performClick();
        Intent compose = shadowOf(h.app).getNextStartedActivity();
        ArrayList<MediaInfo> sent = compose.getParcelableArrayListExtra("mediaInfos");
        assertEquals(1, sent.size());
        assertEquals(clips.get(0).filePath, sent.get(0).filePath);
    }
}
