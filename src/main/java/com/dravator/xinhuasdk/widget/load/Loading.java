/*
 * Gives the state layouts a switcher that holds a platform ProgressBar from construction. The
 * one-argument constructor passes null attributes for creation in code.
 */
package com.dravator.xinhuasdk.widget.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.jdsjlzx.view.SimpleViewSwitcher;

/**
 * The loading indicator of the state layouts: a switcher (callers may swap in their own indicator)
 * that starts with a spinning progress bar.
 */
public class Loading extends SimpleViewSwitcher {

    public Loading(Context context) {
        this(context, null);
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The progress bar is added as this switcher's first child.
        addView(new ProgressBar(context));
    }
}
