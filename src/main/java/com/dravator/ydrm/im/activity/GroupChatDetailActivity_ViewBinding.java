/*
 * Binds GroupChatDetailActivity's name and invalid-team text views and routes the back and config
 * buttons to its OnClick method; unbind releases all of it. Both buttons share that one handler,
 * which tells them apart by view id.
 */
package com.dravator.ydrm.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.im.R;

public class GroupChatDetailActivity_ViewBinding implements Unbinder {
    private GroupChatDetailActivity target;

    private View viewBackRl;

    private View viewChatConfig;

    @UiThread
    public GroupChatDetailActivity_ViewBinding(GroupChatDetailActivity target) {
        // Uses the decor view so the ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupChatDetailActivity_ViewBinding(final GroupChatDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if its id is missing, so the layout must contain
        // all four views.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.invalidTv = Utils.findRequiredViewAsType(source, R.id.invalid_team_text, "field 'invalidTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
        viewBackRl = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
        // OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_config, "method 'OnClick'");
        viewChatConfig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupChatDetailActivity target = this.target;
        // A second call to unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.invalidTv = null;

        // Detaching the listeners means the views no longer call into the activity.
        viewBackRl.setOnClickListener(null);
        viewBackRl = null;
        viewChatConfig.setOnClickListener(null);
        viewChatConfig = null;
    }
}
