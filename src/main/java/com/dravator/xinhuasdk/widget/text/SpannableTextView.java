/*
 * Shows text with an optional leading drawable and, when drawing, cuts text that runs past the
 * maximum line count down to a shortened copy ending in "...". The shortened copy is built in one
 * builder that is reused across draws, and onDraw sets it as the new text before the normal
 * drawing runs.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SpannableTextView extends AppCompatTextView {

    private SpannableStringBuilder truncatedBuffer;

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithDrawable(CharSequence textStr, Drawable drawable) {
        // Two spaces: the image span covers only the first and the second separates the picture
        // from the text. With a null drawable, both stay as plain spaces.
        SpannableString span = new SpannableString("  ");
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            DrawableImageSpan image = new DrawableImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
            span.setSpan(image, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        setGravity(Gravity.CENTER_VERTICAL);
        setText("");
        append(span);
        append(textStr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence source = getText();
        Layout layout = getLayout();
        // Acts only once a layout exists and the text fills at least the maximum number of lines.
        // getLineVisibleEnd on the last allowed line gives the offset where the visible text
        // stops.
        if (layout != null && layout.getLineCount() >= getMaxLines()) {
            int end = layout.getLineVisibleEnd(getMaxLines() - 1);
            if (source.length() > end) {
                if (truncatedBuffer == null) {
                    truncatedBuffer = new SpannableStringBuilder();
                } else {
                    truncatedBuffer.clear();
                }
                // Drops the last visible character to make room for the ellipsis. If the last
                // allowed line ends at offset 40, subSequence(0, 39) keeps characters 0 to 38, and
                // "..." follows.
                truncatedBuffer.append(source.subSequence(0, end - 1)).append("...");
                setText(truncatedBuffer);
            }
        }
        super.onDraw(canvas);
    }
}
