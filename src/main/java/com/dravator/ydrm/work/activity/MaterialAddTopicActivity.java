/*
 * Edits the topics linked to one material: the list starts from the material passed in, is
 * replaced by the result of a topic picker, and is sent to the server on save. One ArrayList,
 * topics, is shared by the adapter, the picker request and the saved material, and setTopicList
 * switches the screen between that list and a placeholder text. After the presenter reports
 * success, handleUpdateTopic writes the list back into the material, posts an event with it and
 * closes the screen.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.core.adapter.ClueAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.events.MaterialUpdateTopicsEvent;
import com.dravator.ydrm.dao.model.params.work.MaterialUpdateTopicsParams;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.presenter.work.MaterialUpdateTopicsPresenter;
import com.dravator.ydrm.dao.wrapper.work.MaterialAddTopicWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/MaterialAddTopicActivity")
public class MaterialAddTopicActivity extends BaseActivity implements MaterialAddTopicWrapper.View, ClueAdapter.OnClueListener {
    @Autowired(name = "selectOne")
    boolean selectOne;
    @BindView(R2.id.ll_rel_topic)
    RelativeLayout llRelTopic;
    @BindView(R2.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R2.id.rl_topic)
    RecyclerView rlTopic;
    @BindView(R2.id.btn_save)
    Button btnSave;
    @Autowired(name = "MaterialBean")
    SourceInfo materialBean;
    @Autowired(name = "materialId")
    String materialId;
    /**
     * Shared with ClueAdapter from initRecycleView onward, so it is refilled in place rather than
     * replaced.
     */
    private ArrayList<TopicBean> topics = new ArrayList<>();
    private ClueAdapter topicAdapter;
    private MaterialAddTopicWrapper.Presenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_material_add_topic;
    }

    /**
     * Builds the ids the picker should show as selected, preferring each topic's clue id and
     * falling back to its own id; for example, a topic with an empty clue id and id "7"
     * contributes "7".
     */
    private ArrayList<String> initContentView() {
        ArrayList<String> clueIds = new ArrayList<>();
        for (TopicBean topic : topics) {
            clueIds.add(TextUtils.isEmpty(topic.getClueId()) ? topic.getId() : topic.getClueId());
        }
        return clueIds;
    }


    /**
     * Must run before setTopicList, which calls the adapter.
     */
    private void initRecycleView() {
        rlTopic.setLayoutManager(new LinearLayoutManager(this));
        topicAdapter = new ClueAdapter(this, topics);
        rlTopic.setAdapter(topicAdapter);
        topicAdapter.setOnClueListener(this);
    }

    /**
     * A null list, such as a picker result without data, leaves the current topics and views
     * untouched, while an empty list clears them and shows the placeholder text.
     */
    private void setTopicList(List<TopicBean> data) {
        if (data == null) {
            return;
        }
        topics.clear();
        if (data != null && data.size() > 0) {
            topics.addAll(data);
        }
        if (topics != null && topics.size() > 0) {
            tvTopicName.setVisibility(View.GONE);
            rlTopic.setVisibility(View.VISIBLE);
            topicAdapter.setTopics(topics);
        } else {
            tvTopicName.setVisibility(View.VISIBLE);
            rlTopic.setVisibility(View.GONE);
        }
    }

    /**
     * Joins topic ids with commas and no trailing separator: ids "a", "b", "c" give "a,b,c", and
     * an empty list gives an empty string. Unlike initContentView it never uses clue ids.
     */
    public String getTopicIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < topics.size(); i++) {
            stringBuffer.append(topics.get(i).getId());
            if (i != topics.size() - 1) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Called after the update succeeds; the material is given the current list before the event is
     * posted, so listeners see the saved topics.
     */
    @Override
    public void handleUpdateTopic(CommonResponse data) {
        materialBean.setTopicList(topics);
        org.greenrobot.eventbus.EventBus.getDefault().post(new MaterialUpdateTopicsEvent(materialBean));
        finish();
    }

    @Override
    protected void initData() {
        // Injection comes first so that materialBean is filled before it is read below.
        ARouter.getInstance().inject(this);
        setHeaderResources(R.drawable.ic_left_close, R.string.string_relevance_topic, 0);
        initRecycleView();
        if (presenter == null) {
            presenter = new MaterialUpdateTopicsPresenter(mContext, this);
        }
        leftBtn.setOnClickListener(v -> finish());
        // Without a material the list stays empty and the layout's initial visibility is kept.
        if (materialBean != null) {
            setTopicList(materialBean.getTopicList());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9999 is the request code passed when the picker is opened in onViewClicked; the picked
        // topics come back under "select_topic".
        if (resultCode == RESULT_OK && requestCode == 9999) {
            ArrayList<TopicBean> topicBeans = null;
            if (data != null) {
                topicBeans = data.getParcelableArrayListExtra("select_topic");
            }
            setTopicList(topicBeans);
        }
    }

    @OnClick({R2.id.ll_rel_topic, R2.id.btn_save, R2.id.rel_topic_arrow})
    public void onViewClicked(View view) {
        // The row and its arrow open the same multi-select picker, passing the current selection
        // both as ids and as topic objects.
        if (view.getId() == R.id.ll_rel_topic) {
            ARouter.getInstance().build("/work/TopicSelectActivity").withBoolean("selectOne", false)
                    .withStringArrayList("topicSelectIds", initContentView())
                    .withParcelableArrayList("topic_list", topics)
                    .navigation(MaterialAddTopicActivity.this, 9999);
        } else if (view.getId() == R.id.rel_topic_arrow) {
            ARouter.getInstance().build("/work/TopicSelectActivity").withBoolean("selectOne", false)
                    .withStringArrayList("topicSelectIds", initContentView())
                    .withParcelableArrayList("topic_list", topics)
                    .navigation(MaterialAddTopicActivity.this, 9999);
        } else if (view.getId() == R.id.btn_save) {
            // The material id is taken from materialBean, not from the materialId extra.
            if (ClickUtils.isFastClick()) return;
            MaterialUpdateTopicsParams updateTopicsParams = new MaterialUpdateTopicsParams();
            updateTopicsParams.setMaterialId(materialBean.getId());
            updateTopicsParams.setTopicIds(getTopicIds());
            presenter.updateTopics(updateTopicsParams);
        }
    }

    @Override
    public void setPresenter(MaterialAddTopicWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int code, String msg) {

    }

    /**
     * The adapter reports the list left after a deletion; only when nothing remains does the
     * screen switch to the placeholder text.
     */
    @Override
    public void onDeleteClick(List<TopicBean> topicBeans) {
        if (topicBeans == null || topicBeans.size() == 0) {
            rlTopic.setVisibility(View.GONE);
            tvTopicName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void itemClick(int position, Object obj) {

    }
}
