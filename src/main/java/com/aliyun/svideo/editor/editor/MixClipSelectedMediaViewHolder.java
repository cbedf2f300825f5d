/*
 * Holds the thumbnail and duration views of one clip cell, found once when the cell is created,
 * plus a position number that the list code sets on the field and reads back through
 * getCustomPosition.
 */
package com.aliyun.svideo.editor.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.editor.R;

/** A clip cell; customPosition is the clip's index in the list, kept in step while dragging. */
public class MixClipSelectedMediaViewHolder extends RecyclerView.ViewHolder {
    final ImageView thumb;
    final TextView duration;
    int customPosition;

    public MixClipSelectedMediaViewHolder(View itemView) {
        super(itemView);
        thumb = itemView.findViewById(R.id.alivc_mix_thumb);
        duration = itemView.findViewById(R.id.alivc_mix_duration);
    }

    public int getCustomPosition() {
        return customPosition;
    }
}
