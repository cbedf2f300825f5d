/*
 * Lays out attachment thumbnails in a RecyclerView grid. Each cell is sized once, when its holder
 * is created, through ImageLayoutHelper. Each bind loads the attachment's thumbnail path with
 * Glide and forwards taps to an optional ImageItemClickListener together with the bound index.
 * setData swaps in a new list and refreshes every cell.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.util.ImageLayoutHelper;
import com.dravator.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.dravator.ydrm.work.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private List<ManuscriptAttaches> attaches;
    public Context context;
    public ImageItemClickListener listener;

    public ImageAdapter(Context context, List<ManuscriptAttaches> attaches) {
        this.context = context;
        this.attaches = attaches;
    }

    @NonNull
    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(v);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageAdapter.ImageViewHolder holder, final int position) {
        // The position captured here is the index at bind time, and it is what the click handler
        // reports.
        Glide.with(context).load(attaches.get(position).getThumbnailPath()).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored instead of failing.
                if (listener!=null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so the binding code below is never reached for it.
        return attaches == null ? 0 : attaches.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            // Sizing runs in the holder constructor, so each holder is sized once and then keeps
            // that size while RecyclerView reuses it for other positions.
            ImageLayoutHelper.getInstance().setWidthDivByRatio(context, imageView, 3, "1:1",10);
        }
    }

    public void setData(List<ManuscriptAttaches> attaches) {
        this.attaches = attaches;
        // No item-level diff is computed, so every visible cell is rebound against the new list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ImageItemClickListener listener) {
        this.listener = listener;
    }

    public interface ImageItemClickListener {
        public void onItemClick(int position);
    }
}
