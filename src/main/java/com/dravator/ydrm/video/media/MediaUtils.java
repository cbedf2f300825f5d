/*
 * Queries the MediaStore for images, videos or audio, newest first, and turns each row into a
 * MediaItem. It also formats byte sizes and millisecond durations for display.
 */
package com.dravator.ydrm.video.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dravator.ydrm.video.model.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists local media from the MediaStore and formats sizes and durations.
 */
public class MediaUtils {

    /** Bytes as "12.3KB", "4.5MB", ... */
    public static String formatSize(long size) {
        // i starts at -1 because the first division already reaches KB. For example, 1536 becomes
        // 1.5 with i = 0, giving "1.5KB". The loop stops at GB, so larger sizes stay in GB, such
        // as "5120.0GB".
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int i = -1;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.getDefault(), "%.1f%s", value, units[i]);
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long millis) {
        // Negative input counts as zero. For example, 3725000 ms is 3725 s, giving h=1, m=2, s=5,
        // which formats as "1:02:05". Anything under an hour shows as "mm:ss".
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s)
                : String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    public static List<MediaItem> listImages(Context context) {
        // Media types are 1 for audio, 2 for video and 3 for images. query picks the columns it
        // reads from this number.
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 3);
    }

    public static List<MediaItem> listVideos(Context context) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
    }

    /** Audio rows carry the file size in duration (MediaAdapter shows it with formatSize). */
    public static List<MediaItem> listAudios(Context context) {
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1);
    }

    private static List<MediaItem> query(Context context, Uri uri, int mediaType) {
        List<MediaItem> items = new ArrayList<>();
        // Audio reads SIZE into column 3, where video has DURATION, and that is why audio items
        // carry their size in duration. Images have no fourth column, so their duration stays at
        // its default.
        String[] columns = mediaType == 1
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE, MediaStore.Audio.Media.ARTIST}
                : mediaType == 2
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list. A RuntimeException part way through returns the
            // rows gathered so far.
            while (cursor != null && cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                item.path = cursor.getString(0);
                item.title = cursor.getString(1);
                item.addedTime = cursor.getLong(2);
                if (columns.length > 3) item.duration = cursor.getLong(3);
                if (columns.length > 4) item.artist = cursor.getString(4);
                item.mediaType = mediaType;
                // Rows without a file path are dropped.
                if (item.path != null) items.add(item);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return items;
    }
}
