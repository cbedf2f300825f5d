/*
 * Draws a white panel whose top edge dips into a rounded notch at its horizontal centre, after
 * MagicIndicator's own drawing. The outline is first stroked in blurred gray to look like a
 * shadow, then the same path is filled white over it. The notch size scales with the view's
 * height.
 */
package com.dravator.ydrm.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GapMagicIndicator extends MagicIndicator {

    public GapMagicIndicator(Context context) {
        super(context);
    }

    public GapMagicIndicator(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public GapMagicIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs);
    }

    @SuppressLint("DrawAllocation")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // BlurMaskFilter is not applied on hardware-accelerated canvases, so the view draws in
        // software for the shadow to appear.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Offsets the panel's top edge 5px down, leaving room for the blur above it.
        int vp = 5;

        int mHeight=getHeight();
        Paint mPaintCircular = new Paint();
        mPaintCircular.setAntiAlias(true);

        //矩形上面一条线
        Path mPathCircular=new Path();
        mPathCircular.moveTo(0, vp);
        // Trace with width 400 and height 60: the top line runs to (140,5), then the notch passes
        // (160,20), (185,50), (215,50) and (240,20), and rises back to (260,5).
        mPathCircular.lineTo(getWidth() / 2.0f - mHeight, vp);
        //中间向下凹的缺口
        mPathCircular.lineTo(getWidth() / 2.0f - mHeight / 3.0f * 2, mHeight / 4.0f+vp);
        mPathCircular.lineTo(getWidth() / 2.0f - mHeight / 4.0f, vp + mHeight * 3 / 4.0f);
        mPathCircular.lineTo(getWidth() / 2.0f + mHeight / 4.0f, vp + mHeight * 3 / 4.0f);
        mPathCircular.lineTo(getWidth() / 2.0f + mHeight / 3.0f * 2, mHeight / 4.0f+vp);
        mPathCircular.lineTo(getWidth() / 2.0f + mHeight, vp);

        //矩形上面一条线
        mPathCircular.lineTo(getWidth(), vp);
        mPathCircular.lineTo(getWidth(), getHeight());
        mPathCircular.lineTo(0, getHeight());
        mPathCircular.lineTo(0, vp);

        mPathCircular.close();

        // A corner radius of a quarter of the height (15 for a height of 60) rounds the
        // rectangle's corners and the notch's bends alike.
        mPaintCircular.setPathEffect(new CornerPathEffect(mHeight / 4.0f));

        //模糊描边作阴影，再用白色填充
        mPaintCircular.setStyle(Paint.Style.STROKE);

        mPaintCircular.setColor(Color.GRAY);
        mPaintCircular.setStrokeWidth(1);
        mPaintCircular.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(mPathCircular, mPaintCircular);

        // The white fill covers the stroke's inner half, so the gray blur stays visible mainly
        // outside the panel's edge.
        mPaintCircular.setStyle(Paint.Style.FILL);
        mPaintCircular.setColor(Color.WHITE);
        mPaintCircular.setStrokeWidth(1);
        mPaintCircular.setMaskFilter(null);
        canvas.drawPath(mPathCircular, mPaintCircular);
    }
}
