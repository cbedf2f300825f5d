/*
 * Each call starts its own thread, which fetches the URL with one shared OkHttpClient and writes
 * the body into the app's cache directory. Results go back to the main thread through a Handler.
 * On success the cached file is handed to MediaStoreUtils.saveToGallery; on failure a toast is
 * shown. Every path posts exactly one PaperDownloadEvent.
 */
package com.dravator.ydrm.work.widget.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.dao.model.events.PaperDownloadEvent;
import com.dravator.ydrm.work.widget.MediaStoreUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one picture in the background, adds it to the gallery and posts PaperDownloadEvent
 * when done, whether it worked or not (the e-paper screen re-enables its button on it).
 */
public class ImageDownloadHelper {
    private static final OkHttpClient client = new OkHttpClient();

    public static void download(Context context, String url) {
        new Thread(() -> {
            boolean ok = false;
            try {
                // The file name is the text after the last slash with any query or fragment
                // removed, so a path ending in /p1.jpg?w=200 gives p1.jpg. A URL ending in a slash
                // leaves the name empty, and the current time in milliseconds plus .jpg is used
                // instead.
                String name = url.substring(url.lastIndexOf('/') + 1).replaceAll("[?#].*", "");
                File file = new File(context.getCacheDir(), name.isEmpty() ? System.currentTimeMillis() + ".jpg" : name);
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    // A non-2xx reply or a missing body leaves ok false, which still reaches the
                    // main thread as a failure toast.
                    if (response.isSuccessful() && response.body() != null) {
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            MediaStoreUtils.copyStream(in, out);
                        }
                        ok = true;
                    }
                }
                final boolean saved = ok;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (saved) {
                        MediaStoreUtils.saveToGallery(context, file);
                    } else {
                        ToastUtils2.showShort("下载失败");
                    }
                    EventBus.getDefault().post(new PaperDownloadEvent());
                });
                // Returning here keeps the fallback below from posting a second event.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                ToastUtils2.showShort("下载失败");
                EventBus.getDefault().post(new PaperDownloadEvent());
            });
        }).start();
    }
}
