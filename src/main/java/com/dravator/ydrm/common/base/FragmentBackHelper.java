/*
 * Routes a back press down through fragments: each FragmentManager offers it to its visible
 * BackPressListener fragments, newest first, and pops its own back stack if none consumes it.
 */
package com.dravator.ydrm.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentBackHelper {

    public static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        // 获取该 FragmentManager 下的所有 Fragment
        List<Fragment> primaryNavigationFragment = fragmentManager.getFragments();
        if (primaryNavigationFragment == null) {
            return false;
        }

        // Walks from the end of getFragments, so with fragments [A, B] B is asked first; the first
        // true stops the search.
        for (int i = primaryNavigationFragment.size() - 1; i >= 0; i--) {
            if (isFragmentHandlingBack(primaryNavigationFragment.get(i))) {
                return true;
            }
        }
        // 回退栈中还有记录时出栈，视为已处理
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }

        return false;
    }

    public static boolean isFragmentHandlingBack(Fragment fragment) {

        // 检查 fragment 是否可见 且用户可感知
        boolean isResumed = fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint();

        // 让 fragment 有机会优先处理回退键
        return isResumed
                && fragment instanceof BackPressListener
                && ((BackPressListener) fragment).onBackPressed();
    }

    public static boolean dispatchActivityBackPressed(FragmentActivity activity) {
        return dispatchBackPressed(activity.getSupportFragmentManager());
    }

    public static boolean dispatchFragmentBackPressed(Fragment fragment) {
        return dispatchBackPressed(fragment.getChildFragmentManager());
    }

}
