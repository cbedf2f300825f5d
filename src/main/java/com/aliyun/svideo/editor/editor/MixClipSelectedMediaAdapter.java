/*
 * Keeps the mix editor's clips in order, plus an optional trailing "add" cell that is never
 * counted as a clip. Each add or remove rebinds every cell and reports the new total length
 * through onDurationChange. swap reorders two clip cells in place and keeps each holder's
 * customPosition in step with its new place.
 */
package com.aliyun.svideo.editor.editor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.editor.R;
import com.aliyun.svideo.media.MediaImageLoader;
import com.aliyun.svideo.media.MediaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The clips of the mix editor in order, then the "add" cell (a MediaInfo without mimeType).
 * getAdapterData() holds the clips only.
 */
public class MixClipSelectedMediaAdapter extends RecyclerView.Adapter<MixClipSelectedMediaViewHolder> {
    private final MediaImageLoader imageLoader;
    private final List<MediaInfo> data = new ArrayList<>();
    private MediaInfo addItem;
    private OnItemViewCallback callback;

    public interface OnItemViewCallback {
        void onItemPhotoClick(MediaInfo mediaInfo, int position);

        void onItemDeleteClick(MediaInfo mediaInfo, int position);

        void onDurationChange(long duration, boolean isOnlyOne);
    }

    /** maxDuration: the app's limit (ms) for all clips; clips are not refused here so the editor's clip list stays in step. */
    public MixClipSelectedMediaAdapter(MediaImageLoader imageLoader, long maxDuration) {
        this.imageLoader = imageLoader;
    }

    public void setItemViewCallback(OnItemViewCallback callback) { this.callback = callback; }
    public List<MediaInfo> getAdapterData() { return data; }

    public void addMedia(MediaInfo info) {
        // Adding a second entry without a mimeType replaces the earlier add cell instead of adding
        // another.
        if (info.mimeType == null) addItem = info;
        else data.add(info);
        notifyDataSetChanged();
        durationChanged();
    }

    public void removeMedia(MediaInfo info) {
        if (info == addItem) addItem = null;
        else data.remove(info);
        notifyDataSetChanged();
        durationChanged();
    }

    public void swap(MixClipSelectedMediaViewHolder from, MixClipSelectedMediaViewHolder to) {
        int a = from.getAdapterPosition(), b = to.getAdapterPosition();
        // Holders without a position (-1) and the add cell are ignored, so the add cell stays
        // last.
        if (a < 0 || b < 0 || a >= data.size() || b >= data.size()) return;
        Collections.swap(data, a, b);
        // notifyItemMoved does not rebind, so customPosition is set here.
        from.customPosition = b;
        to.customPosition = a;
        notifyItemMoved(a, b);
    }

    private void durationChanged() {
        long total = 0;
        // The total is in ms. For example, clips of 1500 and 2500 give 4000 with isOnlyOne false.
        // isOnlyOne is true only with exactly one clip.
        for (MediaInfo m : data) total += m.duration;
        if (callback != null) callback.onDurationChange(total, data.size() == 1);
    }

    @Override
    public int getItemCount() {
        return data.size() + (addItem == null ? 0 : 1);
    }

    @NonNull
    @Override
    public MixClipSelectedMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MixClipSelectedMediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alivc_editor_item_mix_clip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MixClipSelectedMediaViewHolder h, int position) {
        h.customPosition = position;
        // Positions past the clips show the add cell.
        MediaInfo info = position < data.size() ? data.get(position) : addItem;
        h.thumb.setImageDrawable(null);
        if (info == addItem) {
            h.duration.setText("+");
        } else {
            imageLoader.display(info, h.thumb);
            h.duration.setText(String.format("%.1fs", info.duration / 1000f));
        }
        h.itemView.setOnClickListener(v -> {
            // The position is read at click time, not at bind, so a cell moved since binding
            // reports where it is now, and a holder no longer in the list (-1) is ignored.
            int p = h.getAdapterPosition();
            if (callback != null && p >= 0) callback.onItemPhotoClick(p < data.size() ? data.get(p) : addItem, p);
        });
    }
}
