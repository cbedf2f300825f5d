package com.dravator.ydrm.common.base;

/**
 * Implemented by fragments that want the back key before their container does; FragmentBackHelper
 * calls it only on visible fragments.
 */
public interface BackPressListener {

    /**
     * Fragment 处理返回键
     *
     * @return true 已处理，不再继续分发；false 没有处理，由容器继续处理
     *
     * 在 fragment 中调用:
     * {
     *      if ((getParentFragment() instanceof BackPressListener)
     *              && ((BackPressListener) getParentFragment()).onBackPressed()) {
     *          return true;
     *      }
     *
     *      return FragmentBackHelper.dispatchFragmentBackPressed(this);
     * }
     * 在 activity 中调用:
     * public void onBackPressed() {
     *     if (FragmentBackHelper.dispatchActivityBackPressed(this)) {
     *         return;
     *     }
     *     super.onBackPressed()
     * }
     */
    boolean onBackPressed();

}
