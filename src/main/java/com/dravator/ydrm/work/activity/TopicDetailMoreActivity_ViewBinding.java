/*
 * Binds the three views TopicDetailMoreActivity uses, namely the back button, the tab indicator
 * and the pager, by resource id, and clears them on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails on a missing or wrongly typed view. The decor-view
 * constructor needs the activity's content view already set. unbind may run only once: a second
 * call finds target null and throws IllegalStateException.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.work.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicDetailMoreActivity_ViewBinding implements Unbinder {
    private TopicDetailMoreActivity target;

    @UiThread
    public TopicDetailMoreActivity_ViewBinding(TopicDetailMoreActivity topicDetailMoreActivity) {
        this(topicDetailMoreActivity, topicDetailMoreActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailMoreActivity topicDetailMoreActivity = this.target;
        // Setting target to null first marks this binding as used up.
        if (topicDetailMoreActivity != null) {
            this.target = null;
            topicDetailMoreActivity.btn_left = null;
            topicDetailMoreActivity.magicIndicator = null;
            topicDetailMoreActivity.viewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public TopicDetailMoreActivity_ViewBinding(TopicDetailMoreActivity topicDetailMoreActivity, View view) {
        this.target = topicDetailMoreActivity;
        topicDetailMoreActivity.btn_left = Utils.findRequiredViewAsType(view, R.id.btn_left, "field 'btn_left'", ImageButton.class);
        topicDetailMoreActivity.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        topicDetailMoreActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }
}
