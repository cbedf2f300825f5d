/*
 * A RecyclerView adapter base that keeps a mutable item list and leaves three choices to
 * subclasses: the view type for each position, the layout for each view type, and how an item is
 * bound to its holder. By default each holder is a BaseViewHolder2 around the inflated layout,
 * cast to K. Every bind attaches fresh click and long-click handlers that report the bound
 * position and look up the item at that position. The add, remove and set methods change the list
 * first and then send the matching RecyclerView notifications.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.core.holder.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：适配器 基类
 */
public abstract class BaseMultiAdapter<T, K extends BaseViewHolder2> extends RecyclerView.Adapter<K> {
    /**
     * When a list is passed in, the adapter keeps that same list object, so changes made here show
     * up in the caller's list and changes made there show up here.
     */
    protected final List<T> data;
    protected final Context context;
    protected LayoutInflater inflater;
    /**
     * Holds whichever view was inflated last; each onCreateViewHolder call replaces it.
     */
    protected View currentView;
    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    public BaseMultiAdapter(Context context) {
        this.data = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseMultiAdapter(Context context, List<T> data) {
        // A null list becomes an empty one, so the other methods can use data without a null
        // check.
        this.data = data == null ? new ArrayList<T>() : data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public void onBindViewHolder(K holder, final int position) {
        bindItem(holder, position, data.get(position));
        // The handler captures the position at bind time. This is why the insert and remove
        // methods also call notifyItemRangeChanged: the shifted items are rebound and get their
        // new positions.
        holder.getItemView().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(position, data.get(position));
            }
        });
        // The long press is consumed (true) only when a listener is set; otherwise false lets the
        // view handle it as usual.
        holder.getItemView().setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.itemLongClick(position, data.get(position));
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        currentView = inflater.inflate(getLayoutId(viewType), parent, false);
        return (K) new BaseViewHolder2(context, currentView);
    }

    public abstract void bindItem(K holder, int position, T item);

    public abstract int getItemType(int position);

    public abstract int getLayoutId(int viewType);

    public T getItem(int position) {
        // Out-of-range positions such as -1 or size() return null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getDataList() {
        return data;
    }

    /**
     * indexOf compares with equals, and only the first equal entry is removed; an item not in the
     * list changes nothing.
     */
    public void remove(T item) {
        int position = data.indexOf(item);
        if (position >= 0 && position < getItemCount()) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        }
    }

    public void removeAt(int position) {
        if (position >= 0 && position < getItemCount()) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        }
    }


    public void addFirst(T item) {
        data.add(0, item);
        notifyItemInserted(0);
        // Later items move one position on, so they are rebound to pick up their new positions.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void add(int position, T item) {
        // The position must be between 0 and size(), inclusive, or List.add throws
        // IndexOutOfBoundsException.
        data.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * isRefresh true replaces the contents; false appends the new items after the existing ones.
     */
    public void setData(boolean isRefresh, List<T> data) {
        if (isRefresh) {
            this.data.clear();
        }
        // A null list adds nothing; the notify call is still made when the data was just cleared.
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        } else if (isRefresh) {
            notifyDataSetChanged();
        }
    }


    /**
     * 在指定位置插入数据，isRefresh 为 true 时先清空原数据
     */
    public void insertData(boolean isRefresh, int position, List<T> data) {
        if (isRefresh) {
            this.data.clear();
        }
        if (data != null) {
            // When isRefresh is true the list has just been emptied, so only position 0 is valid
            // here; any other index throws IndexOutOfBoundsException.
            this.data.addAll(position, data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The handlers check for null on every click, so passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface OnItemClickListener<T> {
        void itemClick(int position, T data);
    }

    public interface OnItemLongClickListener<T> {
        void itemLongClick(int position, T data);
    }
}
