/*
 * Clue list screen. initData injects the extras, creates the presenter and builds the header
 * according to fromMain. initContentView then sets clueListParams to page 1 and tag "all" and asks
 * the presenter for clue types, after which a ContentFragment of type CLUE is embedded with those
 * params and fromPage. handleClueTypesResponse fills typeList and sourceList for the filter popup.
 * The title entries, the filter callback and the search button all change or reuse clueListParams.
 * The presenter's answers switch emptyView between error types, and tapping emptyView sends the
 * types request again.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.ContentFragment;
import com.dravator.ydrm.work.widget.ClueFilterPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/work/ClueActivity")
public class ClueActivity extends BaseActivity<ClueListPresenter> implements ClueListWrapper.View {
    @BindView(R2.id.tv_title)
    PullTitleTextView tvTitle;
    @BindView(R2.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R2.id.ibt_search)
    ImageButton ibtSearch;
    @BindView(R2.id.ibt_filter)
    ImageButton ibtFilter;
    @BindView(R2.id.ll_iv_right)
    LinearLayout llIvRight;
    @BindView(R2.id.ibt_add)
    ImageButton ibtAdd;

    @BindView(R2.id.toolbar_clue)
    LinearLayout toolbar_clue;

    @Autowired
    boolean fromMain;
    @Autowired
    String fromPage;
    /**
     * Also used by the title listener and the filter callback to reload the list.
     */
    public ContentFragment contentFragment;
    private static final String[] TAB_TITLES = new String[]{"全部", "我的线索"};
    /**
     * Query shared with the fragment, search and reloads; its tag is "all" or "my", and a filter
     * choice replaces the whole object.
     */
    public ClueListParams clueListParams;
    /**
     * Filled by handleClueTypesResponse and passed to the filter popup; when the server list is
     * non-empty, the first entry is a local "全部" item.
     */
    private List<ClueTypeBean> typeList = new ArrayList<>();
    private List<ClueTypeBean> sourceList = new ArrayList<>();
    private ClueFilterPopup filterPopup;

    @Override
    protected int getContentView() {
        return R.layout.activity_clue;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            // The presenter must exist before initContentView calls requestClueTypes a few lines
            // below.
            presenter = new ClueListPresenter(mContext, this);
        }
        if (fromMain) {
            setHeaderResources(R.drawable.ic_left_back, R.string.main_string_clue, 0);
            toolbar_clue.setVisibility(View.GONE);
            // A launch from the main screen gets no title entries and no add button; back only
            // finishes the screen.
            ibtAdd.setVisibility(View.GONE);
            leftBtn.setOnClickListener(v -> finish());
        } else {
            tvTitle.setText(getString(R.string.string_clue));
            tvTitle.setTitles(Arrays.asList(TAB_TITLES));
            // Position 0 sets tag "all" and the default title; any other position sets tag "my"
            // and shows that entry's text.
            tvTitle.setOnItemClickListener((position, item) -> {
                if (position == 0) {
                    tvTitle.setText(getString(R.string.string_clue));
                    clueListParams.setTag("all");
                } else {
                    tvTitle.setText(item.toString());
                    clueListParams.setTag("my");
                }

                contentFragment.loadData(EnumFragment.CLUE.name(), clueListParams);
            });
            ibtAdd.setOnClickListener(v -> {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/work/ClueEditActivity").navigation();
            });
        }

        // Error type 2 is set before the first request; a tap on emptyView sends the clue-types
        // request again with a fresh CommonParam.
        emptyView.setErrorType(2);
        emptyView.setOnLayoutClickListener(v -> {
            presenter.requestClueTypes(new CommonParam());
        });
        // Must run before the fragment is built, so the fragment receives a non-null
        // clueListParams.
        initContentView();

        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.CLUE.name())
                .withString("fromPage", fromPage)
                .withParcelable("param", clueListParams)
                .navigation();
        showFragment(R.id.fl_content, contentFragment);
    }

    private void initContentView() {
        if (clueListParams == null) {
            clueListParams = new ClueListParams();
        }
        clueListParams.setPageNum(1);
        clueListParams.setPageSize(pageSize);
        clueListParams.setTag("all");

        presenter.requestClueTypes(new CommonParam());
    }


    @Override
    public void setPresenter(ClueListWrapper.Presenter presenter) {
        this.presenter = (ClueListPresenter) presenter;
    }

    @Override
    public void handleClueTypesResponse(ClueTypesResponse response) {
        // Every response, null included, sets error type 4 and clears both lists, so a repeated
        // response does not add duplicate entries.
        emptyView.setErrorType(4);
        typeList.clear();
        sourceList.clear();
        if (response != null) {
            // A "全部" head entry is added only to a list whose server data is non-empty. Example:
            // two server types give typeList three items, and an empty or null source list leaves
            // sourceList empty.
            ClueTypeBean defaultType = new ClueTypeBean();
            defaultType.setName("全部");
            if (response.getList() != null && response.getList().size() > 0) {
                typeList.add(defaultType);
                typeList.addAll(response.getList());
            }

            if (response.getSourceList() != null && response.getSourceList().size() > 0) {
                defaultType.setName("全部");
                sourceList.add(defaultType);
                sourceList.addAll(response.getSourceList());
            }
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int typed, String msg) {
        // On failure only the emptyView state changes; the lists keep what they held.
        emptyView.setErrorType(1);
    }

    @OnClick({R2.id.ibt_left, R2.id.ibt_search, R2.id.ibt_filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ibt_left) {
            finish();
        } else if (id == R.id.ibt_search) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            ARouter.getInstance()
                    .build("/work/SearchActivity")
                    .withString("type", EnumFragment.CLUE.name())
                    .withParcelable("param", clueListParams)
                    .navigation();
        } else if (id == R.id.ibt_filter) {
            // The popup is built on the first filter tap, and setFilterData runs only then. It
            // gets the typeList and sourceList objects, which later responses clear and refill in
            // place.
            if (filterPopup == null) {
                filterPopup = new ClueFilterPopup(this, new ClueFilterPopup.FilterListener() {
                    @Override
                    public void onFilter(ClueListParams clueListParams) {
                        // The popup's params carry the filter choice. Tag, page number (taken from
                        // the base pageNo) and page size are copied from the current state. The
                        // new object then replaces clueListParams, so title taps and search use
                        // the filtered params too.
                        clueListParams.setTag(ClueActivity.this.clueListParams.getTag());
                        clueListParams.setPageNum(ClueActivity.this.pageNo);
                        clueListParams.setPageSize(ClueActivity.this.pageSize);
                        ClueActivity.this.clueListParams = clueListParams;
                        contentFragment.loadData(EnumFragment.CLUE.name(), ClueActivity.this.clueListParams);
                    }
                });
                filterPopup.setFilterData(typeList, sourceList);
            }
            filterPopup.showPopupWindow();
        }
    }
}
