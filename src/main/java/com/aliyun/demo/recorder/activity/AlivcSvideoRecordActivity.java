/*
 * Runs the shoot step: the preview's recorder reports through the MVideoRecordListener callbacks,
 * each finished recording becomes a MediaInfo in clips, and imports picked in the media screen
 * join the same list. The summed duration of that list is the shared state each step checks.
 * Recording starts, and keeps going, only below the maximum; imports are cut to fit it; next()
 * needs the minimum before it hands the clips and quality settings to the mix clip editor and
 * closes. Recordings are written under a per-user folder in app storage, and only files in that
 * folder are deleted when their clip is removed.
 */
package com.aliyun.demo.recorder.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aliyun.demo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.editor.MediaActivity;
import com.aliyun.svideo.editor.R;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.editor.MixClipEditorActivity;
import com.aliyun.svideo.editor.util.FixedToastUtils;
import com.aliyun.svideo.media.MediaInfo;
import com.luck.picture.lib.media.record.MVideoRecordListener;
import com.luck.picture.lib.media.record.MVideoRecorder;
import com.luck.picture.lib.media.record.MVideoRecorderSurfaceView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shoot screen: records clips with the camera (the total held within the setting's maximum),
 * imports local videos when allowed, and hands the clips to the mix clip editor.
 */
public class AlivcSvideoRecordActivity extends Activity implements MVideoRecordListener {
    /**
     * Request code of the import screen, matched in onActivityResult.
     */
    private static final int IMPORT = 100;
    private AlivcRecordInputParam param;
    /**
     * Clips in shooting and import order, with durations in ms, which is how totalDuration sums
     * them.
     */
    private final ArrayList<MediaInfo> clips = new ArrayList<>();
    private MVideoRecorder recorder;
    private TextView timeText;
    /**
     * Per-user folder that receives recordings; the delete button removes only files directly
     * inside it.
     */
    private File dir;

    public static void startRecord(Context context, AlivcRecordInputParam param, boolean canImport, String userId) {
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class)
                .putExtra("param", param).putExtra("canImport", canImport).putExtra("userId", userId);
        // A context that is not an Activity has no task to start into, so the new-task flag is
        // needed there.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alivc_recorder_activity_record);
        param = (AlivcRecordInputParam) getIntent().getSerializableExtra("param");
        // Without a param the screen still runs, using the builder's default limits and quality.
        if (param == null) param = new AlivcRecordInputParam.Builder().build();
        // String concatenation turns a missing userId into "record_null", so such sessions share
        // one folder.
        dir = new File(new File(getFilesDir(), "svideo"), "record_" + getIntent().getStringExtra("userId"));
        MVideoRecorderSurfaceView preview = findViewById(R.id.alivc_record_preview);
        preview.init(this, 0);
        recorder = preview.getRecorder();
        recorder.setRecordListener(this);
        timeText = findViewById(R.id.alivc_record_time);
        findViewById(R.id.alivc_record_back).setOnClickListener(v -> finish());
        findViewById(R.id.alivc_record_btn).setOnClickListener(v -> toggleRecord());
        findViewById(R.id.alivc_record_delete).setOnClickListener(v -> {
            // Removal waits while recording, since the clip being recorded is not in the list yet;
            // an empty list does nothing.
            if (!recorder.isRecording && !clips.isEmpty()) {
                File last = new File(clips.remove(clips.size() - 1).filePath);
                // Imported clips live outside dir, so their source files are kept and only the
                // list entry goes.
                if (dir.equals(last.getParentFile())) last.delete();
            }
            showTime(0);
        });
        findViewById(R.id.alivc_record_next).setOnClickListener(v -> next());
        View importBtn = findViewById(R.id.alivc_record_import);
        importBtn.setVisibility(getIntent().getBooleanExtra("canImport", false) ? View.VISIBLE : View.GONE);
        importBtn.setOnClickListener(v -> MediaActivity.startImportForAdd(this, IMPORT, null));
        showTime(0);
        // Missing either permission asks for both; the result handler restarts the screen once
        // they are granted.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    /** The preview opens again once both permissions are granted. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any refusal leaves the screen as it is.
        for (int r : grantResults) if (r != PackageManager.PERMISSION_GRANTED) return;
        // An empty result array, as from a cancelled request, must not count as granted;
        // recreate() runs onCreate again so the preview opens with the permissions.
        if (grantResults.length > 0) recreate();
    }

    /** Total length of the clips in ms. */
    static long totalDuration(ArrayList<MediaInfo> clips) {
        long ms = 0;
        for (MediaInfo m : clips) ms += m.duration;
        return ms;
    }

    private void toggleRecord() {
        // The same button stops a running recording and starts a new one.
        if (recorder.isRecording) {
            recorder.stopRecord();
        } else if (totalDuration(clips) >= param.getMaxDuration()) {
            FixedToastUtils.show(this, getString(R.string.alivc_record_max_reached));
        } else {
            dir.mkdirs();
            // Each clip gets a new file named by the current time in ms; mkdirs comes first
            // because the folder may not exist yet.
            recorder.startRecord(new File(dir, "clip_" + System.currentTimeMillis() + ".mp4").getAbsolutePath(), 90);
        }
    }

    private void next() {
        // Only finished clips count toward the minimum; a recording in progress is stopped here
        // and joins the list only when onRecordFinish reports it.
        if (recorder.isRecording) recorder.stopRecord();
        if (totalDuration(clips) < param.getMinDuration()) {
            // The minimum is shown in whole seconds, so 3000 ms shows as 3.
            FixedToastUtils.show(this, getString(R.string.alivc_record_too_short, param.getMinDuration() / 1000));
            return;
        }
        MixClipEditorActivity.startEdit(this, new AlivcEditInputParam.Builder()
                .setResolutionMode(param.getResolutionMode()).setRatio(param.getRatioMode())
                .setVideoQuality(param.getVideoQuality()).setVideoCodec(param.getVideoCodec())
                .addMediaInfos(clips).build());
        // The shoot screen closes, so back from the editor does not return here.
        finish();
    }

    private void showTime(int recordingSeconds) {
        // recordingSeconds is the recording in progress, added to the finished clips. With clips
        // of 4500 ms and 2 s running, 6500 ms shows as 6, next to the maximum in seconds and the
        // clip count.
        long ms = totalDuration(clips) + recordingSeconds * 1000L;
        timeText.setText(getString(R.string.alivc_record_time, ms / 1000, param.getMaxDuration() / 1000, clips.size()));
    }

    @Override
    public void onRecordPre() {
    }

    @Override
    public void onRecordPreError() {
        FixedToastUtils.show(this, getString(R.string.alivc_record_camera_error));
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onRecording(int time) {
        showTime(time);
        // The stop is issued once finished clips plus running seconds reach the maximum: with a
        // maximum of 15000 ms and 12000 ms recorded, it stops at time 3.
        if (totalDuration(clips) + time * 1000L >= param.getMaxDuration()) recorder.stopRecord();
    }

    @Override
    public void onRecordStopError() {
        FixedToastUtils.show(this, getString(R.string.alivc_record_camera_error));
    }

    @Override
    public void onRecordFinish(String filePath, int time) {
        MediaInfo info = new MediaInfo();
        info.filePath = filePath;
        info.mimeType = "video/mp4";
        // The recorder's whole seconds are the fallback; the file's metadata duration in ms
        // replaces them when readable, so 3 s may become 3120.
        info.duration = time * 1000;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(filePath);
            // A missing duration makes parseInt throw; the catch below keeps the fallback.
            info.duration = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException ignored) {
        } finally {
            try {
                // release is guarded so a failure there does not escape the callback.
                r.release();
            } catch (Exception ignored) {
            }
        }
        info.totalTime = info.duration;
        // A clip with no length is dropped and does not count toward the totals.
        if (info.duration > 0) clips.add(info);
        showTime(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMPORT && resultCode == RESULT_OK && data != null) {
            ArrayList<MediaInfo> picked = data.getParcelableArrayListExtra("RESULT_KEY_MEDIA_PARAM");
            // Imports are held within the maximum as a recording is: the clip that reaches it is cut there, and the
            // ones after it are left out.
            if (picked != null) for (MediaInfo m : picked) {
                // Example, with a maximum of 15000 ms and 10000 used: picks of 3000, 4000 and 2000
                // ms add the first whole, cut the second to 2000, and stop at the third.
                long left = param.getMaxDuration() - totalDuration(clips);
                if (left <= 0) break;
                // The duration is lowered in place, so the clip counts only up to the maximum.
                if (m.duration > left) m.duration = (int) left;
                clips.add(m);
            }
            showTime(0);
        }
    }

    @Override
    protected void onPause() {
        // Recording is stopped when the screen leaves the foreground, so no clip goes on in the
        // background.
        if (recorder.isRecording) recorder.stopRecord();
        super.onPause();
    }
}
