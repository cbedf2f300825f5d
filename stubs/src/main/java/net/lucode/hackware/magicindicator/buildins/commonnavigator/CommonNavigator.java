// Stand-in for MagicIndicator's CommonNavigator (not served here): a row of title views with an indicator under them, following the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private int current;
    private final List<PositionData> positions = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() { init(); }
    };

    public CommonNavigator(Context context) { super(context); }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        init();
    }

    public CommonNavigatorAdapter getAdapter() { return adapter; }

    public void setAdjustMode(boolean adjustMode) { this.adjustMode = adjustMode; }

    public IPagerTitleView getPagerTitleView(int index) {
        return titleContainer == null ? null : (IPagerTitleView) titleContainer.getChildAt(index);
    }

    private void init() {
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        content.addView(indicatorContainer, new LayoutParams(-1, -1));
        content.addView(titleContainer, new LayoutParams(adjustMode ? -1 : -2, -1));
        if (adjustMode) {
            addView(content, new LayoutParams(-1, -1));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.setFillViewport(true);
            scroll.addView(content, new ViewGroup.LayoutParams(-2, -1));
            addView(scroll, new LayoutParams(-1, -1));
        }
        indicator = null;
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode ? new LinearLayout.LayoutParams(0, -1, 1f) : new LinearLayout.LayoutParams(-2, -1);
                titleContainer.addView((View) title, lp);
                if (i == current) title.onSelected(i, count); else title.onDeselected(i, count);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) indicatorContainer.addView((View) indicator, new LayoutParams(-1, -1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData d = new PositionData();
            // Here the content edges are the view's edges, so a WRAP_CONTENT line spans the whole
            // title, while the library reads tighter bounds from titles that implement
            // IMeasurablePagerTitleView.
            d.mLeft = d.mContentLeft = v.getLeft();
            d.mRight = d.mContentRight = v.getRight();
            d.mTop = v.getTop();
            d.mBottom = v.getBottom();
            positions.add(d);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(current, 0, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) return;
        int count = adapter.getCount();
        IPagerTitleView leaving = getPagerTitleView(position), entering = getPagerTitleView(position + 1);
        // leftToRight is always passed as true here, while the library works out the swipe
        // direction and passes that.
        if (positionOffset > 0) {
            if (leaving != null) leaving.onLeave(position, count, positionOffset, true);
            if (entering != null) entering.onEnter(position + 1, count, positionOffset, true);
        }
        // The scroll view is never moved here to keep the current title in sight, while the
        // library scrolls it as the pager moves.
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView t = getPagerTitleView(i);
            if (t == null) continue;
            if (i == position) t.onSelected(i, count); else if (i == current) t.onDeselected(i, count);
        }
        current = position;
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() { init(); }

    @Override
    public void onDetachFromMagicIndicator() { }

    @Override
    public void notifyDataSetChanged() { init(); }
}
