/*
 * Tab page fragment built on the title fragment: it hides the title bar and divider, builds a
 * pager adapter from the subclass's getTabInfos, links the tab strip to the pager and selects the
 * first page. Each TabInfo gives a page title, the fragment class to create by name and that
 * fragment's arguments.
 */
package com.dravator.xinhuasdk.base.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.xinhuasdk.databinding.BaseTabsVBinding;
import com.dravator.xinhuasdk.mvp.BasePresenter;

public abstract class VBaseTabsFragment extends VBaseTitleFragment<BaseTabsVBinding,  BasePresenter<?, ?>> {

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Must run first, since titleBar and contentView are set by the parent's initWidget.
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        VBaseTabsFragment.TabInfo[] tabInfos = getTabInfos();
        // Uses the child fragment manager, so the page fragments belong to this fragment.
        VBaseTabsFragment.TabPagerAdapter tabPagerAdapter = new VBaseTabsFragment.TabPagerAdapter(getChildFragmentManager(), tabInfos);
        binding.viewPager.setAdapter(tabPagerAdapter);
        // Tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0, true);
    }

    protected abstract TabInfo[] getTabInfos();

    /**
     * clazz must name a Fragment subclass with a public no-argument constructor, as
     * Fragment.instantiate requires.
     */
    public static class TabInfo{
        public String title;
        public Class<?> clazz;
        public Bundle args;

        public TabInfo(String title, Class<?> clazz, Bundle args) {
            this.title = title;
            this.clazz = clazz;
            this.args = args;
        }
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        private TabInfo[] tabInfos;
        /**
         * Set in setPrimaryItem to the fragment the pager shows as primary; null before the first
         * call.
         */
        private Fragment currentFragment;

        public TabPagerAdapter(FragmentManager fm, TabInfo[] tabInfos) {
            super(fm);
            this.tabInfos = tabInfos;
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getCount() {
            return tabInfos.length;
        }

        @Override
        public Fragment getItem(int position) {
            final TabInfo tabInfo = tabInfos[position];
            // FragmentPagerAdapter calls this only when no fragment is already attached for the
            // position; the fragment is created by class name with the tab's args.
            return Fragment.instantiate(getContext(), tabInfo.clazz.getName(), tabInfo.args);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabInfos[position].title;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                currentFragment = ((Fragment) object);
            }
        }
        @Override
        public int getItemPosition(Object object) {
            // 返回 POSITION_NONE，数据刷新时所有页面都会重建
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }
}
