/*
 * Caches a media tile's thumbnail, duration label and check box so an adapter can fill them on
 * each bind without repeated lookups.
 */
package com.dravator.ydrm.video.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.video.R;

/**
 * Tile of a video or image (layout item_video_image): thumbnail, duration and a check box.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView durationText;
    public CheckBox choiceBox;

    public VideoViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.iv_media_thumbnail);
        durationText = itemView.findViewById(R.id.tv_media_duration);
        choiceBox = itemView.findViewById(R.id.cb_media_choice);
    }
}
