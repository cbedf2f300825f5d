/*
 * Butter Knife view binding that finds tv_name and flow_layout under a source view and assigns
 * them to the activity's tvName and mFlowLayout fields. unbind nulls both fields and the target
 * reference, so any later unbind throws.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.FlowLayout;
import com.dravator.ydrm.work.R;

public class CmsTransferTrialActivity_ViewBinding implements Unbinder {
    private CmsTransferTrialActivity target;

    @UiThread
    public CmsTransferTrialActivity_ViewBinding(CmsTransferTrialActivity target) {
        // With no source view given, the window's decor view is the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CmsTransferTrialActivity_ViewBinding(CmsTransferTrialActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CmsTransferTrialActivity target = this.target;
        // Guards against a second unbind, since the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.mFlowLayout = null;
    }
}
