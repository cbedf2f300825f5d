/*
 * Downloads a file over HTTP into a given directory, reporting progress, success or failure to a
 * listener, and offers small image helpers for a cache folder, MIME type detection and PNG
 * re-encoding. All downloads share one OkHttpClient held by the instance that get() creates on
 * first call and then reuses. download only enqueues the request, so the listener methods run on
 * OkHttp's background threads rather than on the caller's thread.
 */
package com.example.push.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadWaterMarkUtil {

    private final OkHttpClient okHttpClient;
    private static DownloadWaterMarkUtil downloadUtil;

    private DownloadWaterMarkUtil() {
        okHttpClient = new OkHttpClient();
    }

    public static DownloadWaterMarkUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadWaterMarkUtil();
        }
        return downloadUtil;
    }

    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        //创建request
        Request request = new Request.Builder().url(url).build();
        //实例化call
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is not written to disk; its body is closed and the failure
                // carries the status code, for example "Unexpected HTTP status 404".
                if (!response.isSuccessful()) {
                    response.body().close();
                    listener.onDownloadFailed(new IOException("Unexpected HTTP status " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fileOutputStream = null;
                File dir = new File(destFileDir);
                // The destination directory is created with any missing parents before the file is
                // opened; an existing file of the same name is overwritten.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                //存放到文件里
                File file = new File(dir, destFileName);
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    long sum = 0;
                    fileOutputStream = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
                        sum += len;
                        // Progress is a percentage of the reported content length: with 10000
                        // total bytes and 2048 read, 2048 / 10000 * 100 = 20.48, truncated to 20.
                        int progress = (int) (sum * 1.0f / total * 100);
                        //下载中
                        listener.onDownloading(progress);
                    }
                    fileOutputStream.flush();
                    //下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Both streams are closed in finally whether the copy succeeded or failed, and
                    // errors raised while closing are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fileOutputStream != null)
                            fileOutputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }

    public static String getImgMimeType(File imgFile) {
        // inJustDecodeBounds reads only the image header without allocating pixels; outMimeType
        // stays null when the file cannot be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile.getPath(), options);
        return options.outMimeType;
    }

    public static String getWaterMarkDir(Context context) {
        // Returns the push folder inside the app's external cache directory, creating it on first
        // use.
        String path = context.getExternalCacheDir() + File.separator + "push";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * png格式转换
     */
    public static String pngFormatTrans(String sourceImg, String targetImg) {
        Bitmap bitmap = BitmapFactory.decodeFile(sourceImg);
        // If the source cannot be decoded, nothing is written and the target path is still
        // returned, so callers cannot tell from the result whether conversion happened.
        if (bitmap == null) {
            return targetImg;
        }
        File file = new File(targetImg);
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return targetImg;
    }
}
