/*
 * Shows a drawable icon next to a string in a TextView and colours the first occurrence of a given
 * substring red. Each method builds a SpannableString with the icon reserved in padding spaces,
 * either after the prefix or before the content. An ImageSpan draws the icon in that space, and
 * the result is set on the view.
 */
package com.dravator.ydrm.common.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

public class TextSpanUtils {
    public static void setIconPrefix(TextView v, Drawable d, String prefix, String text) {

        if (d == null) return;
        //按文字高度计算图标尺寸
        Paint.FontMetrics fm = v.getPaint().getFontMetrics();

        // ts is the text height from the top of the font down to its descent.
        int ts = (int) (Math.ceil(fm.descent - fm.top) * 1);
        // Scales the icon to the text height and then to 70%. The integer math divides first: ts
        // 40 with a 60x30 drawable gives 40*60/30 = 80, then 80*0.7 = 56.
        int dw = (int) (ts * d.getIntrinsicWidth() / d.getIntrinsicHeight() * 0.7);
        // The bounds run from 1dp down to 1.3 times the text height minus 7dp, which shifts the
        // icon against the bottom alignment.
        d.setBounds(0, ScreenUtils2.dp2px(AppUtils.getContext(), 1.0F),
                dw,
                (int) (ts * 1.3) - ScreenUtils2.dp2px(AppUtils.getContext(), 7.0F));
        ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BOTTOM);

        ForegroundColorSpan foreColor = new ForegroundColorSpan(Color.RED);

        // The image replaces the last of these two spaces, so one space stays between the prefix
        // and the icon.
        String textString = prefix + "  ";
        int len = textString.length();
        SpannableString spanString = new SpannableString(textString);

        // Only the first occurrence is coloured; an empty text or one not found leaves all the
        // text uncoloured.
        if (!TextUtils.isEmpty(text) && textString.contains(text)) {
            int index = textString.indexOf(text);
            spanString.setSpan(foreColor, index, index + text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spanString.setSpan(span, len - 1, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        v.setText(spanString.subSequence(0, len));
    }

    public static void setIconSuffix(TextView v, Drawable d, String contentStr, String text) {
        if (d == null) return;

        Paint.FontMetrics fm = v.getPaint().getFontMetrics();

        int dw = d.getMinimumWidth();

        int dh = d.getMinimumHeight();

        // The icon keeps its own minimum size here instead of being scaled to the font.
        d.setBounds(0, 0, dw, dh);

        ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);

        ForegroundColorSpan foreColor = new ForegroundColorSpan(Color.RED);

        // The image takes the first of the three leading spaces, leaving two spaces before the
        // content.
        String textString = "   " + contentStr;
        int len = textString.length();
        SpannableString spanString = new SpannableString(textString);

        if (!TextUtils.isEmpty(text) && textString.contains(text)) {
            int index = textString.indexOf(text);
            spanString.setSpan(foreColor, index, index + text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        v.setText(spanString.subSequence(0, len));
    }
}
