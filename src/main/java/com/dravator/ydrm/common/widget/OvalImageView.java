/*
 * Clips each draw to an oval that fills the view, rebuilding the path every time so size changes
 * are followed. save and restore keep the clip from affecting later drawing on the canvas.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to the oval of its bounds (round avatars).
 */
public class OvalImageView extends AppCompatImageView {
    private final Path path = new Path();

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
