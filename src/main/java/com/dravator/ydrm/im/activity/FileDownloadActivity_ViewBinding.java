/*
 * Binds FileDownloadActivity's five views from the layout and sends taps on the open-file view to
 * the activity's onClick through a debouncing listener; unbind reverses this and throws if called
 * twice.
 */
package com.dravator.ydrm.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.im.R;

public class FileDownloadActivity_ViewBinding implements Unbinder {
    private FileDownloadActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View openFileView;

    @UiThread
    public FileDownloadActivity_ViewBinding(FileDownloadActivity target) {
        // Looks up every view from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileDownloadActivity_ViewBinding(final FileDownloadActivity target, View source) {
        this.target = target;

        // Required lookups throw with the field name when the id is missing or the type differs.
        target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameTv'", TextView.class);
        target.fileIconIv = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIconIv'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.downloadTv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'downloadTv'", TextView.class);
        // The open-file view is both a field and a click source, so it is found once and then cast
        // to TextView.
        View view = Utils.findRequiredView(source, R.id.open_file, "field 'openFileTv' and method 'onClick'");
        target.openFileTv = Utils.castView(view, R.id.open_file, "field 'openFileTv'", TextView.class);
        openFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FileDownloadActivity target = this.target;
        // A second call throws, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileNameTv = null;
        target.fileIconIv = null;
        target.progressBar = null;
        target.downloadTv = null;
        target.openFileTv = null;

        // Detaching the listener drops its reference to the activity.
        openFileView.setOnClickListener(null);
        openFileView = null;
    }
}
