/*
 * Shows three pages for one topic in a pager, with a tab strip above it. initData first has
 * ARouter fill topicId, then builds the pages, then the indicator. That order matters because each
 * page is created with topicId, and the indicator binds to the pager whose adapter initContentView
 * sets. The first two pages are ManuscriptFragment instances given 1 and 2, and the third is a
 * TopicMaterialFragment. Tab titles come from the topic_more string array and are matched to pages
 * by position. When the activity restarts, the first page is asked to refresh.
 */
package com.dravator.ydrm.work.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.core.adapter.FragmentTabAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ManuscriptFragment;
import com.dravator.ydrm.work.fragment.TopicMaterialFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/work/TopicDetailMoreActivity")
public class TopicDetailMoreActivity extends BaseActivity {
    @Autowired
    String topicId;
    private FragmentTabAdapter adapter;
    @BindView(6278)
    ImageButton btn_left;
    @BindView(7204)
    MagicIndicator magicIndicator;
    @BindView(8379)
    NoScrollViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Clears the list before adding so that repeated calls keep exactly three pages; the adapter
     * is built from this list only on the first call.
     */
    private void initContentView() {
        this.fragments.clear();
        this.fragments.add(ManuscriptFragment.newInstance(1, this.topicId));
        this.fragments.add(ManuscriptFragment.newInstance(2, this.topicId));
        this.fragments.add(TopicMaterialFragment.newInstance(this.topicId));
        if (this.adapter == null) {
            this.adapter = new FragmentTabAdapter(getSupportFragmentManager(), this.fragments);
        }
        this.viewPager.setAdapter(this.adapter);
    }

    private void initMagicIndicator() {
        // The tab count is this array's length, not the number of fragments, and tab i selects
        // page i, so the array needs one title per page in page order.
        final String[] stringArray = activity.getResources().getStringArray(R.array.topic_more);
        this.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stringArray.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                // The indicator line and the selected title text use the same blue colour
                // resource.
                linePagerIndicator.setColors(TopicDetailMoreActivity.this.getResources().getColor(R.color.blue));
                linePagerIndicator.setLineHeight(6.0f);
                linePagerIndicator.setLineWidth(45.0f);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(-16777216);
                colorTransitionPagerTitleView.setSelectedColor(TopicDetailMoreActivity.this.getResources().getColor(R.color.blue));
                colorTransitionPagerTitleView.setTextSize(18.0f);
                colorTransitionPagerTitleView.setText(stringArray[i]);
                // Tapping tab i moves the pager to page i; ViewPagerHelper.bind below handles the
                // other direction, keeping the strip in step when the page changes.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TopicDetailMoreActivity.this.viewPager.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        this.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(this.magicIndicator, this.viewPager);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_topic_detail_more;
    }

    @Override
    protected void initData() {
        // Must run before initContentView, because that method passes topicId into every page.
        ARouter.getInstance().inject(this);
        this.btn_left.setImageResource(R.drawable.ic_left_back);
        this.btn_left.setOnClickListener(view -> finish());
        initContentView();
        initMagicIndicator();
    }

    /**
     * Refreshes only the first page, the ManuscriptFragment created with 1, when the user returns
     * to this activity. The cast holds because initContentView always puts a ManuscriptFragment at
     * index 0.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ((ManuscriptFragment) this.fragments.get(0)).onRefresh();
    }
}
