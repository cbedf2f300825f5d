/*
 * Draws an on/off switch on top of a button. The track, a white inner pill and a round shadowed
 * thumb are all paths that initView sizes from the view width. Touches go first to a
 * GestureDetector, whose onDown and onScroll mark the thumb pressed and drag it. The up and cancel
 * events then fall through to onTouchEvent, which toggles the checked state and starts a 200 ms
 * fade. Each draw calls updateThumbState, which reads the fade's alpha as a 0 to 1 thumb position,
 * and keeps posting invalidates until the fade and the inner scale animation end.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatButton;

import com.dravator.ydrm.common.R;

public class MyToggleButton extends AppCompatButton implements GestureDetector.OnGestureListener {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyToggleButton toggleButton, boolean isChecked);
    }
    /**
     * Every ratio below is divided by this 105 when the class loads, so the ratios are proportions
     * of a 105-pixel-wide design; the default constructor also uses 105 as the width.
     */
    private static int defaultWidth = 105;
    /* track */
    private static final float trackHeightRatio = 62.0f / defaultWidth;
    /* inner */
    private static final float insetRatio = 3.0f / defaultWidth;
    /* thumb */
    private static final float thumbMarginRatio = 2.0f / defaultWidth;
    private static final float thumbOffsetRatio = 3.0f / defaultWidth;
    /* shadow */
    private static final float shadowRadiusRatio = 8.0f / defaultWidth;
    private static final float shadowDxRatio = 5.0f / defaultWidth;
    private static final float shadowDyRatio = 5.0f / defaultWidth;
    private final int whiteColor = 0xFFFFFFFF;
    /**
     * These colours belong to each instance, so the attribute constructor sets them for this switch
     * only. updateThumbState reads them on each draw.
     */
    private int onColor = Color.rgb(0x06, 0x94, 0xeb);
    private int offColor = Color.rgb(0xe6, 0xe6, 0xe6);
    /* extra space */
    private static final float extraSpaceRatio = 8.0f / defaultWidth;
    private int colorDiffRed = Math.abs(Color.red(onColor) - Color.red(offColor));
    private int colorDiffGreen = Math.abs(Color.green(onColor) - Color.green(offColor));
    private int colorDiffBlue = Math.abs(Color.blue(onColor) - Color.blue(offColor));
    private final static int shadowColor = Color.argb(51, 0, 0, 0);
    private final static int disabledColor = Color.argb(102, 137, 137, 137);
    private final int shadowColorValue = shadowColor;
    /**
     * Set to 90 when the thumb is on the checked half and to 0 otherwise; drawThumb rotates the
     * thumb path by this angle about the thumb's centre.
     */
    private float rotation = 0f;
    /**
     * Anchor x for dragging: onDown sets it, and onScroll moves it to the latest x each time it
     * shifts the thumb.
     */
    private float touchDownX = 0f;
    /**
     * Set once onScroll has moved the thumb in this gesture and cleared on up or cancel; while it
     * is set, updateThumbState leaves thumbX where the finger put it.
     */
    private boolean dragging = false;
    /**
     * True only when the down event hit the thumb; without it onScroll ignores movement and a
     * release does not toggle. It is separate from View.isPressed, which onDown sets for any
     * touch.
     */
    private boolean pressed = false;
    private int width;
    private int trackHeight;
    private float shadowRadius = 0f;
    private float shadowDx = 0f;
    private float shadowDy = 0f;
    private float extraSpace = 0f;
    public boolean checked = true;
    private final Paint paint = new Paint();
    /**
     * Shared scale animations for the inner pill, both about its centre: scaleIn grows it from
     * nothing and scaleOut shrinks it away.
     */
    private final Animation scaleInAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    private final Animation scaleOutAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    private Animation thumbAnimation = null;
    private final Transformation thumbTransformation = new Transformation();
    /**
     * Runs the thumb slide: its alpha, from 0 (off) to 1 (on), is read as the thumb position
     * rather than drawn as transparency.
     */
    private Animation fadeAnimation = null;
    private final Transformation fadeTransformation = new Transformation();
    private GestureDetector gestureDetector = null;

    private void initView(Context context) {
        paint.setAntiAlias(true);
        setFocusable(true);
        // checked already holds this value, so the call changes nothing and fires no listener.
        setChecked(checked);
        this.context = context.getApplicationContext();
        /* track */
        trackHeight = (int) (width * trackHeightRatio);
        /* inner */
        insetSize = width * insetRatio;
        /* thumb */
        thumbMargin = width * thumbMarginRatio;
        thumbOffset = width * thumbOffsetRatio;
        /* shadow */
        shadowRadius = width * shadowRadiusRatio;
        shadowDx = width * shadowDxRatio;
        shadowDy = width * shadowDyRatio;
        /* extra space */
        extraSpace = width * extraSpaceRatio;
        // The paths are built once, starting at 0,0; with width 105 the track is about 105 x 62,
        // the inner pill is inset by about 3, and the thumb is a circle of about 62 - 2*3 = 56.
        trackRect.set(0, 0, width, trackHeight);
        float corner = trackRect.height() / 2f;
        trackPath.addRoundRect(trackRect, corner, corner, Path.Direction.CW);
        innerRect.set(trackRect);
        innerRect.inset(insetSize, insetSize);
        corner = innerRect.height() / 2f;
        innerPath.addRoundRect(innerRect, corner, corner, Path.Direction.CW);
        float haveSize = trackHeight - thumbOffset * 2;
        thumbRect.set(0, 0, haveSize, haveSize);//trackHeight - thumbOffset * 2 = haveSize
        corner = haveSize / 2f;
        thumbPath.addRoundRect(thumbRect, corner, corner, Path.Direction.CW);
        // Thumb travel: with width 105, minThumbX is about 2 and maxThumbX about 105 - 2 - 56 =
        // 47; updateThumbState maps values 0..1 onto this range.
        minThumbX = thumbMargin;
        maxThumbX = width - minThumbX - thumbRect.width();
        // Set the thumb position and track colour for the initial state, so the first frame is
        // right.
        if (isChecked()) {
            thumbX = maxThumbX;
            thumbY = thumbOffset;
            rotation = 90f;
            trackColor = onColor;
        } else {
            thumbX = minThumbX;
            thumbY = thumbOffset;
            rotation = 0f;
            trackColor = offColor;
        }
        // Created after this.context is set, with this view as listener, so onDown and onScroll
        // below receive the gestures.
        gestureDetector = new GestureDetector(this.context, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // software layer, so the thumb's shadow layer is drawn
            try {
                View.class.getDeclaredMethod("setLayerType", Integer.TYPE, Paint.class).invoke(
                        this, 1, null
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setClickable(true);
    }

    /**
     * A running fade is cancelled first, so a new slide starts from its own from value. The
     * animation is never attached to the view; it advances only when updateThumbState samples it
     * during draw.
     */
    private void startFadeAnimation(float from, float to) {
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }
        fadeAnimation = new AlphaAnimation(from, to);
        fadeAnimation.setDuration(200);
        fadeAnimation.start();
        postInvalidate();
    }

    /**
     * With no active fade the position is 1 or 0 from checked, or the current fraction while
     * dragging (thumbX 24.5 on a 2..47 track gives 0.5 and leaves the thumb in place). During a
     * fade the alpha is the position. Colour and rotation switch at 0.5. Returns true while the
     * fade runs, so draw keeps redrawing.
     */
    private boolean updateThumbState(boolean checked, boolean pressed) {
        boolean animating;
        float value;
        if ((fadeAnimation == null) || fadeAnimation.hasEnded()) {
            animating = false;
            fadeAnimation = null;
            value = checked ? 1.0f : 0.0f;
            if (dragging) {
                value = (thumbX - minThumbX) / (maxThumbX - minThumbX);
            }
        } else {
            long currentTime = SystemClock.uptimeMillis();
            animating = fadeAnimation.getTransformation(currentTime, fadeTransformation);
            if (animating) {
                value = fadeTransformation.getAlpha();
            } else {
                value = checked ? 1.0f : 0.0f;
            }
        }
        thumbX = minThumbX + (maxThumbX - minThumbX) * value;
        rotation = value >= 0.5 ? 90f : 0f;
        trackColor = (value >= 0.5) ? onColor : offColor;
        return animating;
    }

    private void drawTrack(Canvas canvas, int color) {
        paint.setColor(color);
        canvas.drawPath(trackPath, paint);
    }

    /**
     * dx and dy move the thumb path, which is built at the origin, to its current place; the
     * shadow layer is cleared afterwards so later draws with the shared paint have no shadow.
     */
    private void drawThumb(Canvas canvas, int color, int shadowColor, float dx, float dy, float rotation) {
        canvas.save();
        canvas.translate(dx, dy);
        canvas.rotate(rotation, thumbRect.width() / 2, thumbRect.height() / 2);
        paint.setColor(color);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        canvas.drawPath(thumbPath, paint);
        paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        canvas.restore();
    }

    /**
     * Stops the inner pill's scale part-way, as when a drag starts, and resets it so it can be
     * started again.
     */
    public void cancelThumbAnimation() {
        if (thumbAnimation != null) {
            thumbAnimation.cancel();
            thumbAnimation.reset();
            thumbAnimation = null;
        }
    }

    /**
     * state 0 shrinks the inner pill and 1 grows it back; touchState keeps the state so drawInner
     * hides the pill while it shrinks. Each animation is initialized once, with the inner rect's
     * size.
     */
    public void startThumbAnimation(int state) {
        if (thumbAnimation != null) {
            thumbAnimation.cancel();
            thumbAnimation = null;
        }
        touchState = state;
        thumbAnimation = (state == 0) ? (scaleOutAnimation) : (scaleInAnimation);
        if (!thumbAnimation.isInitialized()) {
            thumbAnimation.initialize((int) innerRect.width(), (int) innerRect.height(),
                    ((View) getParent()).getWidth(), ((View) getParent()).getHeight()
            );
        }
        thumbAnimation.setDuration(200);
        thumbAnimation.start();
        invalidate();
    }

    /**
     * Applies the running scale transform to the inner pill inside save/restore. A finished
     * animation is reset and dropped, so a later start runs it from the beginning. Returns true
     * while the scale still runs.
     */
    private boolean drawInner(Canvas canvas, boolean checked, boolean isAnimate, int color) {
        canvas.save();
        paint.setColor(color);
        boolean animating = false;
        if (thumbAnimation != null) {
            if (thumbAnimation.hasEnded()) {
                thumbAnimation.reset();
                thumbAnimation = null;
            } else {
                long currentTime = SystemClock.uptimeMillis();
                animating = thumbAnimation.getTransformation(currentTime, thumbTransformation);
                if (animating) {
                    canvas.concat(thumbTransformation.getMatrix());
                }
            }
        }
        // the inner area is hidden while checked or shrinking, unless an animation is running
        boolean drawInner = !(checked || (touchState == 0));
        if (animating) {
            drawInner = true;
        }
        if (drawInner) {
            canvas.drawPath(innerPath, paint);
        }
        canvas.restore();
        return animating;
    }

    private final RectF trackRect = new RectF();
    private final Path trackPath = new Path();
    private int trackColor = onColor;
    private final RectF innerRect = new RectF();
    private final Path innerPath = new Path();
    private float insetSize = 0f;
    /**
     * -1 when idle; otherwise the last startThumbAnimation state, 0 shrinking or 1 growing. Reset
     * to -1 at the end of each touch.
     */
    private int touchState = -1;
    private final RectF thumbRect = new RectF();
    private final Path thumbPath = new Path();
    private Context context;
    private float minThumbX = 0f;
    private float maxThumbX = 0f;
    private float thumbMargin = 0f;
    private float thumbOffset = 0f;
    private float thumbX = 0f;
    private float thumbY = 0f;

    @Override
    public void draw(Canvas canvas) {
        // super.draw paints the button itself first; the switch goes on top in this order: track,
        // inner pill, thumb, then the disabled overlay.
        super.draw(canvas);
        boolean checked = isChecked();
        boolean isAnimating = isPressed();
        boolean isThumbChange = updateThumbState(checked, isAnimating);
        /* draw track */
        drawTrack(canvas, trackColor);
        boolean isInnerChange = drawInner(canvas, checked, isAnimating, whiteColor);
        drawThumb(canvas, whiteColor, shadowColorValue, thumbX, thumbY, rotation);
        // Disabled: the translucent grey track path is laid over everything already drawn, which
        // greys out the switch.
        if (!isEnabled()) {
            drawTrack(canvas, disabledColor);
        }
        // An animation is still running, so schedule another frame, which samples it again at the
        // next uptimeMillis.
        if (isThumbChange || isInnerChange) {
            postInvalidate();
        }
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Records the anchor for onScroll and shows the pressed state for any touch. Only a hit on
        // the thumb rect, shifted to thumbX, arms dragging and toggling, and an off switch shrinks
        // its inner pill at once.
        touchDownX = motionEvent.getX();
        setPressed(true);
        RectF rect = new RectF(thumbRect);
        rect.offset(thumbX, 0f);
        if (rect.contains(motionEvent.getX(), motionEvent.getY())) {
            pressed = true;
            if (!isChecked()) {
                startThumbAnimation(0);
            }
        }
        // Returning true makes onTouchEvent report the down as consumed, so this view keeps
        // getting the gesture's moves and up.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    /**
     * Returning false here and in onFling leaves up events unconsumed by the detector, so
     * onTouchEvent handles them itself.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size super.onMeasure gives is replaced: the track plus extraSpace on each axis,
        // whatever the parent asks. The extra space lies right of and below the track, where the
        // thumb's shadow is offset.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((int) (width + extraSpace), (int) (trackHeight + extraSpace));
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float x, float y) {
        // The thumb moves only once the finger is more than 10 px from the anchor, and the anchor
        // then jumps to the finger, so the thumb follows in steps (from anchor 20, a move to 32
        // shifts it by 12). The result is clamped to the travel range, and any inner scale
        // animation is stopped.
        float newX = motionEvent2.getX();
        int tempX = (int) Math.abs(newX - touchDownX);
        if ((tempX > 10) && (pressed)) {
            thumbX += newX - touchDownX;
            thumbX = Math.min(maxThumbX, Math.max(minThumbX, thumbX));
            touchDownX = newX;
            dragging = true;
            cancelThumbAnimation();
            invalidate();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A disabled switch skips the gesture logic and gets plain button behaviour.
        if (!this.isEnabled()) {
            return super.onTouchEvent(motionEvent);
        }
        // Down and scroll events end here; up and cancel fall through.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        int action = motionEvent.getAction();
        if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
            boolean oldPressed = isPressed();
            boolean oldChecked = isChecked();
            // Cancel only regrows the inner pill that onDown shrank; the checked state is kept.
            if (action == MotionEvent.ACTION_CANCEL) {
                if (pressed && !oldChecked) {
                    startThumbAnimation(1);
                }
            } else if (dragging) {
                if (fadeAnimation == null) {
                    float leftThumbX = maxThumbX - minThumbX;
                    float mid = leftThumbX / 2f;
                    float targetValue = (thumbX - minThumbX) / (maxThumbX - minThumbX);
                    boolean isOn = (thumbX > mid);
                    if (isOn) {
                        if (!oldChecked) {
                            performClick();
                        }
                        if (targetValue < 1.0f) {
                            startFadeAnimation(targetValue, 1.0f);
                        }
                    } else {
                        if (oldChecked) {
                            performClick();
                        }
                        if (targetValue > 0.0f) {
                            startFadeAnimation(targetValue, 0.0f);
                        }
                        startThumbAnimation(1);
                    }
                }
            } else if (pressed) {
                if (oldPressed) {
                    if (fadeAnimation == null) {
                        performClick();
                        float t = thumbX != minThumbX ? 1.0f : 0.0f;
                        startFadeAnimation(t, 1.0f - t);
                    }
                }
                // Regrow the inner pill if the switch is now off.
                if (!isChecked()) {
                    startThumbAnimation(1);
                }
            }
            // Clear the per-gesture state so the next down starts fresh.
            dragging = false;
            pressed = false;
            touchState = -1;
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    /**
     * Only a real change notifies. The listener runs 200 ms later, the same length as the fade,
     * and reads checked at that moment, so quick toggles report the latest state; it checks for
     * null again because the listener may be cleared in between.
     */
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            if (onCheckedChangeListener != null) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.onCheckedChanged(MyToggleButton.this, MyToggleButton.this.checked);
                        }
                    }
                }, 200);
            }
            postInvalidate();
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public OnCheckedChangeListener onCheckedChangeListener;

    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Uses the 105-pixel default width.
     */
    public MyToggleButton(Context context) {
        super(context);
        width = defaultWidth;
        initView(context);
    }

    /**
     * The attributes override the colours, the initial state and the width before initView builds
     * the geometry from them; any attribute that is not set keeps the field default.
     */
    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.toggleButton);

        onColor = typedArray.getColor(R.styleable.toggleButton_on_color, onColor);
        offColor = typedArray.getColor(R.styleable.toggleButton_off_color, offColor);
        checked = typedArray.getBoolean(R.styleable.toggleButton_toggle, checked);
        width = typedArray.getDimensionPixelOffset(0, defaultWidth);
        colorDiffRed = Math.abs(Color.red(onColor) - Color.red(offColor));
        colorDiffGreen = Math.abs(Color.green(onColor) - Color.green(offColor));
        colorDiffBlue = Math.abs(Color.blue(onColor) - Color.blue(offColor));
        initView(context);
    }


}
