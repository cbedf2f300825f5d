/*
 * Opens the system document picker for videos, with several allowed, then gathers the picked URIs
 * from the clip data or the single data URI. A background thread copies each one into files/import
 * and reads its length, dropping any that fail. The UI thread then either returns the list or
 * shows a failure toast, and the activity finishes in both cases. The picker is launched only on
 * first creation, and its answer drives the rest.
 */
package com.aliyun.svideo.editor;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.util.FixedToastUtils;
import com.aliyun.svideo.media.MediaInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks videos with the system picker, copies them into the app's import folder and returns them
 * as MediaInfo under "RESULT_KEY_MEDIA_PARAM" (RESULT_CANCELED when nothing usable was picked).
 */
public class MediaActivity extends Activity {
    private static final int PICK = 1;

    public static void startImportForAdd(Activity activity, int requestCode, AlivcEditInputParam inputParam) {
        activity.startActivityForResult(new Intent(activity, MediaActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is still waiting for the picker it started before, so launching
        // again would open a second one.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("video/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer finishes without setting a result.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clips = data.getClipData();
        // A multiple pick comes as ClipData, and a single pick may come only as getData(). When
        // neither is present, the list stays empty and the failure toast follows.
        if (clips != null) for (int i = 0; i < clips.getItemCount(); i++) uris.add(clips.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        // Copying and reading metadata may be slow, so they run off the UI thread. setResult and
        // finish are posted back to it.
        new Thread(() -> {
            ArrayList<MediaInfo> infos = new ArrayList<>();
            for (Uri uri : uris) {
                MediaInfo info = importVideo(uri);
                if (info != null) infos.add(info);
            }
            runOnUiThread(() -> {
                if (infos.isEmpty()) {
                    FixedToastUtils.show(this, getString(R.string.alivc_editor_import_failed));
                } else {
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("RESULT_KEY_MEDIA_PARAM", infos));
                }
                finish();
            });
        }).start();
    }

    /** A copy of the video with its length, or null when it cannot be read or has no length. */
    private MediaInfo importVideo(Uri uri) {
        // The nanoTime name keeps copies from several picks apart. Every copy gets an .mp4 name
        // and is recorded as video/mp4 whatever the source type.
        File file = new File(new File(getFilesDir(), "import"), System.nanoTime() + ".mp4");
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[65536];
                // The loop stops at the first read returning 0 or -1.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            r.setDataSource(file.getAbsolutePath());
            // A missing duration makes parseInt throw. The catch below turns that, like a zero
            // length, into null with the copy removed.
            int duration = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (duration <= 0) throw new IOException("no length");
            MediaInfo info = new MediaInfo();
            info.filePath = file.getAbsolutePath();
            info.mimeType = "video/mp4";
            info.duration = info.totalTime = duration;
            return info;
        } catch (IOException | RuntimeException e) {
            // A failed import leaves no partial copy behind.
            file.delete();
            return null;
        } finally {
            try {
                // Errors from release are swallowed so that they cannot replace the result already
                // returned.
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}
