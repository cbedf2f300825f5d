/*
 * Binds one interview-task card: the task name and topic, an expandable nested list of its
 * interview plans, a slide-in action panel (add plan, view manuscripts, delete task) and a
 * topic-detail panel. bindData stores the views in fields, resets panels a recycled view left
 * open, rebuilds the animations and click handlers, then creates a fresh nested InterviewAdapter.
 * That adapter's listener forwards accept, reject and detail events to the outer adapter's
 * interview listener. Animation callbacks flip showDetail and hindDetail, which decide whether a
 * topic tap opens or closes the detail panel. notShowMore drives the expand/collapse toggle.
 */
package com.dravator.ydrm.core.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.InterviewAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;
import com.dravator.ydrm.dao.model.response.work.TaskBean;

import java.util.ArrayList;

public class TaskHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    public MultiTypeAdapter commonListAdapter;
    private TextView mTvInterview;
    public RelativeLayout rlMore;
    public RelativeLayout topicBg;
    private RelativeLayout rlText;
    private Animation showSelectAnim;
    private Animation hindSelectAnim;
    /**
     * Set true when the show-detail animation ends and false when the hide-detail animation
     * starts. showDetail is the reverse: cleared when the show animation starts, restored when the
     * hide animation ends.
     */
    public boolean hindDetail;
    public boolean showDetail = true;
    private Animation showDetailAnim;
    private Animation hindDetailAnim;
    private RelativeLayout rl_show_more;
    private TextView tv_detail;
    private TextView mTvTopicTitle;
    private TextView tv_del_interview;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    public InterviewAdapter commonAdapter;
    private LinearLayout showMore;
    private LRecyclerView recyclerView;
    private ImageView addTask;
    private ImageView showManus;
    private ImageView delTask;
    private ImageView ivShowMore;
    private ImageView lookTopic;

    /**
     * Value the next expand/collapse tap writes into the task and nested adapter. It flips after
     * each tap and is reset to true whenever a collapsed task with more than three plans is bound.
     */
    private boolean notShowMore = true;

    ConfirmPopup cancleCheckPop;

    public TaskHolder(MultiTypeAdapter adapter) {
        super(adapter);
        commonListAdapter = adapter;
    }

    /**
     * Must run after initAnimation, because every handler wired here starts one of the animations
     * held in the fields that method fills.
     */
    private void doAnimation(TaskBean taskBean) {
        // Opening the action panel also hides the topic-detail panel and re-arms showDetail, so a
        // later topic tap opens it again.
        ivShowMore.setOnClickListener(v -> {
            rlMore.setVisibility(View.VISIBLE);
            rlText.setVisibility(View.VISIBLE);
            //启动动画
            rlMore.startAnimation(showSelectAnim);
            topicBg.setVisibility(View.INVISIBLE);
            showDetail = true;
        });

        // Tapping the panel background only plays the hide animation; the panel is set GONE in
        // that animation's end callback.
        rl_show_more.setOnClickListener(v -> {
            //启动动画
            rlMore.startAnimation(hindSelectAnim);
        });

        addTask.setOnClickListener(v -> {
            // An empty list is sent under mContactBeanList along with this task as oldTaskBean.
            ArrayList list = new ArrayList<>();

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("mContactBeanList", list);
            ARouter.getInstance().build("/work/AddTaskActivity").withBundle("mContactBeanList", bundle).withParcelable("oldTaskBean",taskBean).
                    navigation();
            //启动动画
            rlMore.startAnimation(hindSelectAnim);
        });
        
        lookTopic.setOnClickListener(v -> {
            // Trace: showDetail starts true, so the first tap runs showDetailAnim, which clears
            // showDetail at start and sets hindDetail at end. The next tap takes the second
            // branch, whose animation clears hindDetail at start and sets showDetail at end. While
            // either animation runs, both flags are false and taps do nothing.
            if (showDetail) {
                topicBg.startAnimation(showDetailAnim);
                topicBg.setVisibility(View.VISIBLE);
                rlText.setVisibility(View.INVISIBLE);
            } else if (hindDetail) {
                rlText.setVisibility(View.VISIBLE);
                topicBg.startAnimation(hindDetailAnim);
                topicBg.setVisibility(View.GONE);
            }
        });

        showManus.setOnClickListener(v -> {
            ARouter.getInstance().build("/work/TaskDetailActivity").withString("id", taskBean.getId()).
                    navigation();
        });
        // The detail text only closes the panel; it does nothing while the panel is closed or
        // mid-animation.
        tv_detail.setOnClickListener(v -> {
            if (hindDetail) {
                rlText.setVisibility(View.VISIBLE);
                topicBg.startAnimation(hindDetailAnim);
                topicBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads new animation objects on each call. The hide callbacks call clearAnimation before
     * setting GONE, which drops the final frame kept by setFillAfter(true), so the next show
     * animation starts from the view's plain state.
     */
    private void initAnimation(Context context) {
        //初始化动画
        showSelectAnim = AnimationUtils.loadAnimation(context, R.anim.anim_show);
        showSelectAnim.setFillAfter(true);
        hindSelectAnim = AnimationUtils.loadAnimation(context, R.anim.anim_hind);
        hindSelectAnim.setFillAfter(true);
        hindSelectAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlMore.clearAnimation();
                rlMore.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        showDetailAnim = AnimationUtils.loadAnimation(context, R.anim.anim_show);
        showDetailAnim.setFillAfter(true);
        showDetailAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                showDetail = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hindDetail = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hindDetailAnim = AnimationUtils.loadAnimation(context, R.anim.anim_hind);
        hindDetailAnim.setFillAfter(true);
        hindDetailAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                hindDetail = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                topicBg.clearAnimation();
                topicBg.setVisibility(View.GONE);
                showDetail = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * Both branches store the current notShowMore, then the row is rebound and the flag flipped.
     * Trace from true: the task gets showMore true, the rebind shows the collapse label, and the
     * flag becomes false. The next tap stores false, and the rebind's collapsed branch sets the
     * flag back to true.
     */
    private void showMore(TaskBean taskBean, BaseViewHolder2 baseViewHolder2, int position) {
        if (notShowMore) {
            taskBean.setShowMore(notShowMore);
            commonAdapter.setShowAll(notShowMore);
        } else {
            taskBean.setShowMore(notShowMore);
            commonAdapter.setShowAll(notShowMore);

        }
        // Asks the outer adapter to rebind this position, which rebuilds the nested list using the
        // task's new showMore value.
        commonListAdapter.notifyItemChanged(position);
        notShowMore = !notShowMore;
    }


    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse response, int position) {

        TaskBean taskBean = (TaskBean) response;
        rlMore = (RelativeLayout) holder.getView(R.id.rl_more);
        topicBg = (RelativeLayout) holder.getView(R.id.rl_topic_detail_bg);
        rlText = (RelativeLayout) holder.getView(R.id.rl_text);
        rl_show_more = (RelativeLayout) holder.getView(R.id.rl_show_more);
        tv_detail = (TextView) holder.getView(R.id.tv_topic_detail);
        ivShowMore = (ImageView) holder.getView(R.id.iv_show_more);
        lookTopic = (ImageView) holder.getView(R.id.iv_look_topic);

        showMore = (LinearLayout) holder.getView(R.id.ll_show_more);
        addTask = (ImageView) holder.getView(R.id.iv_append_interview);
        showManus = (ImageView) holder.getView(R.id.iv_show_manus);
        delTask = (ImageView) holder.getView(R.id.iv_del_interview);
        mTvTopicTitle = holder.getView(R.id.tv_look_topic);
        tv_del_interview = holder.getView(R.id.tv_del_interview);
        mTvInterview = holder.getView(R.id.tv_append_interview);

        // Recycled views may still show panels from another row, so these are hidden on bind. A
        // view that is already GONE stays GONE. A hidden topic panel re-arms showDetail, so the
        // next lookTopic tap opens it.
        if (topicBg.getVisibility() == View.VISIBLE) {
            topicBg.setVisibility(View.INVISIBLE);
            showDetail = true;
            hindDetail = false;
        }
        if (rlMore.getVisibility() == View.VISIBLE) {
            rlMore.setVisibility(View.INVISIBLE);
        }
        if (rlText.getVisibility() == View.VISIBLE) {
            rlText.setVisibility(View.INVISIBLE);
        }
        // Outside edit mode all add and delete controls are hidden. In edit mode the add controls
        // show, and the delete controls appear only when isDeleTask() is true.
        if (!commonListAdapter.isEditable()) {
            addTask.setVisibility(View.INVISIBLE);
            delTask.setVisibility(View.INVISIBLE);
            mTvInterview.setVisibility(View.INVISIBLE);
            tv_del_interview.setVisibility(View.INVISIBLE);
        } else {
            addTask.setVisibility(View.VISIBLE);
            mTvInterview.setVisibility(View.VISIBLE);
            if (taskBean.isDeleTask()) {
                delTask.setVisibility(View.VISIBLE);
                tv_del_interview.setVisibility(View.VISIBLE);
            } else {
                delTask.setVisibility(View.INVISIBLE);
                tv_del_interview.setVisibility(View.INVISIBLE);
            }

        }
        // Rebuilt on every bind so the animations and handlers act on the views just looked up and
        // on this bind's task.
        initAnimation(AppUtils.getContext());
        doAnimation(taskBean);

        holder.setTextString(R.id.tv_name, taskBean.getName());
        // A task with an empty or null topic title shows a no-topic hint instead of the topic
        // label.
        tv_detail.setText(TextUtils.isEmpty(taskBean.getTopicTitle()) ? "提示：采访没有关联主题" : "选题: " + taskBean.getTopicTitle());

        recyclerView = (LRecyclerView) holder.getView(R.id.recyclerView);
        // A new nested adapter is created per bind, so the commonAdapter field refers to the list
        // of the row this holder bound most recently.
        commonAdapter = new InterviewAdapter<>(holder.context);
        commonAdapter.setViewType(30);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtils.getContext()));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(commonAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // No footer, no load-more and no pull-to-refresh, so the nested list only displays the
        // plans it is given.
        lRecyclerViewAdapter.removeFooterView();
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);


        // Example: with 5 plans the toggle is shown and showAll follows the task's showMore flag.
        // With 3 or fewer, every plan is shown and the toggle is GONE.
        if (taskBean.getListPlan().size() > 3) {
            if (taskBean.isShowMore()) {
                commonAdapter.setShowAll(true);
                showMore.setVisibility(View.VISIBLE);
                holder.setTextString(R.id.tv_show_more, "收  起");
                holder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_hind_more);
            } else {
                commonAdapter.setShowAll(false);
                showMore.setVisibility(View.VISIBLE);
                holder.setTextString(R.id.tv_show_more, "展示全部");
                holder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_show_more);
                notShowMore = true;
            }
        } else {
            commonAdapter.setShowAll(true);
            showMore.setVisibility(View.GONE);
        }
        commonAdapter.setData(true, taskBean.getListPlan());
        // The handler captures this bind's task and position, which showMore uses to update that
        // task and rebind that row.
        showMore.setOnClickListener(v -> {
            showMore(taskBean, holder, position);
        });

        // Opens the interview screen for the tapped plan's id. This position belongs to the nested
        // list, not the outer row.
        commonAdapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                InterviewBean interviewBean= (InterviewBean) item;
                ARouter.getInstance().build("/work/interviewActivity").withString("id", interviewBean.getId()).
                        navigation();
            }
        });
        if (commonListAdapter.isEditable()) {
            commonAdapter.setOnItemLongClickListener(new BaseMultiAdapter.OnItemLongClickListener() {
                @Override
                public void itemLongClick(int position, Object item) {
                    cancleCheckPop = new ConfirmPopup(holder.getContext(), "删除采访安排？", "取消", "删除", new ConfirmPopup.ConfirmListener() {
                        @Override
                        public void onRightClick() {
                            // getListener() is read only when the user confirms. By then it
                            // returns the forwarding listener set further down in this bind, so
                            // the deletion reaches the outer adapter's interview listener through
                            // onAccept.
                            commonAdapter.getListener().onAccept((InterviewBean) item, position);
                            cancleCheckPop.dismiss();
                        }

                        @Override
                        public void onleftClick() {
                            cancleCheckPop.dismiss();
                        }
                    });
                    if (!cancleCheckPop.isShowing()) {
                        cancleCheckPop.showPopupWindow();
                    }
                }
            });
            // Hides the action panel first, then asks for confirmation. The confirm handling is
            // given this holder and the task.
            delTask.setOnClickListener(v -> {
                //启动动画
                rlMore.startAnimation(hindSelectAnim);
                //删除任务
                cancleCheckPop = new ConfirmPopup(holder.getContext(), "确定删除采访任务？", "取消", "确定", new DeleteTaskConfirmListener(this, taskBean));
                if (!cancleCheckPop.isShowing()) {
                    cancleCheckPop.showPopupWindow();
                }
            });
            holder.setViewVisibility(R.id.tv_append_interview, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_append_interview, View.VISIBLE);

        } else {
            holder.setViewVisibility(R.id.tv_append_interview, View.INVISIBLE);
            holder.setViewVisibility(R.id.iv_append_interview, View.INVISIBLE);
        }
        // Events are forwarded unchanged with the nested position. getInterviewListener() must be
        // set on the outer adapter, or these calls throw NullPointerException.
        commonAdapter.setListener(new InterviewAdapter.OnInterviewListener() {
            @Override
            public void onAccept(InterviewBean interviewBean, int position) {
                commonListAdapter.getInterviewListener().onAccept(interviewBean, position);

            }

            @Override
            public void onReject(InterviewBean interviewBean, int position) {
                commonListAdapter.getInterviewListener().onReject(interviewBean, position);
            }

            @Override
            public void onDetail(InterviewBean interviewBean, int position) {
                commonListAdapter.getInterviewListener().onDetail(interviewBean, position);

            }
        });
        holder.setFormattedText(R.id.tv_manus_material, holder.formatMaterialCount(taskBean.getManuNum(), taskBean.getAvmNum()));
    }

}
