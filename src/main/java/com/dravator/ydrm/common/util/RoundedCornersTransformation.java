/*
 * Glide transformation that centre-crops the source bitmap to the aspect ratio of the requested
 * output size and draws it as a rounded rectangle, with selected corners squared off. The crop is
 * computed at source resolution, and the corner radius is rescaled to match. The target bitmap
 * comes from Glide's bitmap pool when possible, and the source is painted through a shader shifted
 * to centre the crop.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * Glide 圆角矩形变换
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private float radius = 0;

    // 为 true 的角覆盖为直角
    private boolean roundTopLeft = false;
    private boolean roundTopRight = false;
    private boolean roundBottomLeft = false;
    private boolean roundBottomRight = false;

    public RoundedCornersTransformation(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * 设置哪些角绘制为直角
     */
    public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        // The flags are read only in transform, so a change applies to the next transformation.
        // Each true flag paints a radius-sized square over its corner after the rounded rectangle
        // is drawn.
        roundTopLeft = topLeft;
        roundTopRight = topRight;
        roundBottomLeft = bottomLeft;
        roundBottomRight = bottomRight;
    }

    @androidx.annotation.NonNull
    @Override
    public Resource<Bitmap> transform(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // 输入图片
        Bitmap source = resource.get();

        int width;
        int height;
        // 根据输入更改bitmap的宽和高
        if (outWidth > outHeight) {
            // Wide output keeps the full source width and derives height from the output ratio.
            // For example, source 400x300 with output 200x100 gives ratio 0.5 and height 200,
            // which fits, so the crop is 400x200.
            float outRate = outHeight / (float) outWidth;
            width = source.getWidth();
            // 修改长宽
            height = (int) (source.getWidth() * outRate);
            // When the derived side exceeds the source, that side is capped and the other is
            // derived instead. Source 400x150 for output 200x100 gives height 200 > 150, so the
            // crop becomes 300x150.
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (source.getHeight() * (outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float outRate = outWidth / (float) outHeight;
            // 修改长宽
            height = source.getHeight();
            width = (int) (source.getHeight() * outRate);
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * (outHeight / (float) outWidth));
            }
        } else {
            // Square output uses the shorter source side; 400x300 gives a 300x300 crop.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }

        // 按裁剪后高度与输出高度之比缩放半径
        float radius = this.radius * (float) height / outHeight;

        // 创建目标图的bitmap对象
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // The pool can return null when it has no matching bitmap, so a new one is allocated.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        // 创建一个与该bitmap相关的画布
        Canvas canvas = new Canvas(bitmap);
        // 创建画笔
        Paint paint = new Paint();
        // 创建着色器
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // 如果图片的大小和需要的大小有差距，则平移使其居中裁剪
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;
        // The 400x300 source cropped to 400x200 gives dy 50. The shader is shifted up 50 pixels,
        // so source rows 50 to 249 are drawn.
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        // 设置着色器
        paint.setShader(shader);
        // 设置抗锯齿
        paint.setAntiAlias(true);

        // 画布中画圆角矩形
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // The corner squares reuse the shaded paint, so they fill with image pixels rather than a
        // flat colour.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (roundTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping the bitmap with the pool lets Glide return it there when the resource is
        // released.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    public String getId() {
        return RoundedCornersTransformation.class.getName();
    }

    @Override
    public void updateDiskCacheKey(@androidx.annotation.NonNull MessageDigest messageDigest) {

    }


}
