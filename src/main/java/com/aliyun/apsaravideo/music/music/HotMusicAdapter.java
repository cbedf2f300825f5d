/*
 * Reuses MusicAdapter's binding and click flow with no leading row, so row and entry index
 * coincide and entry 0 is relabelled. It also remembers the selected entry object, not just its
 * row, so the selection can be found again after the list grows; the extended listener adds a stop
 * call for deselection.
 */
package com.aliyun.apsaravideo.music.music;

import com.aliyun.apsaravideo.music.R;
import com.aliyun.svideo.base.http.MusicFileBean;

/**
 * Hot music strip: entry i is row i (entry 0 is the "more" slot). Tapping the selected music again
 * turns the music off.
 */
public class HotMusicAdapter extends MusicAdapter {
    /**
     * Kept beside selectIndex; null when nothing is selected.
     */
    private EffectBody<MusicFileBean> selected;

    public interface OnMusicSeek extends MusicAdapter.OnMusicSeek {
        void stopMusic();
    }

    public HotMusicAdapter() {
        // No row starts selected, unlike the base adapter, whose default selectIndex of 0 selects
        // its "no music" row.
        selectIndex = -1;
    }

    @Override
    protected int offset() {
        return 0;
    }

    @Override
    public void notifySelectPosition(int startTime, int position) {
        // Out-of-range positions such as -1 clear the remembered entry.
        selected = position >= 0 && position < data.size() ? data.get(position) : null;
        super.notifySelectPosition(startTime, position);
    }

    /** After entries were inserted, the selection follows its entry. */
    public void UpdateArraySize() {
        // indexOf goes through EffectBody equality, so after two entries are inserted ahead of a
        // selection at row 3 it moves to row 5; an entry no longer in the list gives -1.
        selectIndex = selected == null ? -1 : data.indexOf(selected);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MusicViewHolder h, int position) {
        super.onBindViewHolder(h, position);
        if (position == 0) {
            h.title.setText(R.string.alivc_music_more);
            h.info.setText("");
        }
    }

    @Override
    protected void onRowClick(int position) {
        if (position == 0) {
            // The "more" slot is reported without changing the selection.
            if (onMusicSeek != null) onMusicSeek.onSelectMusic(0, data.get(0));
            return;
        }
        if (position > 0 && position == selectIndex) {
            // Tapping the selected row again clears both selectIndex and the remembered entry.
            notifySelectPosition(0, -1);
            if (onMusicSeek instanceof OnMusicSeek) ((OnMusicSeek) onMusicSeek).stopMusic();
            return;
        }
        // Remembered before the base call, which sets selectIndex and reports the entry.
        if (position > 0) selected = data.get(position);
        super.onRowClick(position);
    }
}
