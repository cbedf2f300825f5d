/*
 * Connects PaperFragment's mPager field to the pager view in a given layout, and clears it again
 * on unbind.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.widget.VerticalViewPager;

public class PaperFragment_ViewBinding implements Unbinder {
    private PaperFragment target;

    @UiThread
    public PaperFragment_ViewBinding(PaperFragment target, View view) {
        this.target = target;

        // Fails with an exception if the layout has no R.id.pager view or that view is not a
        // VerticalViewPager.
        target.mPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mPager'", VerticalViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPager = null;
    }
}
