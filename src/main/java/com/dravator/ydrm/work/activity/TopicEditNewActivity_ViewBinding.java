/*
 * Binds TopicEditNewActivity's views and wires five of its rows to its onViewClicked handler. The
 * constructor looks up each view by resource id. For the dept, person, begin-time, end-time and
 * related-clue rows, it also installs a DebouncingOnClickListener and keeps the row view in a
 * field so that unbind can remove that listener later. unbind nulls every bound field, detaches
 * the five listeners and clears target; calling it twice throws IllegalStateException. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.work.R;

public class TopicEditNewActivity_ViewBinding implements Unbinder {
    private TopicEditNewActivity target;
    /**
     * These are the row views that received a click listener, kept only so unbind can detach it.
     * They are set in the constructor and nulled in unbind.
     */
    private View deptClickView;
    private View personClickView;
    private View beginTimeClickView;
    private View endTimeClickView;
    private View relClueClickView;

    @UiThread
    public TopicEditNewActivity_ViewBinding(TopicEditNewActivity topicEditNewActivity) {
        this(topicEditNewActivity, topicEditNewActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before nulling the field, so the activity's fields can still
        // be cleared through that local.
        TopicEditNewActivity topicEditNewActivity = this.target;
        if (topicEditNewActivity != null) {
            this.target = null;
            topicEditNewActivity.ibtAdd = null;
            topicEditNewActivity.mLeftBtn = null;
            topicEditNewActivity.mTvSave = null;
            topicEditNewActivity.mTvConfig = null;
            topicEditNewActivity.etTitle = null;
            topicEditNewActivity.tvTitleLength = null;
            topicEditNewActivity.tvContentLength = null;
            topicEditNewActivity.etContent = null;
            topicEditNewActivity.tvDept = null;
            topicEditNewActivity.tvPerson = null;
            topicEditNewActivity.tvBeginTime = null;
            topicEditNewActivity.tvEndTime = null;
            topicEditNewActivity.topicLevel = null;
            topicEditNewActivity.topicTeam = null;
            topicEditNewActivity.topicVisible = null;
            topicEditNewActivity.llTopicVisible = null;
            topicEditNewActivity.llDept = null;
            topicEditNewActivity.llPerson = null;
            topicEditNewActivity.llBeginTime = null;
            topicEditNewActivity.llEndTime = null;
            topicEditNewActivity.recyclerView = null;
            topicEditNewActivity.llRelClue = null;
            topicEditNewActivity.tvClueName = null;
            topicEditNewActivity.rlClue = null;
            topicEditNewActivity.rlRelTManus = null;
            topicEditNewActivity.tvManusName = null;
            topicEditNewActivity.manusArrow = null;
            topicEditNewActivity.rlManus = null;
            // Removing the listeners before dropping the references means a tap after unbind no
            // longer reaches onViewClicked, and the listeners no longer hold the activity.
            this.deptClickView.setOnClickListener(null);
            this.deptClickView = null;
            this.personClickView.setOnClickListener(null);
            this.personClickView = null;
            this.beginTimeClickView.setOnClickListener(null);
            this.beginTimeClickView = null;
            this.endTimeClickView.setOnClickListener(null);
            this.endTimeClickView = null;
            this.relClueClickView.setOnClickListener(null);
            this.relClueClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public TopicEditNewActivity_ViewBinding(final TopicEditNewActivity topicEditNewActivity, View view) {
        this.target = topicEditNewActivity;
        // These four views use the same ids that TopicEditActivity's bindings use: ibt_add,
        // iv_back, tv_save and tv_config.
        topicEditNewActivity.ibtAdd = Utils.findRequiredViewAsType(view, R.id.ibt_add, "field 'ibtAdd'", ImageButton.class);
        topicEditNewActivity.mLeftBtn = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'mLeftBtn'", ImageButton.class);
        topicEditNewActivity.mTvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        topicEditNewActivity.mTvConfig = Utils.findRequiredViewAsType(view, R.id.tv_config, "field 'mTvConfig'", TextView.class);
        topicEditNewActivity.etTitle = Utils.findRequiredViewAsType(view, R.id.et_title, "field 'etTitle'", EditText.class);
        topicEditNewActivity.tvTitleLength = Utils.findRequiredViewAsType(view, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
        topicEditNewActivity.tvContentLength = Utils.findRequiredViewAsType(view, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
        topicEditNewActivity.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
        topicEditNewActivity.tvDept = Utils.findRequiredViewAsType(view, R.id.tv_dept, "field 'tvDept'", TextView.class);
        topicEditNewActivity.tvPerson = Utils.findRequiredViewAsType(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
        topicEditNewActivity.tvBeginTime = Utils.findRequiredViewAsType(view, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
        topicEditNewActivity.tvEndTime = Utils.findRequiredViewAsType(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // The level, team and visibility choices are CustomRadioGroup views. llTopicVisible is
        // bound separately from ll_visible_range, an id distinct from topic_visible.
        topicEditNewActivity.topicLevel = Utils.findRequiredViewAsType(view, R.id.topic_level, "field 'topicLevel'", CustomRadioGroup.class);
        topicEditNewActivity.topicTeam = Utils.findRequiredViewAsType(view, R.id.topic_team, "field 'topicTeam'", CustomRadioGroup.class);
        topicEditNewActivity.topicVisible = Utils.findRequiredViewAsType(view, R.id.topic_visible, "field 'topicVisible'", CustomRadioGroup.class);
        topicEditNewActivity.llTopicVisible = Utils.findRequiredViewAsType(view, R.id.ll_visible_range, "field 'llTopicVisible'", LinearLayout.class);
        // Clickable rows use findRequiredView plus castView instead of findRequiredViewAsType,
        // because the plain View is needed for the listener and the cast view for the field. The
        // description names both the field and the method, so a missing view reports both.
        View deptView = Utils.findRequiredView(view, R.id.ll_dept, "field 'llDept' and method 'onViewClicked'");
        topicEditNewActivity.llDept = Utils.castView(deptView, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
        this.deptClickView = deptView;
        // Butterknife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. A second click on any debounced view before the flag is reset by a posted
        // task is ignored. Each row passes the clicked view to onViewClicked, so the handler can
        // tell the rows apart by id.
        deptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                topicEditNewActivity.onViewClicked(view);
            }
        });
        View personView = Utils.findRequiredView(view, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
        topicEditNewActivity.llPerson = Utils.castView(personView, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        this.personClickView = personView;
        personView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                topicEditNewActivity.onViewClicked(view);
            }
        });
        // The begin-time and end-time rows share the same handler; onViewClicked receives the row
        // view, whose id identifies the row.
        View beginTimeView = Utils.findRequiredView(view, R.id.ll_begin_time, "field 'llBeginTime' and method 'onViewClicked'");
        topicEditNewActivity.llBeginTime = Utils.castView(beginTimeView, R.id.ll_begin_time, "field 'llBeginTime'", LinearLayout.class);
        this.beginTimeClickView = beginTimeView;
        beginTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                topicEditNewActivity.onViewClicked(view);
            }
        });
        View endTimeView = Utils.findRequiredView(view, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        topicEditNewActivity.llEndTime = Utils.castView(endTimeView, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        this.endTimeClickView = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                topicEditNewActivity.onViewClicked(view);
            }
        });
        // Unlike the five rows, the task list and the views after it get no listener and are only
        // cast to their types.
        topicEditNewActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        View relClueView = Utils.findRequiredView(view, R.id.ll_rel_clue, "field 'llRelClue' and method 'onViewClicked'");
        // The related-clue row is a RelativeLayout, unlike the four LinearLayout rows, so castView
        // checks against that type. If the layout declares another type for this id, the binding
        // fails here.
        topicEditNewActivity.llRelClue = Utils.castView(relClueView, R.id.ll_rel_clue, "field 'llRelClue'", RelativeLayout.class);
        this.relClueClickView = relClueView;
        relClueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                topicEditNewActivity.onViewClicked(view);
            }
        });
        topicEditNewActivity.tvClueName = Utils.findRequiredViewAsType(view, R.id.tv_clue_name, "field 'tvClueName'", TextView.class);
        // rlClue and rlManus are plain RecyclerViews, while recyclerView above is an
        // LRecyclerView. Each must match its declared class or the lookup fails.
        topicEditNewActivity.rlClue = Utils.findRequiredViewAsType(view, R.id.rl_clue, "field 'rlClue'", RecyclerView.class);
        // rlRelTManus gets no click listener here, unlike llRelClue.
        topicEditNewActivity.rlRelTManus = Utils.findRequiredViewAsType(view, R.id.rl_rel_manus, "field 'rlRelTManus'", RelativeLayout.class);
        topicEditNewActivity.tvManusName = Utils.findRequiredViewAsType(view, R.id.tv_manus_name, "field 'tvManusName'", TextView.class);
        topicEditNewActivity.manusArrow = Utils.findRequiredViewAsType(view, R.id.rel_manus_arrow, "field 'manusArrow'", ImageView.class);
        topicEditNewActivity.rlManus = Utils.findRequiredViewAsType(view, R.id.rl_manus, "field 'rlManus'", RecyclerView.class);
    }
}
