/*
 * Hosts a ContentFragment of type CHECK that lists manuscripts for review. initData injects
 * fromMain, fills listParams with page 1, the base page size and flag "1", and then initView
 * builds the header. A launch from the main screen gets a fixed header and a hidden custom
 * toolbar. Any other launch gets a pull-down title whose two entries set flag "1" or "2" and
 * reload the fragment. The same listParams object goes to the fragment, to each reload and to the
 * search screen.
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
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.PullTitleTextView;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.CheckListParams;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.ContentFragment;

import java.util.Arrays;

@Route(path = "/work/CheckActivity")

public class CheckActivity extends BaseActivity {
    @BindView(R2.id.tv_title)
    PullTitleTextView tvTitle;
    @BindView(R2.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R2.id.ibt_search)
    ImageButton ibtSearch;
    @BindView(R2.id.ibt_filter)
    ImageButton ibtFilter;
    @BindView(R2.id.toolbar_clue)
    LinearLayout toolbar_clue;
    @Autowired
    boolean fromMain;
    /**
     * Shared query for the list; flag "1" is used for the first title entry and "2" for the
     * second.
     */
    private CheckListParams listParams;
    private ContentFragment contentFragment;
    /**
     * Array index matches the position in the pull-down title: position 0 uses flag "1" and
     * position 1 uses flag "2".
     */
    private static final String[] TAB_TITLES = new String[]{"待审稿", "已审稿"};
    @BindView(R2.id.ll_iv_right)
    LinearLayout llIvRight;

    @Override
    protected int getContentView() {
        return R.layout.activity_check_list;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Must run before initView, because the fragment is built with listParams.
        initContentView();
        initView();
    }

    private void initContentView() {
        if (listParams == null) {
            listParams = new CheckListParams();
        }
        listParams.setPageNum(1);
        listParams.setPageSize(pageSize);
        listParams.setFlag("1");
    }

    private void initView() {
        if (fromMain) {
            setHeaderResources(R.drawable.ic_left_back, R.string.pending_trial_manuscript, 0);
            toolbar_clue.setVisibility(View.GONE);
            leftBtn.setOnClickListener(v->finish());
        } else {
            tvTitle.setText(getString(R.string.pending_trial_manuscript));
            tvTitle.setTitles(Arrays.asList(TAB_TITLES));
            ibtFilter.setVisibility(View.GONE);
            // contentFragment is assigned further down in this method, before any tap can reach
            // this listener.
            tvTitle.setOnItemClickListener((position, item) -> {

                if (position == 0) {
                    tvTitle.setText(TAB_TITLES[0]);
                    listParams.setFlag("1");
                } else if (position == 1) {
                    tvTitle.setText(TAB_TITLES[1]);
                    listParams.setFlag("2");
                }

                // Reloads with the same params object after its flag has changed; the page number
                // is not touched here.
                contentFragment.loadData(EnumFragment.CHECK.toString(), listParams);
            });

        }

        // The fragment is found by its route and gets the list type and the current params.
        contentFragment = (ContentFragment) ARouter.getInstance()
                .build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.CHECK.toString())
                .withParcelable("param", listParams)
                .navigation();
        showFragment(R.id.fl_content, contentFragment);
    }

    /**
     * Taps reach this method through the debounced listeners set up in CheckActivity_ViewBinding.
     */
    @OnClick({R2.id.ibt_left, R2.id.ibt_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ibt_left) {
            finish();
        } else if (id == R.id.ibt_search) {
            ARouter.getInstance()
                    .build("/work/SearchActivity")
                    .withString("type", EnumFragment.CHECK.name())
                    .withParcelable("param", listParams)
                    .navigation();
        }
    }
}
