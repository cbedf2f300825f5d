/*
 * Base for stickers placed on IMGView: the subclass supplies the content view, and this frame adds
 * a GestureDetector plus a drag that moves the whole sticker through its translation. Every touch
 * goes both to the detector and to the drag code, and the sticker keeps all of it.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lantavel.picture_edit.callback.ImageEditCallback;

/**
 * A sticker on IMGView: its content view can be dragged; a tap edits it, a long press removes it
 * (and calls the remove listener's reset()).
 */
public abstract class IMGStickerView extends FrameLayout {
    private View contentView;
    private ImageEditCallback onRemoveListener;
    /**
     * Raw screen position of the last touch, so drags stay correct while the view itself moves.
     */
    private float lastX, lastY;
    private GestureDetector gestures;

    public IMGStickerView(Context context) {
        this(context, null, 0);
    }

    public IMGStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGStickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs inside the super constructor chain, so createContentView is called before subclass
        // fields are set.
        initialize(context);
    }

    public void initialize(Context context) {
        contentView = createContentView(context);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                editContent();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press needs the finger to stay still; a drag past the touch slop cancels
                // it.
                remove();
            }
        });
    }

    public abstract View createContentView(Context context);

    public void editContent() {
    }

    public View getContentView() {
        return contentView;
    }

    public void setOnRemoveListener(ImageEditCallback listener) {
        onRemoveListener = listener;
    }

    public void remove() {
        // Detaches from whatever parent holds it; a sticker with no parent only notifies.
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        // The callback runs after detaching, so getEditedBitmap no longer includes this sticker.
        if (onRemoveListener != null) onRemoveListener.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, so taps and long presses are seen alongside the
        // drag.
        gestures.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are used because getX and getY are relative to this view and would
            // shift as it moves.
            lastX = event.getRawX();
            lastY = event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Adds the finger's movement since the last event: a raw x going from 100 to 130 moves
            // the sticker 30 px right.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
            lastX = event.getRawX();
            lastY = event.getRawY();
        }
        // Consuming every event keeps the gesture with this sticker, so IMGView does not receive
        // it.
        return true;
    }
}
