/*
 * Shows a manuscript list under a pull-down title with four tabs, using one ContentFragment that
 * is reloaded with a different type and query object whenever a tab is picked. On start, initData
 * asks the presenter for departments, resets the four query objects to the first page, then opens
 * the fragment on tab 0. The department list arrives in handleDeparts and is handed to a filter
 * popup. The popup's result goes through loadData, which applies it to the query of the tab stored
 * in posTag, and the search and filter buttons also act on whichever tab posTag names.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.PullTitleTextView;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.DeptMaunsParams;
import com.dravator.ydrm.dao.model.params.work.MyMaunsParams;
import com.dravator.ydrm.dao.model.params.work.PublicMaunsParams;
import com.dravator.ydrm.dao.model.params.work.RemindMeMaunsParams;
import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;
import com.dravator.ydrm.dao.presenter.work.ManusPresenter;
import com.dravator.ydrm.dao.wrapper.work.ManusDepartmentWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.ContentFragment;
import com.dravator.ydrm.work.widget.DepartmentFilterPopup;

import java.util.Arrays;
import java.util.List;

/**
 * 稿件界面
 */
@Route(path = "/work/ManuscriptActivity")
public class ManuscriptActivity extends BaseActivity implements ManusDepartmentWrapper.View {
    /**
     * Tab titles in index order: 0 pairs with MY_MANUS, 1 with DEPT_MANUS, 2 with PUBLIC_MANUS and
     * 3 with REMIND_MANUS, the same mapping used by the tab click listener, loadData and the
     * search branch.
     */
    private static final String[] tabTitles = new String[]{"\u6211\u7684\u7a3f\u4ef6", "\u90e8\u95e8\u7a3f", "\u516c\u5171\u7a3f", "@\u6211\u7684\u7a3f\u4ef6"};
    /**
     * One query object per tab, kept across tab switches, so types set by a filter on one tab are
     * still in place when the user returns to that tab.
     */
    public MyMaunsParams myMaunsParams;
    public DeptMaunsParams deptMaunsParams;
    public PublicMaunsParams publicMaunsParams;
    public RemindMeMaunsParams remindMeMaunsParams;
    public ContentFragment contentFragment;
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
    /**
     * Index of the selected tab, 0 to 3; it starts at 0 to match the fragment first shown in
     * initView.
     */
    public int posTag;
    /**
     * Department list from the last handleDeparts call; null until the first one.
     */
    private List<DepartmentResponse.DepartmentInfo> departments;
    /**
     * Created by initPop or by the first filter click, whichever comes first; both paths route its
     * result into loadData.
     */
    private DepartmentFilterPopup filterPopup;
    private ManusDepartmentWrapper.Presenter presenter;


    @Override
    protected int getContentView() {
        return R.layout.activity_check_list;
    }

    /**
     * Resets paging on all four query objects to page 1 with the base class's page size, and
     * clears the department ids on the department query. Objects are created only when null, so a
     * repeated call reuses them.
     */
    private void initContentView() {
        if (myMaunsParams == null) {
            myMaunsParams = new MyMaunsParams();
        }
        myMaunsParams.setPageNum(1);
        myMaunsParams.setPageSize(pageSize);

        if (deptMaunsParams == null) {
            deptMaunsParams = new DeptMaunsParams();
        }
        deptMaunsParams.setDeptIds("");
        deptMaunsParams.setPageNum(1);
        deptMaunsParams.setPageSize(pageSize);

        if (publicMaunsParams == null) {
            publicMaunsParams = new PublicMaunsParams();
        }
        publicMaunsParams.setPageNum(1);
        publicMaunsParams.setPageSize(pageSize);

        if (remindMeMaunsParams == null) {
            remindMeMaunsParams = new RemindMeMaunsParams();
        }
        remindMeMaunsParams.setPageNum(1);
        remindMeMaunsParams.setPageSize(pageSize);
    }

    /**
     * Creates the popup at most once but always hands it the latest department list, so a popup
     * already made by a filter click before the departments arrived still receives them.
     */
    private void initPop() {
        if (filterPopup == null) {
            filterPopup = new DepartmentFilterPopup(this, new DepartmentFilterPopup.ResultListener() {
                @Override
                public void onResult(String types, String deptIds) {
                    loadData(types, deptIds);
                }
            });
        }
        filterPopup.setDepartments(departments);
    }

    /**
     * Presenter callback carrying the departments. The previous list is emptied before the field
     * is pointed at the new one, and initPop then passes the new list to the popup.
     */
    @Override
    public void handleDeparts(DepartmentResponse response) {
        if (departments != null) {
            departments.clear();
        }
        departments = response.getList();
        initPop();
    }

    private void initView() {
        tvTitle.setText("\u6211\u7684\u7a3f\u4ef6");
        tvTitle.setTitles(Arrays.asList(tabTitles));
        // The fragment is built through the router with the MY_MANUS type and the first tab's
        // query, matching posTag's starting value of 0.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment").withString("fragmentType", EnumFragment.MY_MANUS.toString()).withParcelable("param", myMaunsParams).navigation();
        showFragment(R.id.fl_content, contentFragment);
        // Each tab pick records its index in posTag first, so later filter and search actions use
        // that tab, then relabels the title and reloads the same fragment instance with the tab's
        // type and query. An index outside 0 to 3 only changes posTag.
        tvTitle.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object obj) {
                posTag = position;
                if (position == 0) {
                    tvTitle.setText("\u6211\u7684\u7a3f\u4ef6");
                    contentFragment.loadData(EnumFragment.MY_MANUS.toString(), myMaunsParams);
                } else if (position == 1) {
                    tvTitle.setText("\u90e8\u95e8\u7a3f");
                    contentFragment.loadData(EnumFragment.DEPT_MANUS.toString(), deptMaunsParams);
                } else if (position == 2) {
                    tvTitle.setText("\u516c\u5171\u7a3f");
                    contentFragment.loadData(EnumFragment.PUBLIC_MANUS.toString(), publicMaunsParams);
                } else if (position == 3) {
                    tvTitle.setText("@\u6211\u7684\u7a3f\u4ef6");
                    contentFragment.loadData(EnumFragment.REMIND_MANUS.toString(), remindMeMaunsParams);
                }

            }
        });
    }

    /**
     * The department request starts first, and the query objects must exist before initView passes
     * myMaunsParams to the fragment.
     */
    @Override
    protected void initData() {
        doNothing();
        initContentView();
        initView();

    }

    private void doNothing() {
        // Wires this activity as the view of a new presenter and starts the department request
        // whose answer arrives in handleDeparts.
        presenter = new ManusPresenter(this,this);
        presenter.getDeparts();
    }

    /**
     * Filter result handler: types are applied on every tab, department ids only on tab 1. For
     * example, with posTag 2 the department ids are dropped and only the public query's types
     * change before the reload. A posTag outside 0 to 3 does nothing.
     */
    public void loadData(String types, String deptIds) {
        switch (posTag) {
            case 0:
                myMaunsParams.setTypes(types);
                contentFragment.loadData(EnumFragment.MY_MANUS.toString(), myMaunsParams);
                break;
            case 1:
                deptMaunsParams.setTypes(types);
                deptMaunsParams.setDeptIds(deptIds);
                contentFragment.loadData(EnumFragment.DEPT_MANUS.toString(), deptMaunsParams);
                break;
            case 2:
                publicMaunsParams.setTypes(types);
                contentFragment.loadData(EnumFragment.PUBLIC_MANUS.toString(), publicMaunsParams);
                break;
            case 3:
                remindMeMaunsParams.setTypes(types);
                contentFragment.loadData(EnumFragment.REMIND_MANUS.toString(), remindMeMaunsParams);
                break;
        }

    }

    @OnClick({R2.id.ibt_left, R2.id.ibt_search, R2.id.ibt_filter})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ibt_left) {
            finish();
        } else if (view.getId() == R.id.ibt_search) {
            // Drops a search click that follows the previous one too quickly, on top of the
            // binder's own debouncing.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Opens search with the current tab's type name and query object, so the search starts
            // from that tab's paging and filter values.
            if (posTag == 0) {
                ARouter.getInstance().build("/work/SearchActivity").withString("type", EnumFragment.MY_MANUS.name()).withParcelable("param", myMaunsParams).navigation();
            } else if (posTag == 1) {
                ARouter.getInstance().build("/work/SearchActivity").withString("type", EnumFragment.DEPT_MANUS.name()).withParcelable("param", deptMaunsParams).navigation();
            } else if (posTag == 2) {
                ARouter.getInstance().build("/work/SearchActivity").withString("type", EnumFragment.PUBLIC_MANUS.name()).withParcelable("param", publicMaunsParams).navigation();
            } else if (posTag == 3) {
                ARouter.getInstance().build("/work/SearchActivity").withString("type", EnumFragment.REMIND_MANUS.name()).withParcelable("param", remindMeMaunsParams).navigation();
            }
        } else if (view.getId() == R.id.ibt_filter) {
            // The popup is null here only if handleDeparts has never run, because handleDeparts
            // creates it through initPop; departments is then still null, and a later
            // handleDeparts supplies the list through initPop.
            if (filterPopup == null) {
                filterPopup = new DepartmentFilterPopup(this, new DepartmentFilterPopup.ResultListener() {
                    @Override
                    public void onResult(String types, String deptIds) {
                        loadData(types, deptIds);
                    }
                });
                filterPopup.setDepartments(departments);
            }
            if (!filterPopup.isShowing()) {
                filterPopup.showPopupWindow();
            }
            // Runs on every filter click, so the department section matches the tab selected now
            // rather than the tab active when the popup was made.
            updateFilterPopupVisibility();
        }
    }

    /**
     * Only the department tab (posTag 1) shows the department section, matching loadData, which
     * uses department ids only for that tab.
     */
    private void updateFilterPopupVisibility() {
        switch (posTag) {
            case 0:
            case 2:
            case 3:
                if (filterPopup != null) {
                    filterPopup.setDepartmentContainerHidden(true);
                }
                break;
            case 1:
                if (filterPopup != null) {
                    filterPopup.setDepartmentContainerHidden(false);
                }
                break;
        }
    }

    /**
     * Lets a presenter replace the one created in doNothing.
     */
    @Override
    public void setPresenter(ManusDepartmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int code, String msg) {

    }
}
