/*
 * A clickable text span that carries its display text, a URL, and a start and end range set
 * through setRange, and draws its text underlined.
 */
package com.dravator.ydrm.im.holder;

import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan {
    public String url;
    public String text;
    public int start;
    public int end;

    LinkSpan(String text, String url) {
        this.text = text;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    @Override
    public void onClick(View view) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
            	url = "http://" + url;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Keeps ClickableSpan's default link styling, then makes sure underlining is on.
        super.updateDrawState(paint);
        paint.setUnderlineText(true);
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
