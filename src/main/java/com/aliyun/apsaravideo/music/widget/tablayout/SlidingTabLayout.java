/*
 * Keeps one TextView per title in an inner horizontal strip and ties it to a ViewPager both ways:
 * a tab tap moves the pager, and the pager's page changes call select, which recolours the tabs
 * and scrolls to the current one. setViewPager must come first; before it the strip stays empty.
 */
package com.aliyun.apsaravideo.music.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable tab strip over a ViewPager: one tab per title, the current page's tab highlighted.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Wraps its content so the scroll view can scroll past the screen width.
     */
    private final LinearLayout strip;
    private ViewPager viewPager;
    private String[] titles = new String[0];

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        // The only direct child, as a HorizontalScrollView allows just one.
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or its adapter is null");
        if (titles == null || titles.length == 0) throw new IllegalStateException("titles are empty");
        this.titles = titles;
        // The listener is added only for a new pager, so repeated calls do not stack listeners; a
        // previous pager keeps its listener.
        if (viewPager != vp) {
            viewPager = vp;
            vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Titles can change, so all tabs are rebuilt from scratch.
        strip.removeAllViews();
        int pad = Math.round(15 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Each tab keeps its own page index; viewPager is set whenever tabs exist, since
            // titles are only assigned in setViewPager.
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Reapplies the highlight to the pager's current page after the rebuild.
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            // Selected tab fully white, others partly transparent white.
            tab.setTextColor(i == position ? 0xffffffff : 0x99ffffff);
        }
        // Positions beyond the tabs still recolour but do not scroll.
        if (position < strip.getChildCount()) smoothScrollTo(strip.getChildAt(position).getLeft(), 0);
    }
}
