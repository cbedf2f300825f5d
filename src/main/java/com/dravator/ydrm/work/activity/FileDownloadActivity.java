/*
 * Shows a shared file's name and cover, downloads it on a background thread into the app's
 * external downloads folder, and then offers to open it. The bytes go to a ".part" file first and
 * are renamed to the target only when complete. A target that already exists therefore always
 * means a finished download, and initData shows it as ready. The UI thread owns worker and the
 * views, and the download thread reaches them only through runOnUiThread.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.utils.FileIntentUtils;
import com.dravator.ydrm.work.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a shared file ("downloadUrl", shown as "fileName" with "fileCover") into the app's
 * download folder with progress, then opens it with a viewer app. A file already there opens
 * straight away.
 */
@Route(path = "/work/FileDownloadActivity")
public class FileDownloadActivity extends BaseActivity {
    private TextView downloadTv, openTv;
    private ProgressBar progressBar;
    private File target;
    private Thread worker;

    @Override
    protected int getContentView() {
        return R.layout.activity_file_down;
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("downloadUrl");
        String name = getIntent().getStringExtra("fileName");
        // Without a "fileName" extra, the last URL segment is used, so ".../docs/report.pdf" gives
        // "report.pdf".
        if (TextUtils.isEmpty(name) && url != null) name = url.substring(url.lastIndexOf('/') + 1);
        setHeader(R.drawable.ic_left_back, name, 0);
        leftBtn.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.file_name)).setText(name);
        Glide.with(this).load(getIntent().getStringExtra("fileCover")).into((ImageView) findViewById(R.id.file_icon));
        progressBar = findViewById(R.id.progress_bar);
        downloadTv = findViewById(R.id.download_tv);
        openTv = findViewById(R.id.open_file);
        // An empty name falls back to "file". Downloads with the same name share this target, so a
        // second download finds it already present.
        target = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), TextUtils.isEmpty(name) ? "file" : name);
        openTv.setOnClickListener(v -> openFile());
        if (target.exists()) {
            downloaded();
        } else if (TextUtils.isEmpty(url)) {
            // With no URL and no local copy there is nothing to fetch, so the button is only
            // disabled.
            downloadTv.setEnabled(false);
        } else {
            downloadTv.setOnClickListener(v -> download(url));
        }
    }

    private void downloaded() {
        progressBar.setProgress(100);
        downloadTv.setVisibility(View.GONE);
        openTv.setVisibility(View.VISIBLE);
    }

    private void download(String url) {
        // worker is set and cleared only on the UI thread, so a second tap during a download does
        // nothing.
        if (worker != null) return;
        downloadTv.setEnabled(false);
        File part = new File(target.getPath() + ".part");
        worker = new Thread(() -> {
            boolean ok = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // contentLength is -1 when the size is unknown, and then progress stays at 0
                    // until the end.
                    long total = response.body().contentLength(), done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // For example, 4096 of 16384 bytes gives 25. p is a fresh final value
                            // for each chunk, so every posted update carries its own number.
                            int p = total > 0 ? (int) (done * 100 / total) : 0;
                            runOnUiThread(() -> progressBar.setProgress(p));
                        }
                    }
                    // If the rename fails, the download counts as failed even though all bytes
                    // arrived.
                    ok = part.renameTo(target);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ok is reassigned, so it is copied to a final variable for the lambda.
            boolean success = ok;
            runOnUiThread(() -> {
                worker = null;
                if (success) {
                    downloaded();
                } else {
                    // The partial file is removed and the button re-enabled so the user can retry.
                    part.delete();
                    downloadTv.setEnabled(true);
                    ToastUtils2.showShort("下载失败");
                }
            });
        });
        worker.start();
    }

    private void openFile() {
        Intent intent = FileIntentUtils.getOpenFileIntent(this, target.getAbsolutePath());
        try {
            // A null intent goes down the same path as a missing viewer app and shows the same
            // toast.
            if (intent == null) throw new IllegalStateException();
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils2.showShort("没有可以打开该文件的应用");
        }
    }
}
