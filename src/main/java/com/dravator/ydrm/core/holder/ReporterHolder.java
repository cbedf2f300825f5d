/*
 * Shows a reporter card: a photo avatar, or a text avatar made from the last two characters of the
 * name, the name, and a nested list of that reporter's interview plans. Each bind builds a new
 * InterviewAdapter, wraps it in an LRecyclerViewAdapter and fills it from the bean's plan list.
 * Lists longer than three get a show-all/collapse toggle, which is stored in the bean and redrawn
 * by asking the outer adapter to rebind the item. The add button opens the add-task screen for
 * this one reporter; nested item clicks open the interview screen, and the nested listener
 * callbacks are passed on to the outer adapter's interview listener.
 */
package com.dravator.ydrm.core.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.InterviewAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterInterviewBean;

import java.util.ArrayList;

public class ReporterHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {
    public MultiTypeAdapter commonListAdapter;
    private LRecyclerView recyclerView;
    private InterviewAdapter commonAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private LinearLayout showMore;
    /**
     * The expanded state the next toggle click will apply; a collapsed bind resets it to true.
     */
    private boolean notShowMore = true;
    private ImageView photoImg;
    private AvatarView photoImgText;
    ConfirmPopup cancleCheckPop;

    public ReporterHolder(MultiTypeAdapter commonListAdapter) {
        super(commonListAdapter);
        this.commonListAdapter = commonListAdapter;
    }

    /**
     * Copies only the id, accid and username into a one-element ReporterBean list and opens the
     * add-task screen with isOnePerson set.
     */
    private void addInterview(ReporterInterviewBean reporterBean) {
        ArrayList<ReporterBean> mReporterBean = new ArrayList<>();
        ReporterBean reporter = new ReporterBean();
        reporter.setId(reporterBean.getId());
        reporter.setAccid(reporterBean.getAccid());
        reporter.setUsername(reporterBean.getUsername());
        mReporterBean.add(reporter);
        Bundle mBundle = new Bundle();
        mBundle.putParcelableArrayList("mContactBeanList", mReporterBean);
        ARouter.getInstance().build("/work/AddTaskActivity")
                .withBundle("mContactBeanList",mBundle)
                .withBoolean("isOnePerson", true)
                .navigation();
    }

    /**
     * Both branches do the same thing: they store the current flag in the bean and the nested
     * adapter, rebind the item, then flip the flag. Trace: flag true, click, bean showMore true,
     * the rebind shows "收  起" and all rows, flag false; next click, showMore false, the rebind
     * collapses and resets the flag to true.
     */
    private void showMore(ReporterInterviewBean reporterBean, BaseViewHolder2 viewHolder, int position) {
        if (notShowMore) {
            reporterBean.setShowMore(notShowMore);
            commonAdapter.setShowAll(notShowMore);
        } else {
            reporterBean.setShowMore(notShowMore);
            commonAdapter.setShowAll(notShowMore);
        }
        commonListAdapter.notifyItemChanged(position);
        notShowMore = !notShowMore;
    }

    @Override
    public void bindData(final BaseViewHolder2 viewHolder, BaseResponse response, int position) {
        ReporterInterviewBean reporterBean = (ReporterInterviewBean) response;
        photoImgText = (AvatarView) viewHolder.getView(R.id.iv_img_text);
        photoImg = (ImageView) viewHolder.getView(R.id.iv_img);
        // Clears any pending Glide load on the photo view before choosing an avatar, so an earlier
        // request cannot land on this row.
        Glide.with(AppUtils.getContext()).clear(photoImg);
        if (TextUtils.isEmpty(reporterBean.getHeadimg())) {
            photoImg.setVisibility(View.GONE);
            photoImgText.setVisibility(View.VISIBLE);
            // Longer names keep their last two characters: "张三丰" shows "三丰"; names of two
            // characters or fewer are shown whole.
            if (reporterBean.getUsername().length() > 2) {
                photoImgText.setText(reporterBean.getUsername().substring(reporterBean.getUsername().length() - 2));
            } else {
                photoImgText.setText(reporterBean.getUsername());
            }
        } else {
            photoImgText.setVisibility(View.GONE);
            photoImg.setVisibility(View.VISIBLE);
            Glide.with(AppUtils.getContext()).clear(photoImg);
            ImageLoader.loadImage(3, AppUtils.getContext(), photoImg, reporterBean.getHeadimg());
        }
        viewHolder.setText(R.id.tv_name, reporterBean.getUsername());
        recyclerView = (LRecyclerView) viewHolder.getView(R.id.recyclerView);
        showMore = (LinearLayout) viewHolder.getView(R.id.ll_show_more);
        // A fresh nested adapter on each bind, set to view type 29 and not editable, so plan rows
        // from an earlier bind are not carried over.
        commonAdapter = new InterviewAdapter(viewHolder.context);
        commonAdapter.setViewType(29);
        commonAdapter.setEditable(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(AppUtils.getContext()));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(commonAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // The footer is removed, no-more is set and pull refresh is turned off, so the nested list
        // acts as a static list with no loading UI.
        lRecyclerViewAdapter.removeFooterView();
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        // The toggle appears only for more than three plans; with exactly three, all rows are
        // shown and the toggle is hidden.
        if (reporterBean.getPlanList().size() > 3) {
            if (reporterBean.isShowMore()) {
                commonAdapter.setShowAll(true);
                showMore.setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.tv_show_more, "收  起");
                viewHolder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_hind_more);
            } else {
                commonAdapter.setShowAll(false);
                showMore.setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.tv_show_more, "展示全部");
                viewHolder.getImageView(R.id.iv_show_more_img).setImageResource(R.drawable.ic_task_show_more);
                notShowMore = true;
            }
        } else {
            commonAdapter.setShowAll(true);
            showMore.setVisibility(View.GONE);
        }
        // setData comes after setShowAll, so the data is loaded under the display mode already
        // chosen.
        commonAdapter.setData(true, reporterBean.getPlanList());

        showMore.setOnClickListener(view -> showMore(reporterBean, viewHolder, position));
        // INVISIBLE keeps the button's layout space; its click listener is still attached below.
        if (!commonListAdapter.isEditable()) {
            viewHolder.getView(R.id.iv_add_task).setVisibility(View.INVISIBLE);
        }
        viewHolder.getView(R.id.iv_add_task).setOnClickListener(view -> addInterview(reporterBean));

        // Opens the interview screen using only the clicked plan's id.
        commonAdapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                InterviewBean mInterviewBean = (InterviewBean) item;
                ARouter.getInstance().build("/work/interviewActivity")
                        .withString("id", mInterviewBean.getId())
                        .navigation();

            }
        });

        // Callbacks are forwarded to the outer listener under the same names. Inner onAccept is
        // raised on confirmed delete.
        commonAdapter.setListener(new InterviewAdapter.OnInterviewListener() {
            @Override
            public void onAccept(InterviewBean item, int position) {
                commonListAdapter.getInterviewListener().onAccept(item, position);
            }

            @Override
            public void onReject(InterviewBean item, int position) {
                commonListAdapter.getInterviewListener().onReject(item, position);
            }

            @Override
            public void onDetail(InterviewBean item, int position) {
                commonListAdapter.getInterviewListener().onDetail(item, position);
            }
        });
    }

}
