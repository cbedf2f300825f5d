/*
 * Maps a track to a fixed file name in the app's music folder and hands that path to the download
 * manager, so a second request for the same track is answered from disk. The constructor must run
 * first, since it initialises the shared configuration and the download manager used on each
 * request.
 */
package com.aliyun.apsaravideo.music.music;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.downloader.DownloaderManager;
import com.aliyun.downloader.FileDownloaderCallback;
import com.aliyun.svideo.base.http.MusicFileBean;
import com.dravator.ydrm.common.util.AppConfig;

import java.io.File;

/**
 * Fetches the music files of the lists into the app's music folder (one file per server track).
 */
public class MusicLoader {
    private final File dir;

    public MusicLoader(Context context) {
        AppConfig.init(context);
        dir = new File(context.getApplicationContext().getFilesDir(), "music");
        DownloaderManager.getInstance().init(context);
    }

    /** A track already fetched is reported finished at once; otherwise it is downloaded. */
    public void downloadMyMusic(MusicFileBean music, FileDownloaderCallback callback) {
        // Example: musicId "42" and a path ending "song.m4a" give "42.m4a"; without an id the hex
        // hash of the path names the file, and a null path hashes the text "null".
        String name = (TextUtils.isEmpty(music.musicId) ? Integer.toHexString(String.valueOf(music.path).hashCode()) : music.musicId)
                + extension(music.path);
        File file = new File(dir, name);
        if (file.isFile()) {
            callback.onFinish(0, file.getAbsolutePath());
        } else if (TextUtils.isEmpty(music.path)) {
            // A missing file with no path cannot be fetched, so the callback gets an error
            // instead.
            callback.onError(null, new IllegalArgumentException("音乐地址为空"));
        } else {
            DownloaderManager.getInstance().startTask(AppConfig.resolve(music.path), file.getAbsolutePath(), callback);
        }
    }

    /** The online lists are paged by MusicPresenter in the views; nothing more is loaded here. */
    public void loadMoreOnlineMusic() {
    }

    private static String extension(String url) {
        // Query and fragment are cut first, so "a/song.m4a?x=1" yields ".m4a".
        String p = url == null ? "" : url.replaceAll("[?#].*$", "");
        int dot = p.lastIndexOf('.');
        // A dot must come after the last slash and leave at most four characters after it;
        // otherwise, as in "a.b/track", ".mp3" is used.
        return dot > p.lastIndexOf('/') && p.length() - dot <= 5 ? p.substring(dot) : ".mp3";
    }
}
