// Stand-in for the Aliyun short-video demo's DownloaderManager (not served here): downloads a URL to a file
// with OkHttp on a worker thread and reports start, progress, finish or error on the main thread.
package com.aliyun.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloaderManager {
    private static final DownloaderManager INSTANCE = new DownloaderManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final AtomicInteger ids = new AtomicInteger();
    private OkHttpClient client;

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        client = new OkHttpClient();
    }

    /** Downloads url to path (a part file is renamed on success) and returns the task id. */
    public int startTask(String url, String path, FileDownloaderCallback callback) {
        if (client == null) throw new IllegalStateException("DownloaderManager.init was not called");
        int id = ids.incrementAndGet();
        pool.execute(() -> {
            File target = new File(path), part = new File(path + ".part");
            try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!r.isSuccessful() || r.body() == null) throw new IOException("HTTP " + r.code() + " for " + url);
                long total = r.body().contentLength();
                main.post(() -> callback.onStart(id, 0, total, 0));
                if (target.getParentFile() != null) target.getParentFile().mkdirs();
                long done = 0, started = SystemClock.uptimeMillis();
                int lastPercent = -1;
                try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[16384];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            long d = done, speed = done / Math.max(1, SystemClock.uptimeMillis() - started); // KB/s
                            main.post(() -> callback.onProgress(id, d, total, speed, percent));
                        }
                    }
                }
                if (!part.renameTo(target)) throw new IOException("cannot write " + path);
                main.post(() -> callback.onFinish(id, target.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                part.delete();
                main.post(() -> callback.onError(null, e));
            }
        });
        return id;
    }
}
