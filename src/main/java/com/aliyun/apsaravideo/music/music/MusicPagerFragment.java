/*
 * Shows a music picker as tabs over a ViewPager. Each tab is a music tag, and the pages come from
 * MusicTypePagerAdapter. The host must call setType, and optionally setmRecordTime, before
 * initData runs, because both values are read only there. For the two material types, initData
 * asks MusicPresenter for tags. The presenter then calls back handleQueryMyTags or
 * handleQueryPubTags, which fill the adapter and the tab strip. Any other type gets a single local
 * "@我" tab with no request. The adapter is shared with the host through getPagerAdapter, and page
 * selection, pause and stopPageMusic all forward to it.
 */
package com.aliyun.apsaravideo.music.music;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aliyun.apsaravideo.music.R;
import com.aliyun.apsaravideo.music.R2;
import com.aliyun.apsaravideo.music.widget.ListClassicsFooter;
import com.aliyun.apsaravideo.music.widget.ListHeader;
import com.aliyun.apsaravideo.music.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.dao.model.params.work.MusicTagParams;
import com.dravator.ydrm.dao.model.response.work.MusicListResponse;
import com.dravator.ydrm.dao.model.response.work.MusicTagBean;
import com.dravator.ydrm.dao.model.response.work.MusicTagListResponse;
import com.dravator.ydrm.dao.presenter.work.MusicPresenter;
import com.dravator.ydrm.dao.wrapper.work.MusicWrapper;

import java.util.ArrayList;

public class MusicPagerFragment extends BaseFragment implements MusicWrapper.View {


    @BindView(R2.id.viewpager)
    ViewPager viewPager;
    @BindView(R2.id.tab_layout)
    SlidingTabLayout slidingTabLayout;

    /**
     * Decides which tag source initData uses. It is compared with equals, so it must be non-null
     * by the time initData runs.
     */
    private String type;

    public MusicPagerFragment setType(String type) {
        this.type = type;
        return this;
    }

    public void setmRecordTime(int mRecordTime) {
        this.mRecordTime = mRecordTime;
    }

    /**
     * Passed to the adapter once, as its stream duration, in initData. Changing it afterwards has
     * no effect on an adapter that already exists.
     */
    private int mRecordTime;
    public MusicTypePagerAdapter pagerAdapter;

    public MusicTypePagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_pager;
    }

    /**
     * These SmartRefreshLayout defaults are static. They apply to every refresh layout created
     * afterwards in the process, not only to those inside this fragment's pages.
     */
    private void initConfigSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(new int[]{R.color.main_app_color});//全局设置主题颜色
                return new ListHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ListClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.getLayout().setTag("close egg");
            }
        });
    }


    @Override
    protected void initData() {
        initConfigSmartRefresh();
        // The adapter must exist before the presenter request below. The tag callbacks write into
        // it.
        pagerAdapter = new MusicTypePagerAdapter(getContext());
        pagerAdapter.setStreamDuration(mRecordTime);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tells the adapter which page is visible, so per-page state follows the selected
                // tab.
                pagerAdapter.setCurrentShowPage(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        presenter = new MusicPresenter(getContext(), this);
        if (type.equals("个人素材")) {
            MusicTagParams params = new MusicTagParams();
            params.setType(2);
            presenter.QueryMyTags(params);
        } else if (type.equals("公共素材")) {
            MusicTagParams params = new MusicTagParams();
            params.setType(2);
            presenter.QueryPubTags(params);
        } else {
            String[] tabs = new String[]{"@我"};
            MusicTagListResponse list = new MusicTagListResponse();
            list.setList(new ArrayList<>());
            MusicTagBean bean = new MusicTagBean();
            bean.setTag("@我");
            list.getList().add(bean);
            pagerAdapter.setType(type);
            pagerAdapter.setmChannels(list);
            // Keeps two pages on each side of the current one alive, so switching between nearby
            // tabs does not rebuild their lists.
            viewPager.setOffscreenPageLimit(2);
            slidingTabLayout.setViewPager(viewPager, tabs);
            slidingTabLayout.notifyDataSetChanged();
            // With only one tab there is nothing to switch between, so the strip is hidden while
            // the single page still shows.
            slidingTabLayout.setVisibility(View.GONE);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when the host goes to the background. It relies on
        // initData having already created the adapter.
        pagerAdapter.selectNoMusic();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Resets the adapter's notion of the shown page to index 0. It does not move the ViewPager's
     * selected item.
     */
    public void stopPageMusic() {
        pagerAdapter.setCurrentShowPage(0);
    }

    private MusicWrapper.Presenter presenter;

    @Override
    public void setPresenter(MusicWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMusicSearch(MusicListResponse response) {

    }

    @Override
    public void handleMyMediaList(MusicListResponse response) {

    }

    @Override
    public void handleAtMeMediaList(MusicListResponse response) {

    }

    @Override
    public void handlePublicMediaList(MusicListResponse response) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleQueryMyTags(MusicTagListResponse result) {
        // An empty tag list still yields one "全部" page, from the entry inserted below. Only the
        // tab strip is hidden.
        if (result.getList().size() == 0) {
            slidingTabLayout.setVisibility(View.GONE);
        }
        MusicTagBean bean = new MusicTagBean();
        bean.setTag("");
        // This mutates the response's own list. For server tags [A, B], the list becomes ["", A,
        // B] and the tabs become ["全部", A, B]. The adapter therefore sees index 0 as the entry
        // with an empty tag.
        result.getList().add(0, bean);
        String[] tabs = new String[result.getList().size()];

        for (int i = 0; i < result.getList().size(); i++) {
            // Index 0 gets a fixed label instead of its empty tag, so the titles stay aligned
            // one-to-one with the adapter's channels.
            if (i == 0) {
                tabs[i] = "全部";
            } else {
                tabs[i] = result.getList().get(i).getTag();
            }
        }
        pagerAdapter.setType(type);
        pagerAdapter.setmChannels(result);
        viewPager.setOffscreenPageLimit(2);
        slidingTabLayout.setViewPager(viewPager, tabs);
        slidingTabLayout.notifyDataSetChanged();
    }

    @Override
    public void handleQueryPubTags(MusicTagListResponse result) {
        // Same flow as handleQueryMyTags, applied to the public tag response.
        if (result.getList().size() == 0) {
            slidingTabLayout.setVisibility(View.GONE);
        }
        MusicTagBean bean = new MusicTagBean();
        bean.setTag("");
        result.getList().add(0, bean);
        String[] tabs = new String[result.getList().size()];

        for (int i = 0; i < result.getList().size(); i++) {
            if (i == 0) {
                tabs[i] = "全部";
            } else {
                tabs[i] = result.getList().get(i).getTag();
            }
        }
        pagerAdapter.setType(type);
        pagerAdapter.setmChannels(result);
        viewPager.setOffscreenPageLimit(2);
        slidingTabLayout.setViewPager(viewPager, tabs);
        slidingTabLayout.notifyDataSetChanged();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> t, int key, String msg) {
        // Shows only the message text. The logic class and the key are ignored, so every request
        // failure looks the same to the user.
        ToastUtils2.showShort(msg);

    }
}
