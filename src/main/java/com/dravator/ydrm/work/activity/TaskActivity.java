/*
 * Shows task lists as swipeable pages under a tab strip whose tabs depend on the signed-in user's
 * role. initData loads the user from UserSession before either builder runs, because
 * initContentView and initIndicator both branch on it. Users who are both reporter and reporter
 * admin get three TaskFragment pages and the full main_task title array; everyone else gets one
 * page and only the third title. ViewPagerHelper ties the indicator to the pager, and tapping a
 * title moves the pager.
 */
package com.dravator.ydrm.work.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.core.adapter.FragmentTabAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.TaskFragment;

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

@Route(path = "/work/TaskActivity")
public class TaskActivity extends BaseActivity {

    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R2.id.btn_left)
    ImageButton btn_left;
    /**
     * Titles for the tab strip, in the same order as fragments; its length is the tab count.
     */
    public String[] taskArr;
    private FragmentTabAdapter taskAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private LoginBean user;

    @Override
    protected int getContentView() {
        return R.layout.activity_task;
    }

    @Override
    protected void initData() {
        btn_left.setImageResource(R.drawable.ic_left_back);
        btn_left.setOnClickListener(view -> finish());
        // Loaded before the two calls below, both of which read it.
        user = UserSession.getInstance().reloadLoginBean();
        initContentView();
        initIndicator();
    }

    private void initContentView() {
        // Cleared first so that a repeat call rebuilds the page list instead of appending to it.
        fragments.clear();
        // Both flags must equal 1. An admin reporter gets pages for 1, 2 and 37; anyone else gets
        // only the page for 37.
        if (user.getIsReporter() == 1 && user.getIsReporterAdmin() == 1) {
            fragments.add(TaskFragment.newInstance(1));
            fragments.add(TaskFragment.newInstance(2));
            fragments.add(TaskFragment.newInstance(37));
        } else {
            fragments.add(TaskFragment.newInstance(37));
        }

        // The adapter is built only once; later calls reuse the first adapter.
        if (taskAdapter == null) {
            taskAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(taskAdapter);
    }

    private void initIndicator() {
        if (user.getIsReporter() == 1 && user.getIsReporterAdmin() == 1) {
            taskArr = activity.getResources().getStringArray(R.array.main_task);
        } else {
            // Non-admins see only element 2 of main_task. This matches their single page for 37,
            // which sits at index 2 in the admin layout.
            taskArr = new String[]{activity.getResources().getStringArray(R.array.main_task)[2]};
        }
        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads taskArr, so for a non-admin this is 1.
                return taskArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setText(taskArr[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each title moves the pager to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.blue));
                indicator.setLineHeight(6);
                indicator.setLineWidth(45);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with page changes. It is called after the navigator is set
        // and after the pager has its adapter.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
