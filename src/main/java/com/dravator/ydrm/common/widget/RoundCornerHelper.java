/*
 * Holds the shape, stroke and mask state for a view with rounded corners or a circular outline.
 * init reads the view's RCAttrs attributes into the radii, stroke and flag fields and creates the
 * shared RectF, Path, Region and Paint, so it must run before setSize or draw. setSize stores the
 * view size in bounds and rebuilds the path through updatePath. draw then uses that path with
 * Porter-Duff modes to paint the stroke and erase everything outside the shape. updateStrokeColor
 * maps the view's current states through the stroke ColorStateList and hands the chosen color back
 * to a RoundCornerView.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.dravator.ydrm.common.R;
import com.dravator.ydrm.common.view.RoundCornerView;

import java.util.ArrayList;

public class RoundCornerHelper {
    /**
     * Four x/y radius pairs in the order top-left, top-right, bottom-right, bottom-left, which is
     * the layout Path.addRoundRect expects.
     */
    public float[] radii = new float[8];
    public int strokeWidth;
    public int strokeColor;
    /**
     * Fallback color passed to getColorForState when no entry in the state list matches the view's
     * current states.
     */
    public int normalStrokeColor;


    public boolean clipBackground;
    public RectF bounds;
    public Path path;
    /**
     * Filled by updatePath with the area the path covers, clipped to the padded content rectangle.
     */
    public Region region;
    /**
     * A single Paint is shared by every pass in draw, so each pass resets the style, color and
     * xfermode it relies on.
     */
    public Paint paint;

    /**
     * Whether the view is in checked state.
     */
    public boolean checkedFlag;
    /**
     * Listener used to dispatch checked state change events.
     */
    public OnCheckedChangeListener listener;


    /**
     * When true, updatePath ignores radii and builds a circle instead.
     */
    public boolean roundAsCircle;
    public ColorStateList strokeColorStateList;

    public void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = array.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        strokeColorStateList = array.getColorStateList(R.styleable.RCAttrs_stroke_color);


        // The stroke color starts as the list's default color, or opaque white when no
        // stroke_color attribute is given.
        if (strokeColorStateList != null) {
            strokeColor = strokeColorStateList.getDefaultColor();
            normalStrokeColor = strokeColorStateList.getDefaultColor();
        } else {
            strokeColor = 0xFFFFFFFF;
            normalStrokeColor = 0xFFFFFFFF;
        }


        strokeWidth = array.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        clipBackground = array.getBoolean(R.styleable.RCAttrs_clip_background, false);
        // Each corner falls back to round_corner, so with round_corner 8 and round_corner_top_left
        // 0 the radii become {0,0,8,8,8,8,8,8}.
        int roundCorner = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        int topLeft = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, roundCorner);
        int topRight = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, roundCorner);
        int bottomLeft = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, roundCorner);
        int bottomRight = array.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, roundCorner);
        // Every attribute is read before recycle, because the TypedArray must not be used after it
        // is recycled.
        array.recycle();
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;

        bounds = new RectF();
        path = new Path();
        region = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * The rectangle used for the shape is bounds inset by the view's padding, so bounds must
     * already hold the view size (setSize does this first).
     */
    public void updatePath(View view) {
        /**
         * bounds是控件宽高
         * rect是控件除去padding之外的宽高
         */

        int width = (int) bounds.width();
        int httpHeight = (int) bounds.height();
        RectF rect = new RectF();
        rect.left = view.getPaddingLeft();
        rect.top = view.getPaddingTop();
        rect.right = width - view.getPaddingRight();
        rect.bottom = httpHeight - view.getPaddingBottom();

        path.reset();
        if (roundAsCircle) {
            // The radius is half the shorter padded side; with 200x100 bounds and padding 10 the
            // padded rect is 180x80, so the radius is 40 and the center is (100,50).
            float radius = rect.width() >= rect.height() ? rect.height() / 2 : rect.width() / 2;
            // The center is taken from the full bounds, not the padded rect, and uses integer
            // division, so odd sizes round down.
            PointF center = new PointF(width / 2, httpHeight / 2);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                // These moveTo calls start empty contours at two opposite corners of the bounds
                // without adding any drawn edge.
                path.moveTo(0, 0);
                path.moveTo(width, httpHeight);
            } else {
                path.moveTo(rect.left, center.y - radius);
                // The y value center.y - radius + radius equals center.y, so this is the same
                // circle as in the other branch.
                path.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }

        // Region将圆角的path生成一个Region对象
        Region clip = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // The clip region limits the region to the padded rectangle even where the path extends
        // beyond it.
        region.setPath(path, clip);
    }

    /**
     * This must be called whenever the view size changes, otherwise draw keeps using the old path.
     */
    public void setSize(View view, int width, int height) {
        bounds.set(0, 0, width, height);
        updatePath(view);
    }

    public void draw(Canvas canvas) {
        if (strokeWidth > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            // The stroke is centered on the path, so a width of twice strokeWidth places
            // strokeWidth pixels inside the shape; the outer half is erased later by the mask
            // pass.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            // DST_OUT with an opaque paint first clears the band under the stroke, so the stroke
            // color drawn next is not blended with the content beneath it.
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);

            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // The paint still has the stroke style and color at this point, so both are reset before
        // the mask pass fills the path.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // DST_IN keeps the destination only where the filled path is drawn, so every pixel
            // outside the shape is cleared.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
            return;
        }

        // 清除圆角路径以外的区域
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        Path clipPath;
        clipPath = new Path();
        // The full-bounds rectangle minus the shape leaves only the area outside it, which DST_OUT
        // then erases.
        clipPath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
        clipPath.op(path, Path.Op.DIFFERENCE);
        canvas.drawPath(clipPath, paint);
    }

    /**
     * Only RoundCornerView instances are changed. The state set is built from the view's live
     * flags; for an enabled, pressed view it is {state_enabled, state_pressed}. getColorForState
     * returns the first list entry matching that set, or normalStrokeColor if none does.
     */
    public void updateStrokeColor(View view) {
        if (view instanceof RoundCornerView) {
            RoundCornerView roundCornerViews = (RoundCornerView) view;

            ArrayList<Integer> states = new ArrayList<>();
            if (view instanceof Checkable) {
                states.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    states.add(android.R.attr.state_checked);
                }
            }
            if (view.isEnabled()) {
                states.add(android.R.attr.state_enabled);
            }
            if (view.isFocused()) {
                states.add(android.R.attr.state_focused);
            }
            if (view.isPressed()) {
                states.add(android.R.attr.state_pressed);
            }
            if (view.isHovered()) {
                states.add(android.R.attr.state_hovered);
            }
            if (view.isSelected()) {
                states.add(android.R.attr.state_selected);
            }
            if (view.isActivated()) {
                states.add(android.R.attr.state_activated);
            }
            if (view.hasWindowFocus()) {
                states.add(android.R.attr.state_window_focused);
            }

            // With no list, or a list that is not stateful, the stroke color is left unchanged.
            if (strokeColorStateList != null && strokeColorStateList.isStateful()) {

                int[] stateSet = new int[states.size()];
                for (int i = 0; i < states.size(); i++) {
                    stateSet[i] = states.get(i);
                }

                int color = strokeColorStateList.getColorForState(stateSet, normalStrokeColor);

                roundCornerViews.setStrokeColor(color);
            }


        }
    }

    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a Checkable has changed.
         *
         * @param view    The Checkable view.
         * @param checked The new checked state of view.
         */
        void onCheckedChanged(View view, boolean checked);
    }


}
