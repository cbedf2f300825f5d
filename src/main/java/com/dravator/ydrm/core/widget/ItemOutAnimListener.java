/*
 * Animation listener that hides one menu item when its slide-out animation ends.
 */
package com.dravator.ydrm.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides a menu item of AddMenuPopup once it has slid out.
 */
class ItemOutAnimListener extends AnimatorListenerAdapter {
    private final View child;

    ItemOutAnimListener(AddMenuPopup popup, View child) {
        this.child = child;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the item's space in the layout, so the other items stay where they are.
        child.setVisibility(View.INVISIBLE);
    }
}
