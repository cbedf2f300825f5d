/*
 * Binds one task card that lists its interview plans in a nested list, with buttons to add an
 * interview and to expand or collapse that list. Each bind builds a fresh InterviewAdapter inside
 * an LRecyclerViewAdapter and feeds it the bean's plans. It also forwards the nested adapter's
 * accept, reject and detail events to the listener taken from the outer adapter. Item taps open
 * the interview screen by id, and the add button opens the add-task screen seeded from this card.
 * The expand state is kept in the bean and also in a per-holder flag that showMore flips on each
 * tap.
 */
package com.dravator.ydrm.work.holder;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.InterviewAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;
import com.dravator.ydrm.dao.model.response.work.InterviewListPlanBean;
import com.dravator.ydrm.dao.model.response.work.TaskBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.WorkMultiTypeAdapter;

import java.util.ArrayList;

public class InterviewTaskHolder extends BaseHolder<WorkMultiTypeAdapter, BaseViewHolder2, InterviewListPlanBean> {

    private WorkMultiTypeAdapter manuscriptAdapter;
    /**
     * Replaced on every bind, so this field and the other view fields point at the card bound most
     * recently.
     */
    private InterviewAdapter commonAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private LRecyclerView recyclerView;
    private LinearLayout showMore;
    /**
     * Per-holder toggle that starts at true, so the first showMore tap expands the list; bindData
     * never resets it from the bean.
     */
    private boolean notShowMore = true;
    public MultiTypeAdapter.InterviewActionListener iInterviewState;

    public InterviewTaskHolder(WorkMultiTypeAdapter adapter) {
        super(adapter);
        manuscriptAdapter = adapter;
        iInterviewState = adapter.getListener();
    }

    @Override
    public void bindData(BaseViewHolder2 holder, InterviewListPlanBean bean, final int position) {

        // The add button is shown only when the outer adapter is checkable.
        if (manuscriptAdapter.isCheckable()) {
            holder.getView(R.id.iv_add_task).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_add_task).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name, bean.getName());
        recyclerView = (LRecyclerView) holder.getView(R.id.recyclerView);
        showMore = (LinearLayout) holder.getView(R.id.ll_show_more);
        commonAdapter = new InterviewAdapter(holder.getContext());
        commonAdapter.setViewType(30);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtils.getContext()));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(commonAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // The nested list has no footer, no load-more and no pull-to-refresh, so it displays only
        // the plans it is given.
        lRecyclerViewAdapter.removeFooterView();
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        // The expand bar appears only with more than three plans, and the bean's saved flag
        // chooses full or short display; with three or fewer plans the bar's visibility is not
        // changed.
        if (bean.getListPlan().size() > 3) {
            if (bean.isShowMore()) {
                commonAdapter.setShowAll(true);
                showMore.setVisibility(View.VISIBLE);
            } else {
                commonAdapter.setShowAll(false);
                showMore.setVisibility(View.VISIBLE);
            }
        }
        commonAdapter.setData(true, bean.getListPlan());

        showMore.setOnClickListener(view -> {
            showMore(bean, holder);
        });
        holder.getView(R.id.iv_add_task).setOnClickListener(view -> {
            addInterview(bean);
        });
        commonAdapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object o) {
                // The click payload is cast to InterviewBean, so the nested list must hold only
                // that type.
                InterviewBean interviewBean = (InterviewBean) o;
                ARouter.getInstance().build("/work/interviewActivity").withString("id", interviewBean.getId()).navigation();
            }
        });
        commonAdapter.setListener(new InterviewAdapter.OnInterviewListener() {
            @Override
            public void onAccept(InterviewBean bean, int position) {
                iInterviewState.onInterviewSelect(bean, position);
            }


            @Override
            public void onReject(InterviewBean bean, int position) {
                iInterviewState.onInterviewDelete(bean, position);
            }

            @Override
            public void onDetail(InterviewBean bean, int position) {
                iInterviewState.onInterviewDetail(bean, position);
            }
        });
        holder.setRichText(R.id.tv_manus_material, holder.formatCount(bean.getManuNum(), bean.getAvmNum()));
    }

    /**
     * Copies the card's id, topic id, topic title, plans and name into a TaskBean passed as
     * oldTaskBean; the contact list put in the bundle is always empty.
     */
    private void addInterview(InterviewListPlanBean bean) {
        ArrayList<Parcelable> mContactBeanList = new ArrayList<>();
        Bundle bundle = new Bundle();

        TaskBean taskBean = new TaskBean();
        taskBean.setId(bean.getId());
        taskBean.setTopicId(bean.getTopicId());
        taskBean.setTopicTitle(bean.getTopicTitle());
        taskBean.setListPlan(bean.getListPlan());
        taskBean.setName(bean.getName());


        bundle.putParcelableArrayList("mContactBeanList", mContactBeanList);

        ARouter.getInstance().build("/work/AddTaskActivity").withBundle("mContactBeanList", bundle)
                .withParcelable("oldTaskBean", taskBean).navigation();
    }

    private void showMore(InterviewListPlanBean bean, BaseViewHolder2 holder) {

        // Both branches store the current flag in the bean and the nested adapter, then swap the
        // label and icon. For example, the first tap with the flag true shows all plans with the
        // first label and flips the flag to false, and the next tap returns to the short list.
        if (notShowMore) {
            bean.setShowMore(notShowMore);
            commonAdapter.setShowAll(notShowMore);
            holder.setText(R.id.tv_show_more, "收  起");
            holder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_hind_more);
        } else {
            bean.setShowMore(notShowMore);
            commonAdapter.setShowAll(notShowMore);
            holder.setText(R.id.tv_show_more, "展示全部");
            holder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_show_more);
        }
        // The data is set again so the nested adapter redraws with the new show-all setting.
        commonAdapter.setData(true, bean.getListPlan());
        notShowMore = !notShowMore;
    }
}
