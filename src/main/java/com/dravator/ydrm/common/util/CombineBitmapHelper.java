/*
 * Builds one grid-style composite image with the CombineBitmap library, from either image URLs or
 * bitmaps, and passes the result to a caller's callback. Each method trims its input to a cap and
 * copies it into the array the library builder expects. It then sets the layout, tile size and gap
 * colour and starts the build. The composite arrives later through the listener's onComplete, so
 * callers must not expect a result when the method returns.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.othershe.combinebitmap.listener.OnProgressListener;

import java.util.List;

public class CombineBitmapHelper {
    // 定义回调接口
    public interface BitmapCallback {
        /**
         * Receives the finished composite. It is called from onComplete only when the caller
         * passed a non-null callback; a null callback means the result is discarded.
         */
        void onBitmapReady(Bitmap bitmap);
    }

    public static void combineImageUrls(Context context, List<String> dataurl, final BitmapCallback callback) {
        // At most nine URLs are used. With 12 URLs itemCount is 9 and the last three are ignored;
        // with 3 URLs all three are kept.
        int maxItems = 9;
        int itemCount = Math.min(dataurl.size(), maxItems);
        String[] dataList = new String[itemCount];
        for (int i = 0; i < itemCount; i++) {
            dataList[i] = dataurl.get(i); // 将每个元素复制到字符串数组中
        }
        com.othershe.combinebitmap.CombineBitmap.init(context)
                .setLayoutManager(new com.othershe.combinebitmap.layout.WechatLayoutManager())
                .setSize(50)
                .setGap(1)
                .setGapColor(Color.parseColor("#E8E8E8"))
                .setUrls(dataList)
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        if (callback != null) {
                            callback.onBitmapReady(bitmap);
                        }
                    }
                }).build();
    }

    public static void combineBitmaps(Context context, List<Bitmap> bitmapList, final BitmapCallback callback) {
        // 设定合成图像所需的最大图像数量
        int maxImages = 4;

        // 根据实际图像数量和设定的最大数量取最小值
        int numImages = bitmapList.size() > maxImages ? maxImages : bitmapList.size();
        // Same trimming as the URL path, but capped at four: 6 bitmaps give numImages 4, and 2
        // bitmaps give 2. Unlike the URL version, no gap width is set here.
        Bitmap[] bitmaps = new Bitmap[numImages];
        // 从列表中截取所需数量的图像
        for (int i = 0; i < numImages; i++) {
            bitmaps[i] = bitmapList.get(i);
        }
        com.othershe.combinebitmap.CombineBitmap.init(context)
                .setLayoutManager(new com.othershe.combinebitmap.layout.WechatLayoutManager())
                .setSize(50)
                .setGapColor(Color.parseColor("#E8E8E8"))
                .setBitmaps(bitmaps)
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        // 合成图像完成的回调
                        if (callback != null) {
                            callback.onBitmapReady(bitmap);
                        }
                    }
                }).build();
    }
}
