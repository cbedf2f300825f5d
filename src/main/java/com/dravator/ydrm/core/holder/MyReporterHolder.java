/*
 * Binds one reporter row: a title plus a nested list of interview plans shown through a new
 * InterviewAdapter wrapped in an LRecyclerViewAdapter. Lists with more than three plans start
 * collapsed or expanded according to the bean's own showMore flag, and a toggle row switches
 * between the two states. Tapping a plan opens the interview screen by its id. Accept, reject and
 * detail actions are forwarded to the interview listener held by the outer MultiTypeAdapter.
 */
package com.dravator.ydrm.core.holder;

import android.view.View;
import android.widget.LinearLayout;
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
import com.dravator.ydrm.dao.model.response.work.InterviewBean;
import com.dravator.ydrm.dao.model.response.work.ReporterInterviewBean;

public class MyReporterHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {
    /**
     * Decides what the next toggle click does: true means the click expands, false means it
     * collapses. bindData resets it from the bean for long lists and leaves it unchanged for lists
     * of three or fewer.
     */
    private boolean notShowMore = true;

    private TextView mTvTitle;
    private LRecyclerView recyclerView;
    private InterviewAdapter commonAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private LinearLayout showMore;
    /**
     * The same adapter passed to the base class, kept so the interview listener can be looked up
     * when a click happens.
     */
    public MultiTypeAdapter commonListAdapter;


    public MyReporterHolder(MultiTypeAdapter adapter) {
        super(adapter);
        commonListAdapter = adapter;
    }

    // Toggles between the full plan list and the collapsed one
    private void showMore(ReporterInterviewBean bean, BaseViewHolder2 viewHolder2) {
        // The bean records the new state so a later bindData restores it, and the call works on
        // whichever nested adapter the most recent bindData stored. Example: five plans bound
        // collapsed leave notShowMore true, so a click sets the bean and showAll to true, shows
        // the collapse label, reloads the plans, then flips notShowMore to false so the next click
        // collapses.
        if (notShowMore) {
            bean.setShowMore(notShowMore);
            commonAdapter.setShowAll(notShowMore);
            viewHolder2.setText(R.id.tv_show_more, "收  起");
            viewHolder2.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_hind_more);
        } else {
            bean.setShowMore(notShowMore);
            commonAdapter.setShowAll(notShowMore);
            viewHolder2.setText(R.id.tv_show_more, "展示全部");
            viewHolder2.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_show_more);
        }
        commonAdapter.setData(true, bean.getListPlan());
        notShowMore = !notShowMore;
    }

    @Override
    public void bindData(BaseViewHolder2 viewHolder2, BaseResponse item, int position) {
        // Keeps RecyclerView from reusing this row's view for another position.
        viewHolder2.setIsRecyclable(false);

        ReporterInterviewBean bean = (ReporterInterviewBean) item;
        mTvTitle = (TextView) viewHolder2.getView(R.id.tv_name);
        mTvTitle.setText(bean.getName());


        recyclerView = viewHolder2.getView(R.id.recyclerView);
        showMore = viewHolder2.getView(R.id.ll_show_more);
        // A new nested adapter is built on every bind and replaces the field that showMore works
        // on.
        commonAdapter = new InterviewAdapter(viewHolder2.getContext());
        commonAdapter.setViewType(39);


        commonAdapter.setEditable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtils.getContext()));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(commonAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // The nested list shows a fixed set of plans, so the footer, the load-more state and
        // pull-to-refresh are all turned off.
        lRecyclerViewAdapter.removeFooterView();
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);

        // With more than three plans the toggle row is shown, isShowMore picks the starting state,
        // and notShowMore is set to the opposite so the first click reverses it. With three or
        // fewer, every plan is shown and the toggle row is hidden.
        if (bean.getListPlan().size() > 3) {
            if (bean.isShowMore()) {
                commonAdapter.setShowAll(true);
                showMore.setVisibility(View.VISIBLE);
                viewHolder2.setText(R.id.tv_show_more, "收  起");
                viewHolder2.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_hind_more);
                notShowMore = false;
            } else {
                commonAdapter.setShowAll(false);
                showMore.setVisibility(View.VISIBLE);
                viewHolder2.setText(R.id.tv_show_more, "展示全部");
                viewHolder2.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_show_more);
                notShowMore = true;
            }
        } else {
            commonAdapter.setShowAll(true);
            showMore.setVisibility(View.GONE);
        }

        commonAdapter.setData(true, bean.getListPlan());

        showMore.setOnClickListener(view -> showMore(bean, viewHolder2));

        commonAdapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos, Object item) {
                InterviewBean bean = (InterviewBean) item;
                ARouter.getInstance()
                        .build("/work/interviewActivity")
                        .withString("id", bean.getId())
                        .navigation();
            }
        });

        commonAdapter.setListener(new InterviewAdapter.OnInterviewListener() {
            @Override
            public void onAccept(InterviewBean bean, int pos) {
                // The outer listener is fetched at click time, so one set on the outer adapter
                // after binding still gets the call, but it must be set before any tap. onReject
                // below is forwarded as onInterviewDelete.
                MultiTypeAdapter.InterviewActionListener adapterListener = commonListAdapter.getInterviewListener();
                adapterListener.onInterviewSelect(bean, pos);
            }

            @Override
            public void onReject(InterviewBean bean, int pos) {
                MultiTypeAdapter.InterviewActionListener adapterListener = commonListAdapter.getInterviewListener();
                adapterListener.onInterviewDelete(bean, pos);
            }

            @Override
            public void onDetail(InterviewBean bean, int pos) {
                MultiTypeAdapter.InterviewActionListener adapterListener = commonListAdapter.getInterviewListener();
                adapterListener.onInterviewDetail(bean, pos);
            }
        });

    }

}
