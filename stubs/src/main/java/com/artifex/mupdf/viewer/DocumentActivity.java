// Stand-in for the MuPDF viewer's DocumentActivity (not served here): no renderer; shows the file's name and the
// page count read from the PDF's page objects. Not registered in the manifest by the stand-in.
package com.artifex.mupdf.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DocumentActivity extends Activity {
    public static final String EXTRA_PATH = "path";
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, DocumentActivity.class).putExtra(EXTRA_PATH, path);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Pages counted from the "/Type /Page" objects, or -1 when the file can't be read or isn't a PDF. */
    public static int countPages(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) return -1;
            int n = 0;
            for (Matcher m = PAGE.matcher(text); m.find(); ) n++;
            return n;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // Only a file path is taken from the data URI, so a content URI usually ends in the
        // can't-open text, whereas the MuPDF viewer opens such URIs through the content resolver.
        if (path == null && getIntent().getData() != null) path = getIntent().getData().getPath();
        File file = new File(path == null ? "" : path);
        int pages = countPages(file);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 32, 32, 32);
        view.setText(file.getName() + "\n" + (pages < 0 ? "无法打开此文件" : "共 " + pages + " 页"));
        setContentView(view);
        setTitle(file.getName());
    }
}
