/*
 * Shows four TaskChildFragment pages in a pager, under a tab strip whose titles come from the
 * main_task_time string array. initData sets up the header and back button. It then runs
 * initContentView, which builds the pages and attaches the adapter, and then initMagicIndicator,
 * which builds the tab strip and binds it to the same pager. Tabs and pages are linked only by
 * index: tapping title n calls setCurrentItem(n), and the bound indicator follows the pager's page
 * changes.
 */
package com.dravator.ydrm.work.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.core.adapter.FragmentTabAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.TaskChildFragment;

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

@Route(path = "/work/MyInterview")
public class MyInterview extends BaseActivity {

    @BindView(R2.id.view_pager_fragment)
    NoScrollViewPager viewPager;
    @BindView(R2.id.indicator_interview)
    MagicIndicator magicIndicator;
    /**
     * Page list handed to the adapter. It is cleared and refilled on each initContentView call, so
     * repeated calls never add duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Built once and reused, so a repeated initContentView reattaches the same adapter, which
     * still holds the refilled list.
     */
    private FragmentTabAdapter pagerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_interview;
    }

    @Override
    protected void initData() {
        setHeaderResources(R.drawable.ic_left_back, R.string.my_interview, 0);
        leftBtn.setOnClickListener(v -> finish());
        initContentView();
        initMagicIndicator();
    }

    private void initContentView() {
        fragments.clear();
        // All four pages share the first argument 37 and differ only in the second, 1 to 4, taken
        // in the same order as the tab indexes.
        fragments.add(TaskChildFragment.newInstance(37, 1));
        fragments.add(TaskChildFragment.newInstance(37, 2));
        fragments.add(TaskChildFragment.newInstance(37, 3));
        fragments.add(TaskChildFragment.newInstance(37, 4));

        if (pagerAdapter == null)
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initMagicIndicator() {
        // The array length sets how many tabs the navigator draws, and the title at index n
        // selects page n.
        final String[] titles = getResources().getStringArray(R.array.main_task_time);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                // ColorTransitionPagerTitleView blends between the black normal colour and this
                // blue by scroll progress, so titles fade as the pager moves.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(titles[position]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is final, so each title's listener keeps its own tab index.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.blue));
                indicator.setLineHeight(6);
                indicator.setLineWidth(45);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Hooks the indicator to the pager's page changes, so the underline and title colours
        // track both swipes and setCurrentItem calls.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
