/*
 * Keeps the current picture as a mutable bitmap and stores each edit as a whole bitmap step:
 * rotate, applyClip and finished strokes go through pushStep, which saves the old picture for undo
 * and clears redo. The picture is drawn scaled to fit and centred by a matrix recomputed on each
 * draw and touch; DOODLE and MOSAIC touches map back through its inverse, so strokes and the crop
 * frame live in picture pixels. Stickers stay child views until getEditedBitmap draws them onto a
 * copy through the same inverse.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lantavel.picture_edit.callback.ImageEditCallback;
import com.lantavel.picture_edit.core.EditMode;
import com.lantavel.picture_edit.core.EditableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit canvas of the picture editor: shows the picture fitted into the view and, by mode, draws
 * doodle strokes, paints mosaic, or keeps a crop frame (inside the picture) that applyClip cuts
 * to. Text and watermark stickers are child views, merged into the picture by getEditedBitmap.
 * Every change to the picture is a step that undo/redo walk through.
 */
public class IMGView extends FrameLayout {
    /**
     * Mosaic cell size in picture pixels; the mosaic stroke is twice this wide.
     */
    private static final int MOSAIC_BLOCK = 24;
    private Bitmap image;
    /**
     * Cached pixelated copy of image, dropped whenever image changes so it is rebuilt from the
     * current picture.
     */
    private Bitmap mosaicImage;
    /**
     * Earlier pictures, oldest first; index 0 is the one clear goes back to.
     */
    private final List<Bitmap> undoSteps = new ArrayList<>();
    /**
     * Pictures that were undone; emptied by any new step.
     */
    private final List<Bitmap> redoSteps = new ArrayList<>();
    private EditMode mode = EditMode.NONE;
    /**
     * Maps picture to view; inverse maps view back to picture. updateMatrix refreshes both.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint penPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stroke in progress, in picture coordinates, or null between strokes.
     */
    private Path path;
    /** Crop frame in picture coordinates. */
    private final RectF cropFrame = new RectF();
    /**
     * 0 or less means free: the frame covers the whole picture.
     */
    private float cropRatio;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, and the picture is drawn there.
        setWillNotDraw(false);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        // The width is in picture pixels because strokes are drawn under the matrix, so on a
        // scaled-down picture it looks thinner.
        penPaint.setStrokeWidth(12f);
        penPaint.setColor(Color.RED);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        // Kept mutable, with immutable input copied; the undo history is not cleared, so undo can
        // return to the picture from before this call.
        image = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        mosaicImage = null;
        resetCropFrame();
        invalidate();
    }

    public Bitmap getImage() {
        return image;
    }

    public void setMode(EditMode mode) {
        this.mode = mode == null ? EditMode.NONE : mode;
        // Entering CLIP starts from a fresh frame, dropping any earlier reduce.
        if (this.mode == EditMode.CLIP) resetCropFrame();
        invalidate();
    }

    public EditMode getMode() {
        return mode;
    }

    public void setPenColor(int color) {
        penPaint.setColor(color);
    }

    public RectF getCropFrame() {
        // A copy, so callers cannot move the frame.
        return new RectF(cropFrame);
    }

    /** height / width of the crop frame; 0 or less frees it to the whole picture. */
    public void setCropRatio(float ratio) {
        cropRatio = ratio;
        resetCropFrame();
        invalidate();
    }

    private void resetCropFrame() {
        if (image == null) return;
        float w = image.getWidth(), h = image.getHeight();
        if (cropRatio > 0) {
            // Fits the largest frame of the ratio inside the picture: 1000×800 with ratio 1 gives
            // 800×800, centred with left 100 and top 0.
            if (w * cropRatio <= h) h = w * cropRatio;
            else w = h / cropRatio;
        }
        float left = (image.getWidth() - w) / 2f, top = (image.getHeight() - h) / 2f;
        cropFrame.set(left, top, left + w, top + h);
    }

    /** Shrinks the crop frame by a tenth around its centre, never below 1/10 of the picture. */
    public void reduce() {
        if (image == null) return;
        float w = cropFrame.width() * 0.9f, h = cropFrame.height() * 0.9f;
        // Stops when the next step would fall under a tenth of either side: a 1000×800 frame
        // shrinks 21 times, to about 109×88, and the next step to about 98×79 is refused.
        if (w < image.getWidth() / 10f || h < image.getHeight() / 10f) return;
        float cx = cropFrame.centerX(), cy = cropFrame.centerY();
        cropFrame.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        invalidate();
    }

    /** Turns the picture a quarter to the right (one step). */
    public void rotate() {
        if (image == null) return;
        Matrix m = new Matrix();
        // Turning by 90 degrees swaps width and height; filter true smooths the result.
        m.postRotate(90);
        pushStep(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true));
    }

    /** Cuts the picture to the crop frame (one step); a frame covering all of it changes nothing. */
    public void applyClip() {
        if (image == null) return;
        RectF bounds = new RectF(0, 0, image.getWidth(), image.getHeight());
        // intersect clips the frame to the picture in place and returns false when the two do not
        // overlap, and in that case the frame is reset first.
        if (!cropFrame.intersect(bounds)) resetCropFrame();
        int left = Math.round(cropFrame.left), top = Math.round(cropFrame.top);
        // Rounding can reach one pixel past the edge, and the min keeps the cut inside: left 100
        // with width 900.6 on a 1000 px picture rounds to 901 and is held to 900.
        int width = Math.min(Math.round(cropFrame.width()), image.getWidth() - left);
        int height = Math.min(Math.round(cropFrame.height()), image.getHeight() - top);
        // A zero-sized frame or one covering the whole picture adds no step.
        if (width <= 0 || height <= 0 || (width == image.getWidth() && height == image.getHeight())) return;
        // The cut may be immutable; pushStep makes it mutable.
        pushStep(Bitmap.createBitmap(image, left, top, width, height));
    }

    private void pushStep(Bitmap next) {
        // The whole previous bitmap is stored as the step.
        undoSteps.add(image);
        // A new edit ends the redo branch.
        redoSteps.clear();
        image = next.isMutable() ? next : next.copy(Bitmap.Config.ARGB_8888, true);
        mosaicImage = null;
        // Each new picture gets a fresh crop frame fitted to its size.
        resetCropFrame();
        invalidate();
    }

    public boolean undo() {
        if (undoSteps.isEmpty()) return false;
        // The current picture moves to redo so redo can come back to it.
        redoSteps.add(image);
        image = undoSteps.remove(undoSteps.size() - 1);
        mosaicImage = null;
        resetCropFrame();
        invalidate();
        return true;
    }

    public boolean redo() {
        if (redoSteps.isEmpty()) return false;
        undoSteps.add(image);
        image = redoSteps.remove(redoSteps.size() - 1);
        mosaicImage = null;
        resetCropFrame();
        invalidate();
        return true;
    }

    /** Goes back to the first picture and drops stickers and steps. */
    public void clear() {
        // Index 0 is the picture from before the first step; with no steps the current picture
        // stays.
        if (!undoSteps.isEmpty()) image = undoSteps.get(0);
        undoSteps.clear();
        redoSteps.clear();
        // Every child view is a sticker, so this removes all stickers.
        removeAllViews();
        mosaicImage = null;
        resetCropFrame();
        invalidate();
    }

    public void addEditableItem(EditableItem item, ImageEditCallback callback) {
        IMGStickerTextView sticker = new IMGStickerTextView(getContext());
        sticker.setText(item);
        // The callback hears when this sticker is removed by a long press.
        sticker.setOnRemoveListener(callback);
        addSticker(sticker);
    }

    public void addWatermark(Bitmap bitmap) {
        if (bitmap == null) return;
        IMGStickerImageView sticker = new IMGStickerImageView(getContext());
        sticker.setImageBitmap(bitmap);
        addSticker(sticker);
    }

    private void addSticker(View sticker) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // New stickers start centred; drags then move them by translation.
        params.gravity = android.view.Gravity.CENTER;
        addView(sticker, params);
    }

    /** The picture with the stickers drawn in at their places. */
    public Bitmap getEditedBitmap() {
        if (image == null) return null;
        // With no stickers the current picture itself is returned, not a copy.
        if (getChildCount() == 0) return image;
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        updateMatrix();
        Matrix toImage = new Matrix(inverse);
        // Maps view coordinates into picture pixels, so stickers land where they appear on screen,
        // at picture resolution.
        canvas.concat(toImage);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            canvas.save();
            // Layout position plus drag translation gives where the sticker sits in the view.
            canvas.translate(child.getLeft() + child.getTranslationX(), child.getTop() + child.getTranslationY());
            child.draw(canvas);
            canvas.restore();
        }
        return out;
    }

    public Bitmap saveBitmap() {
        return getEditedBitmap();
    }

    public Bitmap save() {
        return getEditedBitmap();
    }

    private void updateMatrix() {
        matrix.reset();
        // Before layout, or with no picture, both matrices are identity.
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            inverse.reset();
            return;
        }
        // Fits inside the view: a 2000×1000 picture in a 1000×1000 view scales by min(0.5, 1) =
        // 0.5 and is shifted down by (1000 − 500) / 2 = 250.
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - image.getWidth() * scale) / 2f, (getHeight() - image.getHeight() * scale) / 2f);
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) return;
        updateMatrix();
        canvas.save();
        // Everything drawn after this is in picture coordinates.
        canvas.concat(matrix);
        canvas.drawBitmap(image, 0, 0, bitmapPaint);
        // The live stroke shows only in DOODLE; a mosaic stroke appears only once committed.
        if (path != null && mode == EditMode.DOODLE) canvas.drawPath(path, penPaint);
        if (mode == EditMode.CLIP) canvas.drawRect(cropFrame, framePaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other modes, or no picture, leave touches to FrameLayout.
        if (image == null || (mode != EditMode.DOODLE && mode != EditMode.MOSAIC)) {
            return super.onTouchEvent(event);
        }
        updateMatrix();
        float[] p = {event.getX(), event.getY()};
        // Turns the touch point from view pixels into picture pixels.
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) path.lineTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    // A tiny extra segment, so a tap with no movement still leaves a dot with the
                    // round cap.
                    path.lineTo(p[0] + 0.1f, p[1]);
                    commitPath(path);
                }
                path = null;
                break;
            // Cancel and other actions drop the stroke unsaved.
            default:
                path = null;
        }
        invalidate();
        // Claiming the gesture makes the move and up events arrive here.
        return true;
    }

    /** Draws a finished stroke into a new step: pen colour, or mosaic blocks for MOSAIC. */
    public void commitPath(Path stroke) {
        // Draws on a copy, so undo can return to the untouched picture.
        Bitmap next = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(next);
        if (mode == EditMode.MOSAIC) {
            // Copies the pen so cap and join stay round while the shader takes the place of the
            // colour.
            Paint paint = new Paint(penPaint);
            // A 48 px wide stroke with MOSAIC_BLOCK at 24.
            paint.setStrokeWidth(MOSAIC_BLOCK * 2);
            // The shader paints the pixelated copy's pixels at the same positions, so the stroke
            // reveals mosaic in place.
            paint.setShader(new android.graphics.BitmapShader(mosaic(),
                    android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
            canvas.drawPath(stroke, paint);
        } else {
            canvas.drawPath(stroke, penPaint);
        }
        pushStep(next);
    }

    private Bitmap mosaic() {
        if (mosaicImage == null) {
            // Shrinks to one pixel per cell and scales back up without filtering, so each cell is
            // one flat colour: 1200×960 becomes 50×40 and then 1200×960 again. Each side is at
            // least 1 pixel for tiny pictures.
            int w = Math.max(1, image.getWidth() / MOSAIC_BLOCK), h = Math.max(1, image.getHeight() / MOSAIC_BLOCK);
            Bitmap small = Bitmap.createScaledBitmap(image, w, h, false);
            mosaicImage = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), false);
        }
        return mosaicImage;
    }
}
