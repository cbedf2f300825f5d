/*
 * Connects PicturesDetailsFragment's six view fields to their views in a given layout, and clears
 * them again on unbind. Building the binding requires every view to be present with the expected
 * type. unbind may be called only once.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class PicturesDetailsFragment_ViewBinding implements Unbinder {
    private PicturesDetailsFragment target;

    @UiThread
    public PicturesDetailsFragment_ViewBinding(PicturesDetailsFragment target, View view) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the stated class, so the
        // layout must contain all six views.
        target.tvShortTitle = Utils.findRequiredViewAsType(view, R.id.tv_short_title, "field 'tvShortTitle'", TextView.class);
        target.tvImageDesc = Utils.findRequiredViewAsType(view, R.id.tv_image_desc, "field 'tvImageDesc'", TextView.class);
        target.mInfoLayout = Utils.findRequiredViewAsType(view, R.id.ll_info, "field 'mInfoLayout'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlPics = Utils.findRequiredViewAsType(view, R.id.rl_pics, "field 'rlPics'", RecyclerView.class);
        target.tvNode = Utils.findRequiredViewAsType(view, R.id.tv_node, "field 'tvNode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicturesDetailsFragment target = this.target;
        if (target == null) {
            // A repeated unbind throws, because the first call cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the fragment's references to views from the released
        // layout.
        target.tvShortTitle = null;
        target.tvImageDesc = null;
        target.mInfoLayout = null;
        target.tvTime = null;
        target.rlPics = null;
        target.tvNode = null;
    }
}
