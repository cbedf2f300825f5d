/*
 * Connects PhotoDetailFragment's photoView, progressBar and leftBtn fields to their views in a
 * given layout, and clears them again on unbind.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.dravator.ydrm.work.R;

public class PhotoDetailFragment_ViewBinding implements Unbinder {
    private PhotoDetailFragment target;

    @UiThread
    public PhotoDetailFragment_ViewBinding(PhotoDetailFragment target, View view) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the layout or the view has
        // another type. The field name in the message identifies which lookup failed.
        target.photoView = Utils.findRequiredViewAsType(view, R.id.photo_view, "field 'photoView'", PhotoView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.leftBtn = Utils.findRequiredViewAsType(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoDetailFragment target = this.target;
        // Unbinding twice throws, because the first call cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields releases the fragment's references to the views.
        target.photoView = null;
        target.progressBar = null;
        target.leftBtn = null;
    }
}
