/*
 * A system WebView with only the XML-inflation constructor, plus a static helper that opens a URL
 * in whichever app the system picks for ACTION_VIEW.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * System-kernel web view; the X5 pages use its external opener for downloads.
 */
public class HAdvancedWebView extends WebView {

    public HAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class WebViewExternalOpener {
        /**
         * Hands the URL to another app (browser or download manager); false when none takes it.
         */
        public static boolean open(Activity activity, String url) {
            // A null activity or empty URL returns false before any intent is built.
            if (activity == null || TextUtils.isEmpty(url)) return false;
            // When no app is registered for the URI, the result is false rather than an exception.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
    }
}
