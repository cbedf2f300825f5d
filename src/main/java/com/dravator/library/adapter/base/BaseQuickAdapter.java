/*
 * Keeps the rows in mData and binds each one through the subclass's convert, or through
 * convertPayloads for partial updates. Each change method edits mData and then sends the matching
 * RecyclerView notification, so edits made directly on getData() need their own notify call. Row
 * clicks are wired once per created holder and report the data index. Expandable items are
 * flattened into mData: expand inserts an item's shown descendants right after it, and collapse
 * removes that same run.
 */
package com.dravator.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list adapter that binds each item through convert(), with item clicks and expandable items. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes a new empty list, so mData is never null and getItemCount always
        // works.
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) { this(0, data); }

    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    protected abstract void convert(K helper, T item);

    protected void convertPayloads(K helper, T item, List<Object> payloads) { }

    public List<T> getData() { return mData; }

    /**
     * Returns null rather than throwing for a position outside 0..size-1.
     */
    public T getItem(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }

    public void setNewData(List<T> data) {
        // The given list itself becomes mData, so later changes the caller makes to that list show
        // up in the adapter.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        // If the caller passes mData itself, clearing it first would also empty the source, so the
        // list is left as it is and only redrawn.
        if (data != mData) {
            mData.clear();
            if (data != null) mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        // The new item sits at index size-1; adding the header count, which is always 0 here,
        // gives its adapter position.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    /** Header views are not used in this app, so items start at adapter position 0. */
    public int getHeaderLayoutCount() { return 0; }

    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }

    public OnItemClickListener getOnItemClickListener() { return onItemClickListener; }

    protected int getLayoutId(int viewType) { return mLayoutResId; }

    @Override
    public int getItemCount() { return mData.size(); }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        final K holder = (K) new BaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it follows moves and inserts. NO_POSITION,
            // which occurs while the row is being removed, drops the click.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) { convert(holder, getItem(position - getHeaderLayoutCount())); }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind through convert; otherwise only
        // convertPayloads runs, with the payloads.
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
        else convertPayloads(holder, getItem(position - getHeaderLayoutCount()), payloads);
    }

    @SuppressWarnings("unchecked")
    private IExpandable<T> expandable(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        return item instanceof IExpandable ? (IExpandable<T>) item : null;
    }

    /** Inserts the sub items (and those of expanded sub items) below the item; returns how many. */
    public int expand(int position, boolean animate) {
        IExpandable<T> item = expandable(position);
        // Example: the item at 2 has sub items A and B, and B is already expanded with C. collect
        // gives [A, B, C], these go into mData at index 3, rows 3 to 5 are announced as inserted,
        // and 3 is returned.
        if (item == null || item.isExpanded()) return 0;
        List<T> added = new ArrayList<>();
        collect(item, added);
        item.setExpanded(true);
        int at = position - getHeaderLayoutCount() + 1;
        mData.addAll(at, added);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, added.size());
        return added.size();
    }

    public int expand(int position) { return expand(position, true); }

    @SuppressWarnings("unchecked")
    private void collect(IExpandable<T> item, List<T> out) {
        if (item.getSubItems() == null) return;
        for (T sub : item.getSubItems()) {
            out.add(sub);
            // Only expanded sub items are walked into, so the list matches what is shown on screen
            // at each level.
            if (sub instanceof IExpandable && ((IExpandable<T>) sub).isExpanded()) collect((IExpandable<T>) sub, out);
        }
    }

    /** Removes the item's shown descendants from the list; returns how many. */
    public int collapse(int position, boolean animate) {
        IExpandable<T> item = expandable(position);
        if (item == null || !item.isExpanded()) return 0;
        List<T> shown = new ArrayList<>();
        collect(item, shown);
        int at = position - getHeaderLayoutCount() + 1, removed = 0;
        // Rows are matched by identity, and removal stops at the first row that differs. Only the
        // contiguous run right under the item is removed, and the returned count is what was
        // actually removed.
        while (removed < shown.size() && at < mData.size() && mData.get(at) == shown.get(removed)) {
            mData.remove(at);
            removed++;
        }
        item.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, removed);
        return removed;
    }

    public int collapse(int position) { return collapse(position, true); }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
