/*
 * Lists the user's work in a pager with a tab strip, and opens a submit screen from the add icon.
 * initData shows the add icon, attaches a WorkPagerAdapter to the pager, then builds title tabs
 * from main_task_time and binds them to the pager. The add icon starts MyWorkSubmitActivity for a
 * result under request code 111. When that screen returns RESULT_OK after a successful save,
 * onActivityResult has each WorkListFragment in the fragment manager refresh.
 */
package com.dravator.ydrm.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.WorkPagerAdapter;
import com.dravator.ydrm.work.fragment.WorkListFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/work/MyWorkActivity")
public class MyWorkActivity extends BaseActivity {

    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * This view is both a field and the target of myClick, so this class handles its visibility
     * and its clicks.
     */
    @BindView(R2.id.iv_add)
    ImageView ivAdd;

    /**
     * Created once with 0 as its second argument, and reused if initViewPager runs again.
     */
    private WorkPagerAdapter pagerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_work;
    }

    @Override
    protected void initData() {
        setHeaderResources(R.drawable.ic_back_black, R.string.my_work, 0);
        leftBtn.setOnClickListener(v -> finish());
        ivAdd.setVisibility(View.VISIBLE);
        // The pager gets its adapter before the tab strip is built and bound to it.
        initViewPager();
        initContentView();
    }

    @OnClick({R2.id.iv_add})
    public void myClick(View view) {
        // Only iv_add is wired to this method. The id check stops other views from opening the
        // submit screen if more ids are added to the annotation.
        int i = view.getId();
        if (i == R.id.iv_add) {
            // Request code 111 must match the check in onActivityResult. MyWorkSubmitActivity sets
            // RESULT_OK only after the server reports success.
            startActivityForResult(new Intent(this, MyWorkSubmitActivity.class), 111);
        }
    }

    private void initContentView() {
        // The title count sets the tab count, and tab n selects page n of the pager adapter.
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
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(titles[position]);
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(position));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Draws a blue underline of fixed width 45 and height 6 under the selected title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.blue));
                indicator.setLineHeight(6);
                indicator.setLineWidth(45);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new WorkPagerAdapter(getSupportFragmentManager(), 0);
        }
        // Keeps one page on each side of the current one alive, so neighbouring work lists are not
        // torn down on every swipe.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful submit, refresh every work list page
        if (requestCode == 111 && resultCode == RESULT_OK) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // An empty fragment list returns before the loop. The instanceof check passes over any
            // fragment that is not a work list.
            if (fragments.isEmpty()) return;
            for (Fragment fragment : fragments) {
                if (fragment instanceof WorkListFragment)
                    ((WorkListFragment) fragment).autoRefresh();
            }
        }
    }
}
