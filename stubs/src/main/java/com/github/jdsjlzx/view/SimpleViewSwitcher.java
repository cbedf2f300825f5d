// Stand-in for LRecyclerView's SimpleViewSwitcher (not served here): a frame showing one child view.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SimpleViewSwitcher extends FrameLayout {
    public SimpleViewSwitcher(Context context) { super(context); }
    public SimpleViewSwitcher(Context context, AttributeSet attrs) { super(context, attrs); }
}
