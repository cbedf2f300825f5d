// Stand-in for CombineBitmap (not served here): loads the bitmaps (from URLs through Glide, or given) off the main thread and combines them into one.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

public class CombineBitmap {
    public static Builder init(Context context) { return new Builder(context); }

    public static class Builder {
        private final Context context;
        private WechatLayoutManager layoutManager = new WechatLayoutManager();
        private int size = 100, gap, gapColor = 0xFFFFFFFF;
        private String[] urls;
        private Bitmap[] bitmaps;
        private OnProgressListener listener;

        Builder(Context context) { this.context = context; }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) { this.layoutManager = layoutManager; return this; }

        /** Size of the combined image in dp. */
        public Builder setSize(int dp) { size = (int) (dp * context.getResources().getDisplayMetrics().density); return this; }

        public Builder setGap(int dp) { gap = (int) (dp * context.getResources().getDisplayMetrics().density); return this; }

        public Builder setGapColor(int color) { gapColor = color; return this; }

        public Builder setUrls(String... urls) { this.urls = urls; return this; }

        public Builder setBitmaps(Bitmap... bitmaps) { this.bitmaps = bitmaps; return this; }

        public Builder setOnProgressListener(OnProgressListener listener) { this.listener = listener; return this; }

        public void build() {
            if (listener != null) listener.onStart();
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap[] parts = bitmaps;
                if (parts == null && urls != null) {
                    parts = new Bitmap[urls.length];
                    for (int i = 0; i < urls.length; i++) {
                        try {
                            parts[i] = Glide.with(context.getApplicationContext()).asBitmap().load(urls[i]).submit().get();
                        } catch (Exception e) {
                            parts[i] = null;
                        }
                    }
                }
                Bitmap result = layoutManager.combineBitmap(size, gap, gapColor, parts == null ? new Bitmap[0] : parts);
                main.post(() -> { if (listener != null) listener.onComplete(result); });
            }).start();
        }
    }
}
