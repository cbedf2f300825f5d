/*
 * Binds a list of MediaItem records to RecyclerView rows and picks each row's layout from the
 * item's mediaType. Type 1 gives an audio row, and types 2 and 3 give a square thumbnail cell.
 * Audio rows open the quick audio screen through ARouter, passing the file path in a bundle. Type
 * 3 cells toggle a per-position checked flag in checkedStates and report the click to the
 * registered OnItemClickListener. getSelectedPaths reads those flags back against the current
 * list. setDataList clears them whenever the list is swapped, because the flags are keyed by
 * position rather than by item.
 */
package com.dravator.ydrm.video.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ScreenUtils;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.video.R;
import com.dravator.ydrm.video.activity.RecordAudioActivity;
import com.dravator.ydrm.video.activity.UploadFileActivity;
import com.dravator.ydrm.video.enums.SourceType;
import com.dravator.ydrm.video.holder.AudioViewHolder;
import com.dravator.ydrm.video.holder.VideoViewHolder;
import com.dravator.ydrm.video.media.MediaUtils;
import com.dravator.ydrm.video.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so changes made through getDataList show up here; null is allowed and
     * counts as zero rows.
     */
    private List<MediaItem> dataList;
    private Context context;
    /**
     * Must be set before a type 3 cell is clicked, because that click handler calls it without a
     * null check.
     */
    public OnItemClickListener listener;
    /**
     * Checked flags keyed by adapter position; a position that was never set reads as false.
     */
    SparseBooleanArray checkedStates = new SparseBooleanArray();


    public MediaAdapter(Context context, List<MediaItem> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Walks every position of the current list and keeps the path of each checked item, in list
     * order; with four items and positions 0 and 2 checked, the result holds those two paths.
     */
    public List<String> getSelectedPaths() {
        List<String> selectedPaths = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (isChecked(i)) {
                selectedPaths.add(dataList.get(i).path);
            }
        }
        return selectedPaths;
    }

    public List<MediaItem> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's mediaType is used directly as the view type, so onCreateViewHolder and
        // onBindViewHolder must agree on the values 1, 2 and 3.
        return getDataList().get(position).mediaType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == 1) {
            AudioViewHolder musicViewHolder = (AudioViewHolder) holder;
            final MediaItem item = dataList.get(position);
            musicViewHolder.nameText.setText(item.title);
            musicViewHolder.sizeText.setText(MediaUtils.formatSize(item.duration));
            musicViewHolder.timeText.setText(item.artist);
            musicViewHolder.itemView.setOnClickListener(view -> {
                // Fast repeated taps are dropped so the audio screen is not opened twice.
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("FILE_PATH", item.path);
                bundle.putInt("FILE_TYPE", 3);
                // The static type on RecordAudioActivity decides the source code passed on: SOURCE
                // sends 3 plus IS_SOURCE, and anything else sends 1.
                if (RecordAudioActivity.type == SourceType.SOURCE) {
                    bundle.putInt("FILE_SOURCE", 3);
                    bundle.putBoolean("IS_SOURCE", true);
                } else {
                    bundle.putInt("FILE_SOURCE", 1);
                }
                ARouter.getInstance()
                        .build("/video/QuickAudioActivity")
                        .withBundle("bundle", bundle).navigation(context);
                // When the adapter lives in UploadFileActivity, that screen is finished after
                // navigating; in any other context it stays open.
                if (context instanceof UploadFileActivity) {
                    ((UploadFileActivity) (context)).finish();
                }
            });
        } else if (type == 2) {
            final VideoViewHolder videoHolder = (VideoViewHolder) holder;
            final MediaItem item = dataList.get(position);
            videoHolder.choiceBox.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = videoHolder.thumbnail.getLayoutParams();
            // Cells are square at a quarter of the screen width, for example 270 by 270 pixels on
            // a screen 1080 pixels wide.
            params.width = ScreenUtils.getScreenWidth(context) / 4;
            params.height = ScreenUtils.getScreenWidth(context) / 4;
            videoHolder.thumbnail.setLayoutParams(params);
            videoHolder.durationText.setText(MediaUtils.formatDuration(item.duration));
            // Glide loads the thumbnail from the local file path asynchronously into the view.
            Glide.with(context).load(Uri.fromFile(new File(item.path))).into(videoHolder.thumbnail);
            videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils2.isFastClick()) {
                        return;
                    }
                }
            });

        } else if (type == 3) {
            final VideoViewHolder videoHolder = (VideoViewHolder) holder;
            final MediaItem item = dataList.get(position);
            // Selectable image cells hide the duration label and show the checkbox state stored
            // for this position.
            videoHolder.durationText.setVisibility(View.GONE);
            videoHolder.choiceBox.setChecked(isChecked(position));
            ViewGroup.LayoutParams params = videoHolder.thumbnail.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(context) / 4;
            params.height = ScreenUtils.getScreenWidth(context) / 4;
            videoHolder.thumbnail.setLayoutParams(params);
            videoHolder.thumbnail.setImageURI(Uri.parse(item.path));
            videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils2.isFastClick()) {
                        return;
                    }
                    // The listener is told before the flag flips, so inside onItemClick isChecked
                    // still returns the old state.
                    listener.onItemClick(position);
                    if (isChecked(position)) {
                        setChecked(position, false);
                    } else {
                        setChecked(position, true);
                    }
                    // Rebinding this position redraws the checkbox from the new flag.
                    MediaAdapter.this.notifyItemChanged(position);//刷新
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1, 2 or 3, so every item's mediaType must be one
        // of those.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            holder = new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false));
        } else if (viewType == 2) {
            holder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_image, parent, false));
        } else if (viewType == 3) {
            holder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_image, parent, false));
        }
        return holder;
    }

    public void setDataList(List<MediaItem> dataList) {
        // The list is replaced and checked flags keyed by the old positions are cleared.
        this.dataList = dataList;
        checkedStates.clear();
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Only records the flag; callers must notify the adapter themselves to redraw, as the type 3
     * click handler does.
     */
    public void setChecked(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
    }

    public boolean isChecked(int position) {
        return checkedStates.get(position);
    }
}
