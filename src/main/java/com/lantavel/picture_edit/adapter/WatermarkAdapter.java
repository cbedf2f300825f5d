/*
 * Shows watermark bitmaps as square thumbnails and reports the tapped one with its position to the
 * listener; the list is used as given.
 */
package com.lantavel.picture_edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Row of watermark pictures; a tap hands the position and picture to the listener.
 */
public class WatermarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Bitmap> watermarks;
    private WatermarkListener listener;

    public interface WatermarkListener {
        void onItemSelected(int position, Bitmap bitmap);
    }

    public WatermarkAdapter(Context context, List<Bitmap> watermarks) {
        this.context = context;
        this.watermarks = watermarks;
    }

    public void setWatermarkListener(WatermarkListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // 64 dp converted to pixels: at density 2.0 the side is 128 px.
        int size = Math.round(64 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // FIT_CENTER keeps the whole mark visible without distortion.
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(watermarks.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a moved item reports its current index.
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                // Hands over the list's bitmap itself, not a copy.
                listener.onItemSelected(index, watermarks.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return watermarks == null ? 0 : watermarks.size();
    }
}
