/*
 * Shows a screen for picking clues to relate to a topic: a clue list fragment hosted in this
 * activity, a title that switches between all clues and the user's own, a search page and a filter
 * popup. initData injects the route extras and sets up the header according to fromMain. It then
 * builds clueListParams, asks the presenter for clue type lists, and creates the fragment with the
 * caller's selection. clueListParams is passed to the fragment and the search page, and a filter
 * replaces it. Selections made on the search page come back through onActivityResult and are
 * pushed into the fragment.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.PullTitleTextView;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.ClueListParams;
import com.dravator.ydrm.dao.model.response.work.ClueTypeBean;
import com.dravator.ydrm.dao.model.response.work.ClueTypesResponse;
import com.dravator.ydrm.dao.presenter.work.ClueListPresenter;
import com.dravator.ydrm.dao.wrapper.work.ClueListWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.TopicRelativieClueFragment;
import com.dravator.ydrm.work.widget.ClueFilterPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：关联线索页
 */
@Route(path = "/work/TopicRelativeClueActivity")
public class TopicRelativeClueActivity extends BaseActivity<ClueListPresenter> implements ClueListWrapper.View {
    @BindView(8255)
    PullTitleTextView tvTitle;
    @BindView(6806)
    ImageButton ibtLeft;
    @BindView(6807)
    ImageButton ibtSearch;
    @BindView(6805)
    ImageButton ibtFilter;
    @BindView(7139)
    LinearLayout llIvRight;
    @BindView(6804)
    ImageButton ibtAdd;
    @BindView(7975)
    LinearLayout toolbar_clue;

    /**
     * Created in initData. onActivityResult and the title and filter callbacks call it directly,
     * so they rely on initData having run.
     */
    public TopicRelativieClueFragment contentFragment;
    private ClueFilterPopup filterPopup;
    /**
     * Filled by handleClueTypesResponse. Handed to the filter popup only when the popup is first
     * created in onViewClicked.
     */
    private List<ClueTypeBean> clueTypes = new ArrayList<>();
    private List<ClueTypeBean> sourceTypes = new ArrayList<>();

    /**
     * Labels for the title dropdown. Index 0 maps to tag all and any other index maps to tag my in
     * initData's item listener.
     */
    private static final String titles[] = new String[]{"全部", "我的线索"};

    /**
     * 页面返回按钮，true则直接返回finish
     */
    @Autowired
    boolean fromMain;
    @Autowired
    String fromPage;
    @Autowired
    String clueId;
    @Autowired
    String clueTitle;

    /**
     * Request parameters for the clue list. initContentView creates them if absent and sets page
     * 1, pageSize and tag all; a filter replaces the whole object.
     */
    public ClueListParams clueListParams;

    /**
     * Must run before the fragment is built in initData, because the fragment receives
     * clueListParams as its param extra. It also starts the clue type request whose result feeds
     * the filter popup.
     */
    private void initContentView() {
        if (clueListParams == null) {
            clueListParams = new ClueListParams();
        }
        clueListParams.setPageNum(1);
        clueListParams.setPageSize(pageSize);
        //默认请求全部列表
        clueListParams.setTag("all");

        presenter.requestClueTypes(new CommonParam());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clue;
    }

    /**
     * Rebuilds both lists from scratch, so a retry from the empty view does not duplicate entries.
     * Each list starts with the same 全部 bean, which has only a name set, followed by the server
     * entries if any. For example, a response with two types and no sources yields three clueTypes
     * and one sourceType.
     */
    @Override
    public void handleClueTypesResponse(ClueTypesResponse response) {
        emptyView.setErrorType(4);
        clueTypes.clear();
        sourceTypes.clear();
        ClueTypeBean bean = new ClueTypeBean();
        bean.setName("全部");
        clueTypes.add(bean);
        sourceTypes.add(bean);
        if (response != null) {
            if (response.getList() != null && response.getList().size() > 0) {
                clueTypes.addAll(response.getList());
            }
            if (response.getSourceList() != null && response.getSourceList().size() > 0) {
                sourceTypes.addAll(response.getSourceList());
            }
        }
    }

    /**
     * Any failed request, including the type request, sets the empty view's error type to 1.
     * Tapping the empty view re-requests the clue types through the listener set in initData.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int code, String message) {
        emptyView.setErrorType(1);
    }

    @Override
    protected void initData() {
        // Injection must come first, so that fromMain, fromPage, clueId and clueTitle are filled
        // before the header branch and the fragment extras read them.
        ARouter.getInstance().inject(this);
        ibtAdd.setVisibility(View.GONE);
        ibtFilter.setVisibility(View.GONE);
        if (presenter == null) {
            presenter = new ClueListPresenter(mContext, this);
        }
        // Opened from the main page: the shared header shows a back icon and the clue title, the
        // clue toolbar is hidden, and back just finishes. Otherwise the pull-down title switches
        // between all and my clues.
        if (fromMain) {
            setHeaderResources(R.drawable.ic_left_back, R.string.string_clue, 0);
            toolbar_clue.setVisibility(View.GONE);
            ibtAdd.setVisibility(View.GONE);
            leftBtn.setOnClickListener(view -> finish());
        } else {
            tvTitle.setText(getString(R.string.string_clue));
            tvTitle.setTitles(Arrays.asList(titles));
            tvTitle.setClickable(false);
            tvTitle.setCompoundDrawables(null, null, null, null);
            // Selecting an item changes the tag on clueListParams and reloads the fragment.
            // Position 0 restores the default title and tag all; any other position shows the item
            // text and uses tag my.
            tvTitle.setOnItemClickListener((postion, item) -> {
                if (postion == 0) {
                    tvTitle.setText(getString(R.string.string_clue));
                    clueListParams.setTag("all");
                } else {
                    tvTitle.setText(item.toString());
                    clueListParams.setTag("my");
                }
                contentFragment.loadData(EnumFragment.CLUE.name(), clueListParams);
            });
            ibtAdd.setOnClickListener(view -> ARouter.getInstance().build("/work/ClueEditActivity").navigation());
        }
        // Error type 2 is set before the type request starts. handleClueTypesResponse changes it
        // to 4 and handleError changes it to 1.
        emptyView.setErrorType(2);
        emptyView.setOnLayoutClickListener(view ->
                presenter.requestClueTypes(new CommonParam())
        );
        initContentView();

        // The caller's preselected clue ids and beans are forwarded to the fragment. Either may be
        // null when the caller omits it.
        ArrayList<String> selectClues = getIntent().getStringArrayListExtra("selectClues");
        ArrayList selectBeans = getIntent().getParcelableArrayListExtra("selectClueBeans");
        contentFragment = (TopicRelativieClueFragment) ARouter.getInstance().build("/work/TopicRelativeClueFragment")
                .withString("clueId", clueId)
                .withString("clueTitle", clueTitle)
                .withStringArrayList("selectClues", selectClues)
                .withParcelableArrayList("selectClueBeans", selectBeans)
                .withString("fragmentType", EnumFragment.RELATIVE_CLUE.name())
                .withString("fromPage", fromPage)
                .withParcelable("param", clueListParams)
                .navigation();

        showFragment(R.id.fl_content, contentFragment);

    }

    /**
     * Receives the selection from the search page, which the search button launches with request
     * code 1001. It replaces the fragment's selected ids and beans, then refreshes its adapter. A
     * null intent or a result other than RESULT_OK leaves the selection unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                ArrayList<String> selectClues = data.getStringArrayListExtra("selectClues");
                ArrayList selectClueBeans = data.getParcelableArrayListExtra("selectClueBeans");
                contentFragment.setSelectClues(selectClues);
                contentFragment.setSelectClueBeans(selectClueBeans);
                contentFragment.refreshAdapter();
            }
        }
    }

    @OnClick({6806, 6807, 6805})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ibt_left) {
            finish();
        } else if (id == R.id.ibt_search) {
            // Fast repeated taps are ignored, so a quick double tap opens a single search page.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Passes the fragment's current selection (empty lists if there is no fragment) and
            // the current params. Request code 1001 routes the result back to onActivityResult.
            ARouter.getInstance().build("/work/SearchClueActivity")
                    .withParcelableArrayList("selectClueBeans", contentFragment != null ? contentFragment.getSelectClueBeans() : new ArrayList<>())
                    .withStringArrayList("selectClues", contentFragment != null ? contentFragment.getSelectedClueIds() : new ArrayList<>())
                    .withString("type", EnumFragment.RELATIVE_CLUE.name())
                    .withParcelable("param", clueListParams)
                    .navigation(this, 1001);
        } else if (id == R.id.ibt_filter) {
            // The popup is built once and reused. Its type lists are set only at creation, so they
            // are not set again on later opens.
            if (filterPopup == null) {
                filterPopup = new ClueFilterPopup(this, new ClueFilterPopup.FilterListener() {
                    @Override
                    public void onFilter(ClueListParams param) {
                        // The new params keep the current all/my tag and the page size. The page
                        // number is taken from the base class's pageNo.
                        param.setTag(clueListParams.getTag());
                        param.setPageNum(pageNo);
                        param.setPageSize(pageSize);
                        // Replacing the field means later search launches and title switches use
                        // the filtered params.
                        clueListParams = param;
                        contentFragment.loadData(EnumFragment.CLUE.name(), clueListParams);
                    }
                });
                filterPopup.setFilterData(clueTypes, sourceTypes);
            }
            filterPopup.showPopupWindow();
        }
    }


    /**
     * Lets the presenter register itself. The cast requires a ClueListPresenter.
     */
    @Override
    public void setPresenter(ClueListWrapper.Presenter presenter) {
        this.presenter = (ClueListPresenter) presenter;
    }
}
