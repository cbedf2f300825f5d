/*
 * Connects the chat detail fragment's resource label to its layout. The constructor finds the
 * required view, casts it into the fragment's tvResource field and sends its debounced clicks to
 * the fragment's OnClick. unbind undoes both steps exactly once.
 */
package com.dravator.ydrm.im.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.im.R;

public class ChatDetailFragment_ViewBinding implements Unbinder {
    private ChatDetailFragment fragment;
    private View resourceView;

    @UiThread
    public ChatDetailFragment_ViewBinding(final ChatDetailFragment target, View view) {
        this.fragment = target;
        // The description string names both the field and the method, because this one view serves
        // as the field's value and as the click source.
        View resourceTextView = Utils.findRequiredView(view, R.id.tv_resource, "field 'tvResource' and method 'OnClick'");
        target.tvResource = Utils.castView(resourceTextView, R.id.tv_resource, "field 'tvResource'", TextView.class);
        this.resourceView = resourceTextView;
        resourceTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDetailFragment target = this.fragment;
        if (target != null) {
            this.fragment = null;
            target.tvResource = null;
            // The listener is removed before the view reference is dropped, so the view no longer
            // holds a callback into the fragment.
            this.resourceView.setOnClickListener(null);
            this.resourceView = null;
            return;
        }
        // This is reached only on a second unbind, after fragment was set to null by the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
