/*
 * Hosts the edit form for one topic, whose data is requested through the presenter. initData
 * builds params from the injected topicId and requests the topic. Until handleTopicInfo arrives,
 * the save and config buttons are not clickable and fragment is null, so onClick ignores taps.
 * handleTopicInfo places a TopicEditFragment built from the response into fl_content. After that,
 * add, save and config taps and results from started screens are forwarded to that fragment. On
 * error, the message is shown as a toast and the empty view's error type is changed.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.model.response.work.TaskBean;
import com.dravator.ydrm.dao.model.response.work.TopicInfoResponse;
import com.dravator.ydrm.dao.presenter.work.TopicEditActivityPresenter;
import com.dravator.ydrm.dao.wrapper.work.TopicEditActivityWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.TopicEditFragment;

import java.util.ArrayList;

public class TopicEditActivity extends BaseActivity<TopicEditActivityPresenter> implements TopicEditActivityWrapper.View, View.OnClickListener {

    @Autowired
    String topicId;
    @BindView(6804)
    ImageButton ibtAdd;
    @BindView(6902)
    ImageButton mLeftBtn;
    @BindView(8215)
    TextView mTvSave;
    @BindView(8061)
    TextView mTvConfig;
    private TopicDetailParams params;
    private ArrayList<OrgContactBean> reporters = new ArrayList<>();
    private TopicEditFragment fragment;

    @Override
    public void setPresenter(TopicEditActivityWrapper.Presenter presenter) {
        this.presenter = (TopicEditActivityPresenter)presenter;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_topic_edit;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int i, String msg_data) {
        this.emptyView.setErrorType(1);
        ToastUtils2.showShort(msg_data);
    }

    @Override
    public void handleTopicInfo(TopicInfoResponse topicInfoResponse) {
        // Clicks are allowed again only once data has arrived. The config button is made visible
        // only when isCanCheck is true, and nothing here hides it again.
        this.mTvSave.setClickable(true);
        this.mTvConfig.setClickable(true);
        if (topicInfoResponse.isCanCheck()){
            mTvConfig.setVisibility(View.VISIBLE);
        }
        this.emptyView.setErrorType(4);
        TopicEditFragment newInstance = TopicEditFragment.newInstance(topicInfoResponse);
        this.fragment = newInstance;
        showFragment(R.id.fl_content, newInstance);
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        this.ibtAdd.setOnClickListener(this);
        this.emptyView.setErrorType(2);
        // Tapping the empty view retries with the same params. The lambda reads params at tap
        // time, so it sees the instance set below.
        this.emptyView.setOnLayoutClickListener(view -> this.presenter.requestTopicInfo(this.params));
        // Params is created once and reused for retries; the id is set on it each time initData
        // runs.
        if (this.params == null) {
            this.params = new TopicDetailParams();
        }
        this.params.setId(this.topicId);
        this.presenter.requestTopicInfo(this.params);
        this.mLeftBtn.setOnClickListener(view -> finish());
        this.mTvSave.setClickable(false);
        this.mTvConfig.setClickable(false);
        this.mTvSave.setOnClickListener(this);
        this.mTvConfig.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            // 1000: selected reporters, 1001: added task
            if (requestCode == 1000) {
                // Replaces the whole stored reporter list with the returned one rather than
                // merging, then passes it to the fragment.
                this.reporters = intent.getParcelableArrayListExtra("select_reporter_list");
                this.fragment.handleReportersName(this.reporters);
            } else if (requestCode == 1001) {
                this.fragment.handlePlans((TaskBean) intent.getParcelableExtra("add_task"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Before the topic loads there is no fragment to act on, so every tap is dropped.
        if (this.fragment == null) {
            return;
        }
        int id = view.getId();
        // The three ids differ, so only one branch matches and isFastClick is checked once per
        // click. setSaveTopic receives 1 for save and 2 for config.
        if (id == R.id.ibt_add && !ClickUtils.isFastClick()) {
            this.fragment.addTask();
        }
        if (id == R.id.tv_save && !ClickUtils.isFastClick()) {
            this.fragment.setSaveTopic(1);
        }
        if (id == R.id.tv_config && !ClickUtils.isFastClick()) {
            this.fragment.setSaveTopic(2);
        }
    }

    /**
     * Re-enables both the save and the config button; nothing in this class disables them.
     */
    public void setLeftBtnEnable() {
        this.mTvSave.setEnabled(true);
        this.mTvConfig.setEnabled(true);
    }
}
