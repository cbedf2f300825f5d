/*
 * Hosts four TaskChildFragment pages that share this fragment's type but have day types 1 to 4,
 * inside a pager with a tab strip. initData reads the type, builds the pages and the adapter, and
 * then builds the indicator whose titles come from a string array. Clicking a title selects the
 * page at the same index, and ViewPagerHelper keeps the indicator in step with swipes or
 * selection.
 */
package com.dravator.ydrm.work.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.core.adapter.FragmentTabAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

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

public class TaskFragment extends BaseFragment {

    @BindView(R2.id.magic_indicator_fragment)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager_fragment)
    NoScrollViewPager viewPager;

    /**
     * Holds the child pages in tab order; index i has day type i + 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;

    private int type;

    private void initFragments() {
        fragments.clear();
        // Every page gets the same type; only the day range differs.
        fragments.add(TaskChildFragment.newInstance(type, 1));
        fragments.add(TaskChildFragment.newInstance(type, 2));
        fragments.add(TaskChildFragment.newInstance(type, 3));
        fragments.add(TaskChildFragment.newInstance(type, 4));

        // The adapter is created only once and gets this list; later calls refill the same list
        // and set the adapter again.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        }
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initIndicator() {
        // The tab count comes from this array's length, not from the fragments list.
        final String[] titles = getActivity().getResources().getStringArray(R.array.main_task_time);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setText(titles[index]);
                // A title at index N selects the page at the same index, so the titles must follow
                // the day order 1 to 4.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.blue));
                indicator.setLineHeight(6);
                indicator.setLineWidth(45);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so it follows page changes; setNavigator must come
        // first.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public static TaskFragment newInstance(int type) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initData() {
        // Must run before initFragments, which passes type to every child.
        type = getArguments().getInt("type");
        initFragments();
        initIndicator();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
