/*
 * Holds an audio row's three text views, looked up once so each bind fills them directly without
 * searching the layout.
 */
package com.dravator.ydrm.video.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.video.R;

/**
 * Row of an audio file (layout item_music): name, size and artist.
 */
public class AudioViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView sizeText;
    public TextView timeText;

    public AudioViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tv_music_name);
        sizeText = itemView.findViewById(R.id.tv_music_size);
        timeText = itemView.findViewById(R.id.tv_music_time);
    }
}
