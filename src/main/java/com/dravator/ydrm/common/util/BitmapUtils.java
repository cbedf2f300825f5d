/*
 * Renders drawables and views into ARGB_8888 bitmaps, and fills inflated layouts with text before
 * they are rendered. The avatar helpers all inflate a layout and set a shortened name on its first
 * TextView, found depth-first; createTagDrawable sets the full label and turns the view into a
 * drawable through viewToBitmap.
 */
package com.dravator.ydrm.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Bitmaps from drawables and views; name avatars and tags are a layout whose first TextView gets
 * the text.
 */
public class BitmapUtils {
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable returns its own bitmap, not a copy, so changing the result changes the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as plain colors, report -1 and become 1x1,
        // since createBitmap rejects a size of 0.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Measures an unattached view at its own size and draws it. */
    public static Bitmap viewToBitmap(View view) {
        // UNSPECIFIED lets the view take the size it wants; layout must follow measure so that
        // draw has bounds.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap convertToBitmap(View view) {
        return viewToBitmap(view);
    }

    /**
     * Searches depth-first in child order; returns the view itself when it is a TextView, and null
     * when there is none.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Inflates the layout and shows the last character(s) of a name (up to two) in its text. */
    public static View inflateWithText(LayoutInflater inflater, int layout, String text) {
        View view = inflater.inflate(layout, null, false);
        TextView t = firstText(view);
        // Keeps the last two characters, e.g. "abcd" shows "cd"; a null text leaves the layout's
        // text unchanged.
        if (t != null && text != null) t.setText(text.length() > 2 ? text.substring(text.length() - 2) : text);
        return view;
    }

    public static View createNameAvatar(LayoutInflater inflater, int layout, String text) {
        return inflateWithText(inflater, layout, text);
    }

    public static View inflateTextLayout(LayoutInflater inflater, int layout, String text) {
        return inflateWithText(inflater, layout, text);
    }

    public static View inflateAvatarView(LayoutInflater inflater, int layout, String text) {
        return inflateWithText(inflater, layout, text);
    }

    public static View createTextAvatar(LayoutInflater inflater, int layout, String text) {
        return inflateWithText(inflater, layout, text);
    }

    /** A tag drawable: the layout with the full label, drawn at its size. */
    public static Drawable createTagDrawable(TextView host, int layout, String label) {
        // Inflated with the host's context, and the bitmap drawable uses the host's resources for
        // density.
        View view = LayoutInflater.from(host.getContext()).inflate(layout, null, false);
        TextView t = firstText(view);
        if (t != null) t.setText(label);
        return new BitmapDrawable(host.getResources(), viewToBitmap(view));
    }
}
