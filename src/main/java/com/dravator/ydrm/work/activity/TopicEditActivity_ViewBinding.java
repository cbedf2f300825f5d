/*
 * Binds TopicEditActivity's add button, back button, save text and config text by resource id, and
 * clears them on unbind. Every lookup uses Utils.findRequiredViewAsType, which fails when the view
 * is missing or of another type. The one-argument constructor searches the window's decor view, so
 * it needs the content view set first. unbind nulls the four fields and target, and a second call
 * throws IllegalStateException.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class TopicEditActivity_ViewBinding implements Unbinder {
    private TopicEditActivity target;

    @UiThread
    public TopicEditActivity_ViewBinding(TopicEditActivity topicEditActivity) {
        this(topicEditActivity, topicEditActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicEditActivity topicEditActivity = this.target;
        if (topicEditActivity != null) {
            this.target = null;
            topicEditActivity.ibtAdd = null;
            topicEditActivity.mLeftBtn = null;
            topicEditActivity.mTvSave = null;
            topicEditActivity.mTvConfig = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public TopicEditActivity_ViewBinding(TopicEditActivity topicEditActivity, View view) {
        this.target = topicEditActivity;
        topicEditActivity.ibtAdd = Utils.findRequiredViewAsType(view, R.id.ibt_add, "field 'ibtAdd'", ImageButton.class);
        // The back-button field is looked up under the iv_back id.
        topicEditActivity.mLeftBtn = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'mLeftBtn'", ImageButton.class);
        topicEditActivity.mTvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        topicEditActivity.mTvConfig = Utils.findRequiredViewAsType(view, R.id.tv_config, "field 'mTvConfig'", TextView.class);
    }
}
