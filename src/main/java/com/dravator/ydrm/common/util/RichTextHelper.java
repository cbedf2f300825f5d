/*
 * Shows HTML in a TextView in two passes: the text is set at once without images, then a new
 * background thread parses the HTML again with an image getter that downloads each img source over
 * HTTP, scales it and posts the result back to the UI thread. ImageTagHandler, when called for an
 * img tag, places an ImageClickSpan over the image character.
 */
package com.dravator.ydrm.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class RichTextHelper {

    /**
     * Static and written by every download thread, it holds only the most recently fetched
     * drawable.
     */
    private static Drawable mDrawable;

    /**
     * Blocks on the network, so it is only called from the worker thread; returns null on any
     * exception.
     */
    static private Drawable loadDrawable(String imageUrl) {

        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(imageUrl).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 富文本加载图片
     * @param acty activity
     * @param txtContent 需要加载富文本的TextView
     * @param htmlContent 需要加载的html内容
     */
    public static void setRichText(Activity acty, final TextView txtContent, final String htmlContent) {
        if (TextUtils.isEmpty(htmlContent) || acty == null || txtContent == null) {
            return;
        }
        // The lock covers only the setup and the thread start; the downloads run after it is
        // released.
        synchronized (RichTextHelper.class) {

            txtContent.setMovementMethod(LinkMovementMethod.getInstance());

            // First pass without an image getter, so the text appears before any image is fetched.
            txtContent.setText(Html.fromHtml(htmlContent));

            // Android forbids network access on the main thread, so the whole parse is repeated on
            // this worker.
            Thread mThread = new Thread(() -> {
                Spanned sp = Html.fromHtml(htmlContent
                        , source -> {
                            mDrawable = loadDrawable(source);
                            if (mDrawable != null) {
                                // Portrait images scale to height 400 and landscape ones to width
                                // 1000, e.g. 200×800 becomes 100×400 and 2000×1000 becomes
                                // 1000×500; square ones keep their intrinsic size.
                                int imgWidth = mDrawable.getIntrinsicWidth();
                                int imgHeight = mDrawable.getIntrinsicHeight();
                                //若宽度<高度，高度缩放为400
                                if (imgWidth < imgHeight && imgHeight > 0) {
                                    imgWidth = (int) (imgWidth * (400f / imgHeight));
                                    imgHeight = (int) (imgHeight * (400f / imgHeight));
                                }
                                //若宽度>高度，宽度缩放为1000
                                else if (imgWidth > imgHeight && imgWidth > 0) {
                                    imgHeight = (int) (imgHeight * (1000f / imgWidth));
                                    imgWidth = (int) (imgWidth * (1000f / imgWidth));
                                }
                                mDrawable.setBounds(0, 0, imgWidth, imgHeight);
                            } else {
                                return null;
                            }
                            return mDrawable;
                        }, new ImageTagHandler(acty));
                // The spanned text is built on the worker but set on the UI thread, since views
                // may only be changed there.
                acty.runOnUiThread(() -> txtContent.setText(sp));
            });
            // 开始子线程
            mThread.start();

        }
    }

    private static class ImageTagHandler implements Html.TagHandler {
        /**
         * Stores the application context so the handler does not keep the Activity alive.
         */
        private Context appContext;

        public ImageTagHandler(Context context) {
            appContext = context.getApplicationContext();
        }

        /**
         * Expects an ImageSpan on the last character of output and reuses its source URL for a
         * click span over that same character.
         */
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                String imgURL = images[0].getSource();
                output.setSpan(new ImageClickSpan(appContext, imgURL), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private class ImageClickSpan extends ClickableSpan {
            private Context context;
            private String url;

            public ImageClickSpan(Context context, String url) {
                this.context = context;
                this.url = url;
            }

            @Override
            public void onClick(View widget) {
            }
        }
    }
}
