/*
 * Binds PersonDepartListActivity's four view fields by id from a root view. Each lookup throws if
 * the id is missing or the view has the wrong type. No click listeners are attached here. unbind
 * nulls the fields and throws on a second call.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonDepartListActivity_ViewBinding implements Unbinder {
    private PersonDepartListActivity activity;

    @UiThread
    public PersonDepartListActivity_ViewBinding(PersonDepartListActivity activity) {
        // Searches from the window's decor view, so the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PersonDepartListActivity_ViewBinding(PersonDepartListActivity activity, View source) {
        this.activity = activity;
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        activity.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonDepartListActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind fail the check above.
        this.activity = null;
        activity.ivBack = null;
        activity.magicIndicator = null;
        activity.ivSearch = null;
        activity.viewPager = null;

    }
}
