/*
 * Shows a task's team resources in two tabbed pages with a line indicator above a view pager.
 * initData must read the taskId extra before building the pages, because both fragments are
 * created with it. The pages and the tab titles come from separate sources: fragments for pages, a
 * string array for titles. The indicator is bound to the pager so swipes and title taps stay in
 * sync. When the activity restarts, only the first page is asked to refresh.
 */
package com.dravator.ydrm.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.core.adapter.FragmentTabAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;
import com.dravator.ydrm.im.fragment.TeamResourceFragment;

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

public class TeamResourceActivity extends BaseActivity {

    @BindView(R2.id.btn_left)
    ImageButton btn_left;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    NoScrollViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    /**
     * The list object is shared with the adapter, so initContentView refills it in place rather
     * than replacing it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    String taskId;

    /**
     * Clearing first keeps repeated calls from adding duplicate pages. The adapter is built only
     * once and keeps using this same list.
     */
    private void initContentView() {
        fragments.clear();
        // Page order matters: index 0 holds type 2, and onRestart refreshes that page.
        fragments.add(TeamResourceFragment.newInstance(2,taskId));
        fragments.add(TeamResourceFragment.newInstance(1,taskId));
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
    }

    private void initIndicator() {
        // The number of tabs in the indicator comes from this array's length, not from the
        // fragment list.
        final String[] titles = activity.getResources().getStringArray(R.array.team_resource);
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
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                colorTransitionPagerTitleView.setTextSize(18);

                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to the page at the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, not at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.blue));
                indicator.setLineHeight(6);
                indicator.setLineWidth(45);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the navigator so the highlighted title
        // and line follow the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public static void startAction(Context context, String taskId) {
        Intent intent = new Intent(context, TeamResourceActivity.class);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_team_resource;
    }

    @Override
    protected void initData() {
        // The task id must be set before initContentView, because it is passed into each fragment.
        taskId=getIntent().getStringExtra("taskId");
        btn_left.setImageResource(R.drawable.ic_left_back);
        btn_left.setOnClickListener(view -> finish());
        initContentView();
        initIndicator();
    }

    /**
     * On return to this screen, only the page at index 0 reloads its data; the second page is not
     * refreshed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ((TeamResourceFragment) fragments.get(0)).onRefresh();
    }
}
