/*
 * ViewPager adapter that makes one page per entry of the site's list. Each page is titled with its
 * entry's name and built by FragmentFactory from the entry and the site index. It records
 * whichever fragment the pager makes primary, so callers can reach the visible page.
 */
package com.dravator.ydrm.core.picker.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.ydrm.core.fragment.FragmentFactory;
import com.dravator.ydrm.dao.model.response.work.SiteInfoResponse;
import com.dravator.ydrm.dao.model.response.work.SiteListBean;

public class SitePagerAdapter extends FragmentPagerAdapter {
    private SiteListBean site;
    private int siteIndex;
    private Fragment currentFragment;

    public SitePagerAdapter(@NonNull FragmentManager fm, SiteListBean site, int siteIndex) {
        // 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the current
        // page is resumed.
        super(fm, 1);
        this.site = site;
        this.siteIndex = siteIndex;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        return site.getList().size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
        // existing instances are reused.
        return FragmentFactory.createSiteFragment(site.getList().get(position), siteIndex);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return site.getList().get(position).getName();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Stored before the super call. getCurrentFragment returns null until the pager first
        // calls this method.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
