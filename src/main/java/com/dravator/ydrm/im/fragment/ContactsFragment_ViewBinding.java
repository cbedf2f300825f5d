/*
 * Assigns ContactsFragment's view fields from its inflated layout and connects both header rows to
 * the fragment's OnClick through debounced listeners. The constructor must receive the fragment's
 * root view. unbind nulls every field and detaches both listeners, and it throws if called a
 * second time.
 */
package com.dravator.ydrm.im.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.im.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContactsFragment_ViewBinding implements Unbinder {
    private ContactsFragment fragment;
    private View backView;
    private View searchView;

    @UiThread
    public ContactsFragment_ViewBinding(final ContactsFragment target, View view) {
        this.fragment = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout change shows up here.
        target.backIv = Utils.findRequiredViewAsType(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        // The back row is looked up once and used both as the back_rl field and as a click source.
        // It is kept in backView so unbind can detach its listener.
        View backRlView = Utils.findRequiredView(view, R.id.back_rl, "field 'back_rl' and method 'OnClick'");
        target.back_rl = Utils.castView(backRlView, R.id.back_rl, "field 'back_rl'", RelativeLayout.class);
        this.backView = backRlView;
        backRlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        View searchRlView = Utils.findRequiredView(view, R.id.search_rl, "field 'search_rl' and method 'OnClick'");
        target.search_rl = Utils.castView(searchRlView, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
        this.searchView = searchRlView;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap opens the search screen only once.
        searchRlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        // The indicator and pager get no listeners here; ContactsFragment.setupTabs wires them
        // together.
        target.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsFragment target = this.fragment;
        if (target != null) {
            this.fragment = null;
            target.backIv = null;
            target.back_rl = null;
            target.search_rl = null;
            target.magicIndicator = null;
            target.viewPager = null;
            // Both listeners are cleared before the references are dropped, so the views keep no
            // callback into the released fragment.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            return;
        }
        // Only a repeated unbind reaches this line, because the first call sets fragment to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
