/*
 * A ViewPager adapter that pages through a list of fragments, with optional tab titles. updateData
 * removes the old fragments from the FragmentManager right away and then swaps in the new lists.
 * Because getItemPosition always answers POSITION_NONE, the pager rebuilds every page after
 * notifyDataSetChanged. Pages that leave the pager are hidden rather than destroyed, and they are
 * shown again when instantiated.
 */
package com.dravator.ydrm.core.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：tab与fragment adapter
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragmentManager = fm;
        // At this point this.fragments is still the empty initial list, so updateData has nothing
        // to remove before it stores the new fragments.
        updateData(fragments, titles);
    }

    public void updateData(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        if (this.fragments != null) {
            FragmentTransaction trx = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                trx.remove(f);
            }
            // commitAllowingStateLoss lets the update run even after state has been saved.
            // executePendingTransactions applies the removals at once, so the rebuild that follows
            // creates fresh fragments from getItem.
            trx.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(f).commit();
        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, every tab title is empty. A titles list shorter than the fragment list
        // throws for the positions past its end.
        return (titles == null || titles.isEmpty()) ? "" : titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This replaces FragmentPagerAdapter's detach with hide, so the fragment stays attached
        // and keeps its view.
        fragmentManager.beginTransaction().hide((Fragment) object).commit();
    }
}
