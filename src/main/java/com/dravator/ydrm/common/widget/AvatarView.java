/*
 * Image view that, when it has no drawable, draws a letter avatar: a filled circle or full
 * background in a color picked from the text, with the text in white and centered on top. setText
 * picks the color, stores the text and invalidates; onDraw adds nothing before setText is called
 * or while a drawable is set.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.TextConverter;

/**
 * 头像ImageView
 */

public class AvatarView extends ImageView {

    private static final String TAG = AvatarView.class.getSimpleName();

    private Paint fillPaint;            //绘背景的paint
    private Paint textPaint;            //绘文字的paint
    private Rect textBounds;            //文字边界
    private String text;                //文字
    private int color;                  //填充颜色
    private boolean circle = true;
    /**
     * One color per letter bucket in setText; the first is also the fallback.
     */
    private static final int[] COLORS = new int[]{0xff68a4ff, 0xff39dca6, 0xfffba92e, 0xfffb594d, 0xff4ed0d0, 0xff8e80ff};

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBounds = new Rect();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are measured from the width spec, and onDraw relies on this by using the
        // width for the circle's vertical center and radius.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null) {
            return;
        }
        // Covers a first setText call whose first character fails the word check, which leaves
        // color unset.
        if (color == 0) {
            color = COLORS[0];
        }
        if (getDrawable() == null) {
            fillPaint.setColor(color);
            if (circle) {
                canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, fillPaint);
            } else {
                canvas.drawPaint(fillPaint);
            }
        } else {
            return;
        }

        textPaint.setColor(Color.WHITE);
        // Text size is a quarter of the width, e.g. 25 px for a 100 px view.
        textPaint.setTextSize(getWidth() / 4);
        textPaint.setStrokeWidth(3f);
        textPaint.getTextBounds(text, 0, 1, textBounds);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // top is negative and bottom positive, so this centers the font's vertical extent: height
        // 100, top -20, bottom 5 gives (100 - 5 + 20) / 2 = 57.
        int baseline = (getMeasuredHeight() - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

        // 下面这行是实现水平居中
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, getWidth() / 2, baseline, textPaint);
    }


    /**
     * Does not invalidate, so the change shows at the next redraw.
     */
    public void setCricle(boolean circle) {
        this.circle = circle;
    }

    public void setText(String text) {
        String result = TextConverter.getInstance().convert(text);


        // Only the first converted character picks the color, and the buckets hold lowercase
        // letters only: "b" gives COLORS[0] and "m" COLORS[3], a digit, "_" or an uppercase letter
        // matches \w but no bucket and gets COLORS[0], and a non-word character only logs and
        // keeps the current color.
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, 1);
            if (!result.matches("\\w")) {
                LogUtils.warn("name不合法");
            } else if ("abcd".contains(result)) {
                color = COLORS[0];
            } else if ("efgh".contains(result)) {
                color = COLORS[1];
            } else if ("ijkl".contains(result)) {
                color = COLORS[2];
            } else if ("mnop".contains(result)) {
                color = COLORS[3];
            } else if ("qrst".contains(result)) {
                color = COLORS[4];
            } else if ("uvwxyz".contains(result)) {
                color = COLORS[5];
            } else {
                LogUtils.warn("name不合法");
                color = COLORS[0];
            }
        } else {
            color = COLORS[0];
        }


        // The original text, not the converted one, is drawn; null or empty becomes one space, so
        // onDraw still paints the background and its one-character bounds range stays valid.
        this.text = TextUtils.isEmpty(text) ? " " : text;
        invalidate();
    }

}
