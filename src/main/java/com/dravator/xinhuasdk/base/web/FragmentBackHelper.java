/*
 * Routes a back press through the fragments of a FragmentManager, newest first. A fragment is
 * asked only when it is shown, marked visible to the user and implements OnBackPressListener. If
 * none of them consumes the press, the manager pops its back stack. The return value tells the
 * caller whether the press was handled; on false, an activity should fall back to its default
 * behaviour.
 */
package com.dravator.xinhuasdk.base.web;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

//Fragment的返回处理
public class FragmentBackHelper {
    /**
     * 处理回退事件
     */
    public static boolean handleBackPressed(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) return false;
        //arrays [0,2,1,3,45,6] later you pressed add fragment 55
        //arrays [0,2,1,3,45,6,55] we should visit in 55,6,45,3,1,2,0 order
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (dispatchBackPressed(fragments.get(i))) return true;
        }
        // A pop counts as handled; false comes back only when no fragment consumed the press and
        // the back stack is empty.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * 判断Fragment自身逻辑
     */
    public static boolean dispatchBackPressed(Fragment fragment) {
        // Both visibility checks are needed, because a hidden transaction fragment and an
        // off-screen pager page each fail a different one.
        return fragment != null
                && fragment.isVisible()
                //maybe is hide by fragment transaction
                && fragment.getUserVisibleHint()
                //maybe is hide by vp
                && fragment instanceof OnBackPressListener
                && ((OnBackPressListener) fragment).onBackPressed();
    }


    /**
     * 交给子Fragment处理回退
     */
    public static boolean handleFragmentBackPressed(Fragment fragment) {
        // Lets a fragment's own onBackPressed hand the press to its child fragments, using the
        // same order one level down.
        return handleBackPressed(fragment.getChildFragmentManager());
    }

    /**
     * Activity 中调用
     */
    public static boolean handleActivityBackPressed(FragmentActivity activity) {
        return handleBackPressed(activity.getSupportFragmentManager());
    }
}
