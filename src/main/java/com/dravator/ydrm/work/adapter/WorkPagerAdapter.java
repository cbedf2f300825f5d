/*
 * Pages through exactly four WorkListFragment instances that all share the constructor's tab type,
 * giving each fragment its page index shifted to start at 1.
 */
package com.dravator.ydrm.work.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.ydrm.work.fragment.WorkListFragment;

public class WorkPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private int tabType;

    public WorkPagerAdapter(@NonNull FragmentManager fm, int tabType) {
        super(fm);
        this.tabType = tabType;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Page positions 0 to 3 become 1 to 4 here, and a new fragment is built each time the
        // pager asks for an item.
        return WorkListFragment.newInstance(tabType, false, position + 1);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
