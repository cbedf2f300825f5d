package com.lantavel.picture_edit.geometry;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.lantavel.picture_edit.core.model.TransformState;

/**
 * Dimension-related utility functions.
 */
public class RectUtils {

  /**
   * Shared by every method below, and each one calls setScale before mapRect, so no value carries
   * over between calls. Calls from different threads at once would overwrite each other's matrix.
   */
  private static final Matrix scratchMatrix = new Matrix();

  private RectUtils() {
  }

  /**
   * Returns {@code 2^n} where {@code n} is the smallest integer such that {@code
   * 2^n >= size}.
   */
  public static int nextPowerOfTwo(int size) {
    int rv = 1;
    int n = size;
    // rv doubles once per halving of n, so it ends at the highest power of two not above size. For
    // 5 it reaches 4 and the check below bumps it to 8, while 4 stays 4. A size of 0 or below
    // skips the loop and returns 2.
    while (n > 1) {
      rv <<= 1;
      n >>= 1;
    }
    if (rv != size) {
      rv <<= 1;
    }
    return rv;
  }

  /**
   * Fit a rectangle, centered within a second rectangle.
   *
   * @param outer the reference rectangle
   * @param inner the rectangle to be centered within {@code outer}
   */
  public static void centerOn(RectF outer, RectF inner) {
    inner.offset(outer.centerX() - inner.centerX(), outer.centerY() - inner.centerY());
  }

  /**
   * Fits a rectangle inside another.
   * @param outer reference rectangle
   * @param inner fit this rectangle inside the reference rect
   */
  public static void fitInside(RectF outer, RectF inner) {
    fitWithPadding(outer, inner, 0.0f);
  }

  /**
   * 将矩形按比例缩放
   */
  public static void coverFrame(RectF inner, RectF outer){
    // Equal rectangles need no scaling, and returning here leaves outer untouched.
    if (inner.equals(outer)){
      return;
    }

    // The larger ratio makes scaled outer at least as wide and as tall as inner. For inner 100x50
    // and outer 50x50 this gives 2, so outer becomes 100x100. A zero-width or zero-height outer
    // gives an infinite or NaN scale.
    float scale = Math.max(inner.width() / outer.width(), inner.height() / outer.height());
    scratchMatrix.setScale(scale, scale, outer.centerX(), outer.centerY());
    // Outer is scaled in place about its own center, so that center does not move.
    scratchMatrix.mapRect(outer);

    // Centers are not lined up, so outer may still miss inner on one side. On each axis only the
    // first uncovered edge is stretched out to inner's edge.
    if (outer.left > inner.left){
      outer.left = inner.left;
    }else if (outer.right < inner.right){
      outer.right = inner.right;
    }

    if (outer.top > inner.top){
      outer.top = inner.top;
    }else if (outer.bottom < inner.bottom){
      outer.bottom = inner.bottom;
    }

  }

  /**
   * 将矩形按比例缩放
   */
  public static TransformState coverCentered(RectF inner, RectF outer){
    // This value is returned unchanged when the rectangles are equal.
    TransformState transformState = new TransformState(0f, 0f, 1f, 0f);

    if (inner.equals(outer)){

      return transformState;
    }
    // This is the same cover ratio as coverFrame, but outer itself is not modified here.
    transformState.scale =  Math.max(inner.width() / outer.width(), inner.height() / outer.height());

    RectF outer0 = new RectF();
    scratchMatrix.setScale(transformState.scale, transformState.scale, outer.centerX(), outer.centerY());
    scratchMatrix.mapRect(outer0, outer);

    // Scaling about outer's center keeps that center fixed, so the move is inner's center minus
    // outer's. For inner (0,0,200,100) and outer (0,0,100,100) the scale is 2, translateX is 50
    // and translateY is 0.
    transformState.translateX += inner.centerX() - outer0.centerX();
    transformState.translateY += inner.centerY() - outer0.centerY();

    return transformState;


  }

  /**
   * Fit a rectangle inside another with a padding specified in pixels.
   *
   * @param outer the reference rectangle
   * @param inner the rectangle to fit inside {@code outer}
   * @param padPx padding amount between the two rectangles
   */
  public static void fitWithPadding(RectF outer, RectF inner, float padPx) {
    fitWithMargins(outer, inner, padPx, padPx, padPx, padPx);
  }

  /**
   * Fit a rectangle inside another with margins specified in pixels.
   *
   * @param outer  the reference rectangle
   * @param inner  the rectangle to fit inside {@code outer}
   * @param left   left margin
   * @param top    top margin
   * @param right  right margin
   * @param bottom bottom margin
   */
  public static void fitWithMargins(RectF outer, RectF inner, float left, float top,
                                    float right, float bottom) {
    // Empty rectangles are left as they are, which also avoids dividing by inner's zero width or
    // height.
    if (outer.isEmpty() || inner.isEmpty()) {
      return;
    }

    // Margins that would leave no room are dropped on that axis only, both sides together.
    if (outer.width() < left + right) {
      right = left = 0;
    }

    if (outer.height() < top + bottom) {
      bottom = top = 0;
    }

    float widthRatio = (outer.width() - left - right) / inner.width();
    float heightRatio = (outer.height() - top - bottom) / inner.height();
    // The smaller ratio keeps both sides inside and scales up as well as down. For outer 100x200,
    // inner 50x50 and no margins, the ratios are 2 and 4, so inner becomes 100x100.
    float scaleOuter = Math.min(widthRatio, heightRatio);

    inner.set(0, 0, inner.width() * scaleOuter, inner.height() * scaleOuter);
    // Inner's center lands on outer's center shifted by half the margin difference. A left margin
    // of 20 with a right margin of 0 shifts it 10 to the right.
    inner.offset(outer.centerX() + (left - right) / 2 - inner.centerX(),
        outer.centerY() + (top - bottom) / 2 - inner.centerY());
  }

  /**
   * Calculate the minimal transformations needed to fit a rectangle inside another.
   *
   * @param outer  the reference rectangle
   * @param inner  the rectangle to fit inside {@code outer}
   * @param forced {@code true} if {@code inner} should always be resized to fit {@code outer}
   *               even if it is smaller or already fits
   */
  public static TransformState fitForced(RectF outer, RectF inner, boolean forced) {
    TransformState transform = new TransformState(0f, 0f, 1f, 0f);
    // Here inner is meant to cover outer. If it already does and scaling is not forced, nothing
    // changes.
    if (inner.contains(outer) && !forced) {
      return transform;
    }

    // Without force, inner grows only when it is smaller on both axes; with force it may also
    // shrink. The smaller ratio makes one side match outer exactly, and the other side may still
    // be short and is centered below.
    if (forced || (inner.width() < outer.width() && inner.height() < outer.height())) {
      //需要缩放
      transform.scale = Math.min(outer.width() / inner.width(), outer.height() / inner.height());
    }

    RectF outer0 = new RectF();
    // Scaling is about inner's own center, so the translation below is measured from there.
    scratchMatrix.setScale(transform.scale, transform.scale, inner.centerX(), inner.centerY());
    scratchMatrix.mapRect(outer0, inner);

    // On each axis, a scaled rectangle narrower than outer is centered. Otherwise only the one
    // edge that leaves a gap is pulled to outer's edge.
    if (outer0.width() < outer.width()) {
      transform.translateX += outer.centerX() - outer0.centerX();
    } else if (outer0.left > outer.left) {
      transform.translateX += outer.left - outer0.left;
    } else if (outer0.right < outer.right) {
      transform.translateX += outer.right - outer0.right;
    }

    if (outer0.height() < outer.height()) {
      transform.translateY += outer.centerY() - outer0.centerY();

    } else if (outer0.top > outer.top) {
      transform.translateY += outer.top - outer0.top;

    } else if (outer0.bottom < outer.bottom) {
      transform.translateY += outer.bottom - outer0.bottom;
    }

    return transform;
  }

  /**
   * 矩形以某一中心点缩放
   */
  public static TransformState fitWithinAt(RectF outer, RectF inner, float pivotX, float pivotY) {
    TransformState transform = new TransformState(0f, 0f, 1f, 0f);
    if (inner.contains(outer)) {
      return transform;
    }

    if (inner.width() < outer.width() && inner.height() < outer.height()) {
      //需要缩放
      transform.scale = Math.min(outer.width() / inner.width(), outer.height() / inner.height());
    }

    RectF outer0 = new RectF();
    // The steps match fitInsideCentered, except that scaling is about (pivotX, pivotY) instead of
    // inner's center.
    scratchMatrix.setScale(transform.scale, transform.scale, pivotX, pivotY);
    scratchMatrix.mapRect(outer0, inner);

    if (outer0.width() < outer.width()) {
      transform.translateX += outer.centerX() - outer0.centerX();
    } else if (outer0.left > outer.left) {
      transform.translateX += outer.left - outer0.left;
    } else if (outer0.right < outer.right) {
      transform.translateX += outer.right - outer0.right;
    }

    if (outer0.height() < outer.height()) {
      transform.translateY += outer.centerY() - outer0.centerY();

    } else if (outer0.top > outer.top) {
      transform.translateY += outer.top - outer0.top;

    } else if (outer0.bottom < outer.bottom) {
      transform.translateY += outer.bottom - outer0.bottom;
    }

    return transform;
  }


  /**
   * Calculate the minimal transformations needed to fit a rectangle inside another.
   *
   * @param outer the reference rectangle
   * @param inner the rectangle to fit inside {@code outer}
   */
  public static TransformState fitInsideCentered(RectF outer, RectF inner) {
    // This gives the same result as fitForced(outer, inner, false).
    TransformState transform = new TransformState(0f, 0f, 1f, 0f);
    if (inner.contains(outer)) {
      return transform;
    }

    if (inner.width() < outer.width() && inner.height() < outer.height()) {
      //需要缩放
      transform.scale = Math.min(outer.width() / inner.width(), outer.height() / inner.height());
    }

    RectF outer0 = new RectF();
    scratchMatrix.setScale(transform.scale, transform.scale, inner.centerX(), inner.centerY());
    scratchMatrix.mapRect(outer0, inner);

    if (outer0.width() < outer.width()) {
      transform.translateX += outer.centerX() - outer0.centerX();
    } else if (outer0.left > outer.left) {
      transform.translateX += outer.left - outer0.left;
    } else if (outer0.right < outer.right) {
      transform.translateX += outer.right - outer0.right;
    }

    if (outer0.height() < outer.height()) {
      transform.translateY += outer.centerY() - outer0.centerY();

    } else if (outer0.top > outer.top) {
      transform.translateY += outer.top - outer0.top;

    } else if (outer0.bottom < outer.bottom) {
      transform.translateY += outer.bottom - outer0.bottom;
    }

    return transform;
  }


  /**
   * 将矩形i逼近矩形o
   */
  public static TransformState coverWithin(RectF o, RectF i) {
    TransformState transform = new TransformState(0f, 0f, 1f, 0f);

    // Nothing changes when i already covers o.
    if (i.contains(o)) {
      return transform;
    }

    // i grows when it is short on either axis and never shrinks. The larger ratio makes both sides
    // at least as big as o's, so o 100x100 with i 50x80 gives 2 and a 100x160 result.
    if (i.width() < o.width() || i.height() < o.height()) {
      transform.scale = Math.max(o.width() / i.width(), o.height() / i.height());
    }

    RectF outer0 = new RectF();
    scratchMatrix.setScale(transform.scale, transform.scale, i.centerX(), i.centerY());
    scratchMatrix.mapRect(outer0, i);

    // Now i spans o on both axes, so at most one edge per axis leaves a gap and it is pulled to
    // o's edge. No centering is needed.
    if (outer0.left > o.left) {
      transform.translateX += o.left - outer0.left;
    } else if (outer0.right < o.right) {
      transform.translateX += o.right - outer0.right;
    }

    if (outer0.top > o.top) {
      transform.translateY += o.top - outer0.top;
    } else if (outer0.bottom < o.bottom) {
      transform.translateY += o.bottom - outer0.bottom;
    }

    return transform;
  }

  /**
   * 逼近矩形在某一个点
   */
  public static TransformState coverAtPivot(RectF o, RectF i, float pivotX, float pivotY) {
    TransformState transform = new TransformState(0f, 0f, 1f, 0f);

    if (i.contains(o)) {
      return transform;
    }

    if (i.width() < o.width() || i.height() < o.height()) {
      transform.scale = Math.max(o.width() / i.width(), o.height() / i.height());
    }

    RectF outer0 = new RectF();
    // This matches coverWithin, but scaling is about (pivotX, pivotY) instead of i's center.
    scratchMatrix.setScale(transform.scale, transform.scale, pivotX, pivotY);
    scratchMatrix.mapRect(outer0, i);


    if (outer0.left > o.left) {
      transform.translateX += o.left - outer0.left;
    } else if (outer0.right < o.right) {
      transform.translateX += o.right - outer0.right;
    }

    if (outer0.top > o.top) {
      transform.translateY += o.top - outer0.top;
    } else if (outer0.bottom < o.bottom) {
      transform.translateY += o.bottom - outer0.bottom;
    }

    return transform;
  }
}
