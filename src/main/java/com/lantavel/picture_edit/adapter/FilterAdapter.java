/*
 * Shows filter names as plain text rows; a tap runs that item's GPUImage filter over the current
 * bitmap and passes the index and the result to the listener. The bitmap comes from the
 * constructor or setBitmap, and release drops it together with the listener, after which taps do
 * nothing.
 */
package com.lantavel.picture_edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Row of filter names; a tap runs that filter over the bitmap with GPUImage and hands the result
 * to the listener (null when the filter cannot run).
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<FilterItem> items;
    /**
     * Source picture; each apply filters it anew, so filters do not stack.
     */
    private Bitmap bitmap;
    private FilterListener listener;

    public interface FilterListener {
        void onFilterApplied(int index, Bitmap bitmap);
    }

    public FilterAdapter(Context context, List<FilterItem> items, Bitmap bitmap) {
        this.context = context;
        this.items = items;
        this.bitmap = bitmap;
    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Drops the bitmap and listener so the fragment can recycle its bitmaps. */
    public void release() {
        bitmap = null;
        listener = null;
    }

    public Bitmap apply(int index) {
        // Without a bitmap, for example after release, the result is null rather than an error.
        if (bitmap == null) return null;
        try {
            // A new GPUImage for each call, so no filter state carries over between taps.
            GPUImage gpuImage = new GPUImage(context);
            gpuImage.setFilter(items.get(index).filter);
            return gpuImage.getBitmapWithFilterApplied(bitmap);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        // Padding is in pixels, not dp.
        view.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).name);
        // The position is read at click time, since after inserts or removes it can differ from
        // the one bound.
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // A tap during a layout change, which gives NO_POSITION, or with no listener is
            // dropped, and then the filter is not run at all.
            if (listener != null && index != RecyclerView.NO_POSITION) {
                // The filter runs inside the click handler, on the thread that delivers clicks.
                listener.onFilterApplied(index, apply(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }
}
