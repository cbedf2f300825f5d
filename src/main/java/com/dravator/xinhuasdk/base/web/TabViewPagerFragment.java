/*
 * Shows a row of tabs over swipeable pages, where a subclass supplies the pages as TabItem
 * entries, each with a title, a fragment class and arguments. initWidget hides the inherited title
 * bar and divider and puts a TabPagerAdapter on the pager. The TabLayout is then bound to the
 * pager, so its tabs take their titles from getPageTitle. The adapter builds each page fragment
 * from its class name and records the fragment the pager currently treats as primary.
 */
package com.dravator.xinhuasdk.base.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravator.xinhuasdk.R;

public abstract class TabViewPagerFragment extends BaseFragment {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_viewpager;
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);

        tabLayout = (TabLayout) findViewById(R.id.tab_nav);
        viewPager = (ViewPager) findViewById(R.id.base_viewPager);
        // Page fragments go through the child fragment manager, so they are nested inside this
        // fragment. getTabItems is called only here, and an empty array yields a pager with no
        // pages.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getTabItems());
        viewPager.setAdapter(tabPagerAdapter);

        //绑定
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0, true);
    }

    protected abstract TabItem[] getTabItems();

    public class TabPagerAdapter extends FragmentPagerAdapter {
        private TabItem[] tabItems;

        /**
         * Null until the pager first calls setPrimaryItem, then it holds the page most recently
         * made primary.
         */
        private Fragment currentFragment;

        public TabPagerAdapter(FragmentManager fm, TabItem[] items) {
            super(fm);
            tabItems = items;
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getCount() {
            return tabItems.length;
        }

        @Override
        public Fragment getItem(int position) {
            TabItem tabItem = tabItems[position];
            // Each call creates a new fragment by reflection from the class name and attaches args
            // as its arguments, so the class needs a public no-argument constructor.
            return Fragment.instantiate(getContext(), tabItem.fragmentClass.getName(), tabItem.args);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabItems[position].title;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                currentFragment = (Fragment) object;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
            // look each page up again instead of keeping it in place.
            return PagerAdapter.POSITION_NONE;
        }
    }

    public static class TabItem {
        public String title;
        public Class<?> fragmentClass;
        public Bundle args;

        public TabItem(String title, Class<?> fragmentClass, Bundle args) {
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }
}
