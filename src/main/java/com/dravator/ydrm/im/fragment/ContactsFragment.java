/*
 * Shows a two-tab contacts screen. initData first fills a view pager with a contact list fragment
 * and a top contacts fragment. It then builds a MagicIndicator tab strip from a string array
 * resource and binds the strip to the pager, so swipes and tab taps select the same page. The
 * header rows either finish the host activity or open the contact search screen through ARouter.
 * backPress handling is left to the host, since onBackPressed returns false.
 */
package com.dravator.ydrm.im.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.widget.NoScrollViewPager;
import com.dravator.ydrm.core.adapter.FragmentTabAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.im.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ContactsFragment extends BaseFragment {

    @BindView(5254)
    ImageView backIv;

    @BindView(5255)
    RelativeLayout back_rl;

    @BindView(6476)
    RelativeLayout search_rl;

    @BindView(6042)
    MagicIndicator magicIndicator;

    @BindView(6999)
    NoScrollViewPager viewPager;

    /**
     * This is created on the first setupPager call only; later calls set the same adapter instance
     * on the pager again.
     */
    private FragmentTabAdapter pagerAdapter;

    /**
     * Page order matters: index 0 is the contact list and index 1 is top contacts, and tab taps
     * pass their index straight to the pager.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private void setupPager() {
        // Clearing first keeps the list at two pages if setupPager runs again, instead of growing
        // to four.
        fragments.clear();
        fragments.add(ImContactListFragment.newInstance());
        fragments.add(TopContactsFragment.newInstance());
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
    }

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    /**
     * setupTabs fills this from R.array.contact_tabs. The navigator shows one tab per entry, so
     * its length sets the tab count.
     */
    public String[] titles;

    private void setupTabs() {
        titles = getResources().getStringArray(R.array.contact_tabs);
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
                // The unselected title is black and the selected one is blue.
                // ColorTransitionPagerTitleView blends between the two colours while the pager
                // scrolls.
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue));
                colorTransitionPagerTitleView.setTextSize(18.0f);
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 45 width set below rather than at
                // the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(getResources().getColor(R.color.blue));
                linePagerIndicator.setLineHeight(6f);
                linePagerIndicator.setLineWidth(45f);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline and title colours follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * One handler serves both header rows; it tells them apart by the clicked view's id.
     */
    @OnClick({5255, 6476})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.back_rl) {
            // getActivity returns null once the fragment is detached, so a late click does nothing
            // instead of throwing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.search_rl) {
            // The extra isHide=true is passed to the search screen under that key.
            ARouter.getInstance().build("/im/ContactSearchActivity")
                    .withBoolean("isHide", true)
                    .navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initData() {
        // The pager is given its adapter before the tabs are built and bound to it.
        setupPager();
        setupTabs();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
