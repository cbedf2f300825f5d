// Stand-in for the Aliyun short-video SDK's AliyunThumbnailFetcherFactory (not served here): thumbnails are taken
// with the platform's MediaMetadataRetriever (videos) and BitmapFactory (images) on a worker thread and delivered
// on the main thread.
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AliyunThumbnailFetcherFactory {
    public static final int ERROR_NO_FRAME = -1;

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher() {
            private final Handler main = new Handler(Looper.getMainLooper());
            private final ExecutorService worker = Executors.newSingleThreadExecutor();
            private final List<AliyunClip> clips = new ArrayList<>();
            private int width = 100, height = 100;
            private CropMode cropMode = CropMode.Mediate;

            @Override
            public int fromConfigJson(String projectPath) {
                try {
                    clips.clear();
                    clips.addAll(AliyunClip.readProject(projectPath));
                    return 0;
                } catch (IOException e) {
                    return ERROR_NO_FRAME;
                }
            }

            @Override
            public int setParameters(int w, int h, CropMode mode, VideoDisplayMode displayMode, int cacheSize) {
                if (w <= 0 || h <= 0) return ERROR_NO_FRAME;
                width = w;
                height = h;
                cropMode = mode;
                return 0;
            }

            @Override
            public long getTotalDuration() {
                long ms = 0;
                for (AliyunClip c : clips) ms += c.getDurationMs();
                return ms;
            }

            @Override
            public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
                worker.execute(() -> {
                    for (long t : times) {
                        Bitmap b = frameAt(t);
                        main.post(() -> {
                            if (b != null) callback.onThumbnailReady(b, t);
                            else callback.onError(ERROR_NO_FRAME);
                        });
                    }
                });
                return 0;
            }

            private Bitmap frameAt(long t) {
                for (AliyunClip c : clips) {
                    if (t >= c.getDurationMs()) {
                        t -= c.getDurationMs();
                        continue;
                    }
                    Bitmap src = null;
                    if (c instanceof AliyunVideoClip) {
                        MediaMetadataRetriever r = new MediaMetadataRetriever();
                        try {
                            r.setDataSource(c.getSource());
                            src = r.getFrameAtTime((((AliyunVideoClip) c).getStartTime() + t) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        } catch (RuntimeException ignored) {
                        } finally {
                            try {
                                r.release();
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        src = BitmapFactory.decodeFile(c.getSource());
                    }
                    return src == null ? null : crop(src);
                }
                return null;
            }

            /** Scales to cover width x height and cuts the overflow at the middle, top or bottom. */
            private Bitmap crop(Bitmap src) {
                float s = Math.max((float) width / src.getWidth(), (float) height / src.getHeight());
                Bitmap scaled = Bitmap.createScaledBitmap(src, Math.max(width, Math.round(src.getWidth() * s)), Math.max(height, Math.round(src.getHeight() * s)), true);
                int x = (scaled.getWidth() - width) / 2;
                int y = cropMode == CropMode.TOP ? 0 : cropMode == CropMode.BOTTOM ? scaled.getHeight() - height : (scaled.getHeight() - height) / 2;
                return Bitmap.createBitmap(scaled, x, y, width, height);
            }

            @Override
            public void release() {
                worker.shutdownNow();
                main.removeCallbacksAndMessages(null);
            }
        };
    }
}
