// Stand-in for ENViews' ENPlayView (not served here): a play/pause button that morphs between a triangle and two bars.
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long duration = 1200;
    private float fraction; // 0 = play triangle shown (paused), 1 = pause bars shown (playing)
    private boolean playing;

    public ENPlayView(Context context) { this(context, null); }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fill is always white here, while ENViews draws stroked lines and a circle, with
        // colours and width from XML attributes that this view ignores.
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDuration(int duration) { this.duration = duration; }

    public boolean isPlaying() { return playing; }

    /** Shows the playing state (pause bars). */
    public void play() { animateTo(true); }

    /** Shows the paused state (play triangle). */
    public void pause() { animateTo(false); }

    private void animateTo(boolean play) {
        if (playing == play) return;
        playing = play;
        ValueAnimator a = ValueAnimator.ofFloat(fraction, play ? 1f : 0f);
        a.setDuration(duration);
        a.addUpdateListener(v -> { fraction = (float) v.getAnimatedValue(); invalidate(); });
        a.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), s = Math.min(w, h) / 2, cx = w / 2, cy = h / 2;
        Path p = new Path();
        float barW = s / 3 * fraction, gap = s / 4 * fraction;
        // left part: from the left half of the triangle to a bar
        p.moveTo(cx - s / 2, cy - s / 2);
        p.lineTo(cx - gap, cy - s / 2 + (s / 4) * (1 - fraction));
        p.lineTo(cx - gap, cy + s / 2 - (s / 4) * (1 - fraction));
        p.lineTo(cx - s / 2, cy + s / 2);
        p.close();
        // right part: from the tip of the triangle to the second bar
        p.moveTo(cx + gap, cy - s / 2 + (s / 4) * (1 - fraction));
        p.lineTo(cx + gap + barW + (s / 2) * (1 - fraction), cy - (s / 2) * fraction);
        p.lineTo(cx + gap + barW + (s / 2) * (1 - fraction), cy + (s / 2) * fraction);
        p.lineTo(cx + gap, cy + s / 2 - (s / 4) * (1 - fraction));
        p.close();
        canvas.drawPath(p, paint);
    }
}
