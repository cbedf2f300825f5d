/*
 * Binds the topic detail screen's views to the activity's fields and clears them again. The
 * constructor looks up six text views and one LRecyclerView by resource id in the given root view
 * and stores each in a field of the target. Utils.findRequiredViewAsType fails when a view is
 * absent or of another type, and its message names the field. unbind nulls those same fields and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.work.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
    private TopicDetailActivity target;

    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity topicDetailActivity) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this constructor runs.
        this(topicDetailActivity, topicDetailActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailActivity topicDetailActivity = this.target;
        // A null target means unbind has already run; the throw below reports that repeated call.
        if (topicDetailActivity != null) {
            this.target = null;
            topicDetailActivity.tvTitle = null;
            topicDetailActivity.tvTime = null;
            topicDetailActivity.tv_Dept = null;
            topicDetailActivity.tvType = null;
            topicDetailActivity.tv_Author = null;
            topicDetailActivity.tvContent = null;
            topicDetailActivity.mRvInterviewPlan = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity topicDetailActivity, View view) {
        this.target = topicDetailActivity;
        topicDetailActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        topicDetailActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        topicDetailActivity.tv_Dept = Utils.findRequiredViewAsType(view, R.id.tv_dept, "field 'tv_Dept'", TextView.class);
        topicDetailActivity.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
        topicDetailActivity.tv_Author = Utils.findRequiredViewAsType(view, R.id.tv_author, "field 'tv_Author'", TextView.class);
        topicDetailActivity.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        topicDetailActivity.mRvInterviewPlan = Utils.findRequiredViewAsType(view, R.id.rv_interview_plan, "field 'mRvInterviewPlan'", LRecyclerView.class);
    }
}
