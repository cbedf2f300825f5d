/*
 * Lets the user walk folders under external storage and pick one file, returning its absolute path
 * as the result extra EXTRA_DATA_PATH. Tapping a folder reloads the list through show, and Back
 * first climbs toward root before leaving the screen. The files and names lists hold the same
 * folder's entries in the same order, and show refills both before telling the adapter. The path
 * only comes back through onActivityResult when the caller started the screen with
 * startActivityForResult.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.im.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks one local file for a file message: folders open, a file is returned as "EXTRA_DATA_PATH".
 * Back goes up a folder until the storage root.
 */
public class FileActionBrowserActivity extends BaseActivity {

    /**
     * Parallel to names: index i in names is the label of files.get(i). The click handler relies
     * on this to map a row back to its file.
     */
    private final List<File> files = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private File root;
    private File current;

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileActionBrowserActivity.class), requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_file_action_browser;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, getString(R.string.file_select_title), 0);
        leftBtn.setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.file_list);
        // The adapter is backed by the names list itself, so show can refill that list and then
        // only needs notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            if (file.isDirectory()) {
                show(file);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("EXTRA_DATA_PATH", file.getAbsolutePath()));
                finish();
            }
        });
        // Also the stop point for Back: onBackPressed never climbs above this folder.
        root = Environment.getExternalStorageDirectory();
        show(root);
    }

    private void show(File dir) {
        // current tracks the folder shown so that Back knows where it is.
        current = dir;
        files.clear();
        names.clear();
        // listFiles returns null when the folder cannot be read. The lists are already cleared at
        // that point, so an unreadable folder shows as empty.
        File[] list = dir.listFiles(f -> !f.isHidden());
        if (list != null) {
            // Folders sort before files, then names compare ignoring case. For example, "b" (a
            // folder), "C.txt" and "a.txt" come out as b/, a.txt, C.txt.
            Arrays.sort(list, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : list) {
                files.add(f);
                names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Go up only while below root and a parent exists. At root the normal Back finishes the
        // screen with no result set.
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
