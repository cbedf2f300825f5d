/*
 * Shows one topic's details, its interview arrangements, and a menu of edit, delete and approve
 * actions, working through TopicDetailPresenter. initData injects topicId, creates the presenter,
 * wires the header buttons and the empty-view retry, requests the detail and builds the interview
 * list. onRestart requests the detail again whenever the screen returns after being stopped, for
 * example from the editor. Presenter results come back through handleTopicDetail,
 * handleDeleteTopic and handleCheckTopic, and failures through handleError. moreOptions is rebuilt
 * by each detail response and read by the popup menu, so the menu follows the latest permissions.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.ListPopup;
import com.dravator.ydrm.dao.logic.work.RequestTopicDetailLogic;
import com.dravator.ydrm.dao.model.params.work.TopicCheckParams;
import com.dravator.ydrm.dao.model.params.work.TopicDeleteParams;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;
import com.dravator.ydrm.dao.model.response.work.InterviewTaskBean;
import com.dravator.ydrm.dao.model.response.work.TopicBaseBean;
import com.dravator.ydrm.dao.model.response.work.TopicDetailResponse;
import com.dravator.ydrm.dao.presenter.work.TopicDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.TopicDetailWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/TopicDetailActivity")
public class TopicDetailActivity extends BaseActivity implements TopicDetailWrapper.View {

    /**
     * Set by injection in initData and sent with every detail, delete and check request.
     */
    @Autowired
    String topicId;
    private TopicDetailPresenter presenter;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_Author)
    TextView tv_Author;
    @BindView(R2.id.tv_Dept)
    TextView tv_Dept;
    @BindView(R2.id.rvinterviewPlan)
    LRecyclerView mRvInterviewPlan;

    /**
     * Created in initContentView; handleTopicDetail fills it through setData.
     */
    private MultiTypeAdapter planAdapter;

    public ConfirmPopup confirmPopView;
    public ConfirmPopup checkPopView;

    public ListPopup listPopView;
    /**
     * The popup menu's labels, in the order edit, delete, approve, including only the actions the
     * last response allowed.
     */
    public List<String> moreOptions = new ArrayList<>();

    /**
     * Builds fresh params on each call. It needs the presenter, so it must not run before initData
     * creates it.
     */
    private void loadTopicDetail() {
        TopicDetailParams topicDetailParams = new TopicDetailParams();
        topicDetailParams.setId(topicId);
        presenter.requestTopicDetail(topicDetailParams);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initData() {
        // Runs before loadTopicDetail, because the request reads topicId.
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new TopicDetailPresenter(mContext, this);
        }
        setHeaderResources(R.drawable.ic_left_back, R.string.detail, 0);
        leftBtn.setOnClickListener(v -> finish());
        emptyView.setErrorType(2);
        // Tapping the empty or error layout retries the detail request.
        emptyView.setOnLayoutClickListener(view -> loadTopicDetail());
        // rightTv opens the more-info screen for this topic; handleTopicDetail shows it only for
        // state 2.
        rightTv.setOnClickListener(v -> ARouter.getInstance().build("/work/TopicDetailMoreActivity")
                .withString("topicId", topicId)
                .navigation());
        rightBtn.setOnClickListener(view -> showMoreOptions());
        loadTopicDetail();
        initContentView();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadTopicDetail();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int code, String error) {
        // Only failures of the detail request switch the empty view to error type 1. Delete and
        // check failures only show the toast, which every error gets.
        if (RequestTopicDetailLogic.class.getName().equalsIgnoreCase(clazz.getName())) {
            emptyView.setErrorType(1);
        }
        ToastUtils2.showShort(error);
    }

    @Override
    public void setPresenter(TopicDetailWrapper.Presenter presenter) {
        // The cast means any Presenter that is not a TopicDetailPresenter throws a
        // ClassCastException here.
        this.presenter = (TopicDetailPresenter) presenter;
    }

    @Override
    public void handleTopicDetail(TopicBaseBean data) {
        // When data or topics is null, or the activity is already destroyed, the method returns
        // without touching any view, and the empty view keeps its current state.
        if (data == null) {
            return;
        }
        TopicDetailResponse topics = data.getTopics();
        if (topics == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        emptyView.setErrorType(4);
        tvTitle.setText(topics.getTitle());
        tvContent.setText(topics.getDescription());
        // Shows the period as "begin-end", with both ends formatted by DateUtil.formatDateShort.
        tvTime.setText(DateUtil.formatDateShort(topics.getBegintime())
                + "-" +
                DateUtil.formatDateShort(topics.getEndtime()));

        tvType.setText(topics.getTopicsType());
        tv_Dept.setText(topics.getDeptName());

        tv_Author.setText(topics.getChargerName());

        // Cleared first so repeated loads, for example from onRestart, do not duplicate entries.
        moreOptions.clear();
        if (data.isCanEdit()) {
            moreOptions.add("编辑");
        }
        if (data.isCanDel()) {
            moreOptions.add("删除");
        }
        if (data.isCanCheck()) {
            moreOptions.add("审核");
        }
        // State 2 swaps the menu button for the "更多" text link. Otherwise the menu button appears
        // only when at least one action is allowed. Neither branch hides it, so an empty list
        // keeps its earlier visibility.
        if (data.getState() == 2) {
            rightTv.setText("更多");
            rightBtn.setVisibility(View.GONE);
            rightTv.setVisibility(View.VISIBLE);
        } else if (moreOptions.size() > 0) {
            rightBtn.setImageResource(R.drawable.ic_right_more_blue);
            rightBtn.setVisibility(View.VISIBLE);
        }
        //采访安排
        List<InterviewBean> interview = new ArrayList<>();
        // Topic state 1 takes the plan list directly. Any other state gathers the plans of each
        // non-null interview task, in task order.
        if (topics.getState() == 1) {
            interview = topics.getInterviewPlanVo();
        } else {
            List<InterviewTaskBean> interviewTasks = topics.getInterviewTasks();
            if (interviewTasks != null && interviewTasks.size() > 0) {
                for (InterviewTaskBean task :
                        interviewTasks) {
                    if (task != null) {
                        interview.addAll(task.getPlanInterviewPlanVos());
                    }
                }
            }
        }

        // The list is shown and filled only when there are plans. An empty result leaves the list
        // as it was.
        if (interview.size() > 0) {
            mRvInterviewPlan.setVisibility(View.VISIBLE);
            planAdapter.setData(true, interview);
        }
    }

    @Override
    public void handleDeleteTopic(BaseResponse response) {
        ToastUtils2.showShort("删除成功");
        // The screen closes after a successful delete; nothing reloads here.
        finish();
    }

    public void deleteTopic() {
        TopicDeleteParams deleteTopicParams = new TopicDeleteParams();
        // Only this screen's single topic id is sent.
        deleteTopicParams.setIds(topicId);
        presenter.deleteTopic(deleteTopicParams);
    }

    @Override
    public void handleCheckTopic(BaseResponse response) {
        ToastUtils2.showShort(response.msg);
        // After approval, the header switches to the "更多" link the same way the state 2 branch
        // does, without reloading the detail.
        rightTv.setText("更多");
        rightBtn.setVisibility(View.GONE);
        rightTv.setVisibility(View.VISIBLE);
    }

    public void checkTopic() {
        TopicCheckParams checkParams = new TopicCheckParams();
        checkParams.setIds(topicId);
        // Sends state 2, the same value handleTopicDetail checks to show the "更多" link.
        checkParams.setState(2);
        presenter.checkTopic(checkParams);
    }

    private void showMoreOptions() {
        // A new popup is built on every tap from the current moreOptions. The chosen row is
        // matched by its label, not its position, because positions shift with the permissions.
        listPopView = new ListPopup(mContext, moreOptions, new ListPopup.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String item = moreOptions.get(position);
                if ("编辑".equalsIgnoreCase(item)) {
                    ARouter.getInstance().build("/work/TopicEditActivity")
                            .withString("topicId", topicId)
                            .navigation();
                } else if ("删除".equalsIgnoreCase(item)) {
                    showDeletePop();
                } else if ("审核".equalsIgnoreCase(item)) {
                    showCheckPop();
                }
                // The menu closes after any row, including the ones that open a confirmation
                // popup.
                listPopView.dismiss();
            }
        });
        listPopView.showPopupWindow(rightBtn);
    }

    public void showDeletePop() {
        // Deletion is requested only from the right button; the left button just closes the popup.
        confirmPopView = new ConfirmPopup(mContext,
                "提示\n是否确认删除？",
                "取消",
                "确认",
                new ConfirmPopup.ConfirmListener() {
                    @Override
                    public void onRightClick() {
                        deleteTopic();
                        confirmPopView.dismiss();
                    }

                    @Override
                    public void onleftClick() {
                        confirmPopView.dismiss();
                    }
                });
        confirmPopView.showPopupWindow();
    }

    public void showCheckPop() {
        // Approval is sent only when the right button confirms it.
        checkPopView = new ConfirmPopup(mContext,
                "提示\n是否通过审核",
                "取消",
                "确认",
                new ConfirmPopup.ConfirmListener() {
                    @Override
                    public void onRightClick() {
                        checkTopic();
                        checkPopView.dismiss();
                    }

                    @Override
                    public void onleftClick() {
                        checkPopView.dismiss();
                    }
                });
        checkPopView.showPopupWindow();
    }


    private void initContentView() {
        // Must exist before handleTopicDetail calls setData on it. Item type 4 selects the
        // adapter's row kind.
        planAdapter = new MultiTypeAdapter<InterviewBean>(mContext);
        planAdapter.setItemType(4);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRvInterviewPlan.setLayoutManager(mLayoutManager);
        // Nested scrolling and pull-to-refresh are turned off, so the list only displays what
        // handleTopicDetail supplies.
        mRvInterviewPlan.setHasFixedSize(true);
        mRvInterviewPlan.setNestedScrollingEnabled(false);

        // The wrapper adapter is what the list view holds. Data is set on planAdapter, which the
        // wrapper wraps.
        LRecyclerViewAdapter mDataAdapter = new LRecyclerViewAdapter(planAdapter);

        mRvInterviewPlan.setAdapter(mDataAdapter);
        mRvInterviewPlan.setPullRefreshEnabled(false);
    }
}
