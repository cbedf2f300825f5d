/*
 * Shows picked local media in an editable grid with an "add" tile at the end. While mediaList
 * holds fewer than maxCount items, one extra cell of type 1 follows them and calls
 * OnAddClickListener when tapped. Cells of type 2 show a thumbnail or an audio icon, a duration
 * badge and a delete button. The delete button removes the item from mediaList in place and posts
 * the matching insert and range notifications. setData keeps the caller's list by reference and
 * posts no notification, so the caller must refresh, and deletions change that same list.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.dravator.ydrm.work.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder> {
    private List<LocalMedia> mediaList = new ArrayList<>();
    protected OnItemClickListener listener;
    private OnAddClickListener addClickListener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Upper limit on media items. The add tile is shown only while the list is below it.
     */
    private int maxCount = 9;

    public MediaGridAdapter(Context context, OnAddClickListener addClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
    }

    private boolean isAddPosition(int position) {
        // Both branches evaluate to mediaList.size(), so this is true exactly at the slot after
        // the last item. With 3 items, positions 0–2 are media and 3 is the add tile.
        return position == (mediaList.size() == 0 ? 0 : mediaList.size());
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, 5 items give 6 cells (the last being the add tile), and 9 items give 9
        // cells with no add tile.
        return mediaList.size() < maxCount ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks the add tile and 2 a media cell. Both are inflated from the same layout, so the
        // type only steers what onBindViewHolder does.
        return isAddPosition(position) ? 1 : 2;
    }

    public void setData(List<LocalMedia> mediaList) {
        // No notify call is made here; the grid shows the new list only after the caller refreshes
        // it.
        this.mediaList = mediaList;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image1, parent, false);
        MediaViewHolder viewHolder = new MediaViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MediaViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // INVISIBLE rather than GONE keeps the delete area's space, so the add tile lines up with
        // the media cells.
        if (viewType == 1) {
            holder.imageView.setImageResource(R.drawable.ic_add_attach);
            holder.imageView.setOnClickListener(view -> addClickListener.onAddClick());
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(view -> {
                // The position is read at click time because earlier deletions shift the indices
                // that were captured at bind time.
                int index = holder.getAdapterPosition();
                // 位置可能为-1，需过滤
                if (index != RecyclerView.NO_POSITION) {
                    mediaList.remove(index);
                    notifyItemRemoved(index);
                    // A full list had no add tile; it comes back at the end once one item goes.
                    if (mediaList.size() == maxCount - 1) {
                        notifyItemInserted(mediaList.size());
                    }
                    // Rebinds the cells from the removed index onward so their data matches their
                    // new positions.
                    notifyItemRangeChanged(index, mediaList.size());
                }
            });
            LocalMedia media = mediaList.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            String path = "";
            // A cut but uncompressed item uses the cut path. Any compressed item uses the
            // compressed path, whether cut or not. Everything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过，未压缩
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过，取压缩图路径
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Integer division gives whole kilobytes, so 2,560 bytes logs "2k".
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());

            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The badge is shown for video; the audio branch below also forces it visible.
            holder.durationView.setVisibility(pictureType == PictureConfig.TYPE_VIDEO
                    ? View.VISIBLE : View.GONE);
            // Audio gets the audio drawable beside the duration. Every other type gets the video
            // icon, though for images the badge is already hidden.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                holder.durationView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                holder.durationView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            // The duration text is set for every media cell; it is only seen when the badge is
            // visible.
            holder.durationView.setText(DateUtils.formatDurationTime(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.ic_audio_attach);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // Non-audio items load their chosen path, center-cropped, over a plain color
                // placeholder.
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.imageView);
            }
            // The click handler is attached only if a listener is set when the cell is bound, so
            // set it before binding, or cells bound earlier stay without one until they are
            // rebound.
            if (listener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the click happens, so it reflects any deletions
                    // made since the cell was bound.
                    int adapterPosition = holder.getAdapterPosition();
                    listener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView durationView;
        LinearLayout deleteLayout;

        public MediaViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.fiv);
            deleteLayout = view.findViewById(R.id.ll_del);
            durationView = view.findViewById(R.id.tv_duration);
        }
    }

    public interface OnAddClickListener {
        public void onAddClick();
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, View v);
    }
}
