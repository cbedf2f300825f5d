/*
 * Builds the audio list for UploadFileActivity off the main thread and delivers it on the main
 * thread through notifyDataChanged. The list holds every non-empty file in the recorder's folder
 * first, then each MediaStore row from MediaUtils.listAudios. Because the activity is held weakly,
 * the MediaStore part is skipped if the activity is gone, and the result is dropped if the
 * activity is gone or finishing.
 */
package com.dravator.ydrm.video.task;

import android.os.AsyncTask;

import com.dravator.ydrm.common.util.AudioRecorder;
import com.dravator.ydrm.video.activity.UploadFileActivity;
import com.dravator.ydrm.video.media.MediaUtils;
import com.dravator.ydrm.video.model.MediaItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Scans the app's own recordings and the MediaStore's audio files in the background and hands the
 * rows to UploadFileActivity.notifyDataChanged.
 */
public class ScanFilesTask extends AsyncTask<Void, Void, List<MediaItem>> {
    private final WeakReference<UploadFileActivity> activityRef;

    public ScanFilesTask(UploadFileActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected List<MediaItem> doInBackground(Void... voids) {
        List<MediaItem> items = new ArrayList<>();
        // The folder is found by having the recorder generate a path for the name "x" and taking
        // that path's parent. A path with no parent, or a folder that listFiles cannot read
        // (null), yields no local rows.
        File dir = new File(AudioRecorder.create(false).generateFilePath("x", "")).getParentFile();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A cancelled scan returns the rows gathered so far. Per AsyncTask, a cancelled
                // task gets onCancelled rather than onPostExecute.
                if (isCancelled()) return items;
                if (!file.isFile() || file.length() == 0) continue;
                MediaItem item = new MediaItem();
                item.path = file.getAbsolutePath();
                item.title = file.getName();
                item.artist = "";
                item.duration = file.length();
                // In seconds, as the MediaStore's DATE_ADDED of the audio rows listed with these.
                item.addedTime = file.lastModified() / 1000;
                item.mediaType = 1;
                items.add(item);
            }
        }
        // The activity serves as the Context for the MediaStore query. If it has been collected,
        // only the local rows are returned.
        UploadFileActivity activity = activityRef.get();
        if (activity != null) {
            for (MediaItem item : MediaUtils.listAudios(activity)) {
                // Null artists become empty strings, matching the local rows, which always get an
                // empty artist.
                if (item.artist == null) item.artist = "";
                items.add(item);
            }
        }
        return items;
    }

    @Override
    protected void onPostExecute(List<MediaItem> items) {
        UploadFileActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.notifyDataChanged(items);
        }
    }
}
