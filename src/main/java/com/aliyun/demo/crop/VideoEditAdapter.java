/*
 * Builds one square ImageView per cell and, on each bind, asks the thumbnail fetcher for the frame
 * at that cell's time. Answers arrive asynchronously, so each view carries its position as a tag
 * and drops frames meant for a position it no longer shows. setData swaps the count and fetcher
 * and rebuilds all cells.
 */
package com.aliyun.demo.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;

/**
 * Thumbnail strip under the trim bar: eight cells fill maxWidth; a longer project gets more cells
 * (thumbnailsCount), each showing the frame at its share of the timeline.
 */
public class VideoEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int cellWidth;
    private double thumbnailsCount;
    private AliyunIThumbnailFetcher fetcher;

    public VideoEditAdapter(Context context, int maxWidth, double thumbnailsCount, AliyunIThumbnailFetcher fetcher) {
        this.context = context;
        // Example: a maxWidth of 720 px gives 90 px square cells.
        this.cellWidth = maxWidth / 8;
        setData(thumbnailsCount, fetcher);
    }

    public void setData(double thumbnailsCount, AliyunIThumbnailFetcher fetcher) {
        this.thumbnailsCount = thumbnailsCount;
        this.fetcher = fetcher;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A partial cell still gets a view: 10.3 gives 11.
        return (int) Math.ceil(thumbnailsCount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, cellWidth));
        return new RecyclerView.ViewHolder(iv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView iv = (ImageView) holder.itemView;
        // Clears the previous frame so a recycled view does not show it while waiting.
        iv.setImageBitmap(null);
        iv.setTag(position);
        // Each cell covers total / count; with a total of 20600 and a count of 10.3 that is 2000
        // per cell, so position 3 asks for 6000.
        long time = (long) (fetcher.getTotalDuration() / thumbnailsCount * position);
        fetcher.requestThumbnailImage(new long[]{time}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap frame, long t) {
                // The tag check drops a late frame once the view has been rebound to another
                // position.
                if (Integer.valueOf(position).equals(iv.getTag())) iv.setImageBitmap(frame);
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }
}
