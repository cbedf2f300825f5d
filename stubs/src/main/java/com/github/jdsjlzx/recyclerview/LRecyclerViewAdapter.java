// Stand-in for LRecyclerView's LRecyclerViewAdapter (not served here): wraps an adapter with the refresh header, header views, the load-more footer and footer views.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH = 10000, TYPE_LOAD_MORE = 10001, TYPE_HEADER = 10002, TYPE_FOOTER = 20000;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>(), footers = new ArrayList<>();
    View refreshHeader, loadMoreFooter;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { notifyDataSetChanged(); }
            @Override public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(start + top(), count); }
            @Override public void onItemRangeChanged(int start, int count, Object payload) { notifyItemRangeChanged(start + top(), count, payload); }
            @Override public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(start + top(), count); }
            @Override public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(start + top(), count); }
            @Override public void onItemRangeMoved(int from, int to, int count) { notifyDataSetChanged(); }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() { return inner; }

    public void addHeaderView(View view) { headers.add(view); notifyDataSetChanged(); }

    public void addFooterView(View view) { footers.add(view); notifyDataSetChanged(); }

    public void removeFooterView() {
        if (!footers.isEmpty()) { footers.clear(); notifyDataSetChanged(); }
    }

    public int getHeaderViewsCount() { return headers.size(); }

    private int top() { return (refreshHeader != null ? 1 : 0) + headers.size(); }

    /** True when the adapter position is one of the wrapped adapter's items. */
    public boolean isInnerPosition(int position) {
        return position >= top() && position < top() + inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return top() + inner.getItemCount() + (loadMoreFooter != null ? 1 : 0) + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (refreshHeader != null && position == 0) return TYPE_REFRESH;
        int p = position - (refreshHeader != null ? 1 : 0);
        if (p < headers.size()) return TYPE_HEADER + p;
        p -= headers.size();
        if (p < inner.getItemCount()) return inner.getItemViewType(p);
        p -= inner.getItemCount();
        if (loadMoreFooter != null && p == 0) return TYPE_LOAD_MORE;
        return TYPE_FOOTER + p - (loadMoreFooter != null ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        return isInnerPosition(position) ? inner.getItemId(position - top()) : RecyclerView.NO_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == TYPE_REFRESH) v = refreshHeader;
        else if (viewType == TYPE_LOAD_MORE) v = loadMoreFooter;
        else if (viewType >= TYPE_FOOTER && viewType - TYPE_FOOTER < footers.size()) v = footers.get(viewType - TYPE_FOOTER);
        else if (viewType >= TYPE_HEADER && viewType - TYPE_HEADER < headers.size()) v = headers.get(viewType - TYPE_HEADER);
        if (v == null) return inner.onCreateViewHolder(parent, viewType);
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        if (v.getLayoutParams() == null) v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(v) { };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isInnerPosition(position)) inner.onBindViewHolder(holder, position - top(), payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isInnerPosition(position)) inner.onBindViewHolder(holder, position - top());
    }
}
