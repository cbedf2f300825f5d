/*
 * Declares two side-specific callbacks, each passed a View and an int.
 */
package com.dravator.xinhuasdk.widget.vote;

import android.view.View;

public interface SupportClickListener {

    void onPositiveSupport(View view, int number);

    void onNegativeSupport(View view, int number);

}
