/*
 * Declares callbacks for an index change and for a view's checked toggle.
 */
package com.dravator.xinhuasdk.widget.vote;

import android.view.View;

public interface SupporterStateListener {

    void onIndexChanged(int lastPosition);

    void onViewToggled(View view, boolean isChecked);

}
