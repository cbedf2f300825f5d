/*
 * Sticker whose content is a plain ImageView, created by the createContentView override and filled
 * through setImageBitmap.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class IMGStickerImageView extends IMGStickerView {
    private ImageView imageView;

    public IMGStickerImageView(Context context) {
        super(context);
    }

    @Override
    public View createContentView(Context context) {
        imageView = new ImageView(context);
        return imageView;
    }

    /**
     * Relies on createContentView having already run, because imageView is only assigned there.
     */
    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public IMGStickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMGStickerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
