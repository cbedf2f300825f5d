/*
 * Work plan screen with a tab strip over a non-scrolling view pager. initData sets up the header,
 * opens the search screen from the right button, creates the pager adapter and then builds a
 * navigator whose tab count and titles come from the main_task_time string array. Tapping a title
 * switches the pager page, and ViewPagerHelper keeps the indicator in step with page changes.
 */
package com.dravator.ydrm.work.activity;

import android.content.Context;
import android.graphics.Color;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.WorkPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/work/WorkPlanActivity")
public class WorkPlanActivity extends BaseActivity {
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R2.id.view_pager)
    NoScrollViewPager viewPager;

    private WorkPagerAdapter pagerAdapter;

    private void initContentView() {
        // The array length is the tab count; tab index i sets pager item i, so each title lines up
        // with the page at the same position.
        final String[] titles = getResources().getStringArray(R.array.main_task_time);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                // Title colour moves between black when unselected and the blue resource when
                // selected.
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setText(titles[index]);
                // Clicking a title jumps the pager to that title's position; the lambda captures
                // the index of this call.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(getResources().getColor(R.color.blue));
                indicator.setLineHeight(6.0f);
                indicator.setLineWidth(45.0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initViewPager() {
        // The adapter is created once and reused if initViewPager runs again.
        if (pagerAdapter == null) {
            pagerAdapter = new WorkPagerAdapter(getSupportFragmentManager(), 1);
        }
        // Keeps one page on each side of the current one loaded.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_work;
    }

    @Override
    protected void initData() {
        setHeaderResources(R.drawable.ic_back_black, R.string.work_plan, R.drawable.ic_search_work);
        rightBtn.setOnClickListener(v -> ARouter.getInstance()
                .build("/work/WorkListSearchActivity")
                .navigation());
        leftBtn.setOnClickListener(v -> finish());
        // The pager receives its adapter before the indicator is built and bound to it.
        initViewPager();
        initContentView();
    }
}
