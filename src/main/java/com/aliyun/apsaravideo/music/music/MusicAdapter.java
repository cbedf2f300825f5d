/*
 * Lists music entries behind a fixed number of leading rows given by offset(), mapping row r to
 * entry r - offset(). A tap goes through onRowClick, which stores the row in selectIndex, resets
 * startTime and reports the entry; binding then shows the seek bar only on that row, and the end
 * of a drag writes startTime back and reports it. Download calls flip the entry flags and refresh
 * the row so its info text changes.
 */
package com.aliyun.apsaravideo.music.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsaravideo.music.R;
import com.aliyun.svideo.base.http.MusicFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Music list of a tag page. Row 0 is "no music"; row i > 0 shows entry i - 1. The selected row
 * shows a bar to move the start of the part used when the track is longer than the recording.
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
    /**
     * Replaced, not copied, by setData, so callers keep sharing the list they pass in.
     */
    protected List<EffectBody<MusicFileBean>> data = new ArrayList<>();
    /**
     * selectIndex is a row, not an entry index; startTime and recordTime are in ms, and the
     * default row 0 here is the "no music" row.
     */
    protected int selectIndex, startTime, recordTime = 10000;
    /**
     * Stored only for callers paging the list; the adapter itself never reads it.
     */
    private int currentPage = 1;
    protected OnMusicSeek onMusicSeek;

    public interface OnMusicSeek {
        void onSeekStop(long time);

        void onSelectMusic(int position, EffectBody<MusicFileBean> effectBody);
    }

    /** Rows before the first entry. */
    protected int offset() {
        return 1;
    }

    public void setOnMusicSeekListener(OnMusicSeek listener) { onMusicSeek = listener; }
    public int getCurrentPage() { return currentPage; }
    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
    public List<EffectBody<MusicFileBean>> getDataList() { return data; }
    public int getSelectIndex() { return selectIndex; }

    public void setData(List<EffectBody<MusicFileBean>> list) {
        data = list;
        notifyDataSetChanged();
    }

    public void setData(List<EffectBody<MusicFileBean>> list, int selectIndex) {
        data = list;
        // Unlike setData(list), no refresh is triggered here.
        this.selectIndex = selectIndex;
    }

    public void setStreamDuration(int recordTime) {
        this.recordTime = recordTime;
        notifyDataSetChanged();
    }

    public void notifySelectPosition(int startTime, int position) {
        this.startTime = startTime;
        selectIndex = position;
        notifyDataSetChanged();
    }

    public void notifyDownloadingStart(EffectBody<MusicFileBean> body) {
        body.setLoading(true);
        int i = data.indexOf(body);
        // Entry index i is shifted to its row; an entry not in the list is flagged but no row is
        // refreshed.
        if (i >= 0) notifyItemChanged(i + offset());
    }

    public void updateProcess(MusicViewHolder holder, int percent, int position) {
        // A recycled holder may show another row by now, so the text is written only while it
        // still sits at the given row.
        if (holder != null && holder.getAdapterPosition() == position) holder.info.setText(percent + "%");
    }

    public void notifyDownloadingComplete(MusicViewHolder holder, EffectBody<MusicFileBean> body, int position) {
        body.setLoading(false);
        body.setLocal(true);
        // The position is passed straight to notifyItemChanged, so it must already be a row.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // Example: 20 entries give 21 rows here and 20 in the hot strip.
        return data.size() + offset();
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alivc_music_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder h, int position) {
        // Every view is reset before the early return, since recycled holders keep the state of
        // the row they showed before.
        boolean selected = position == selectIndex;
        h.itemView.setSelected(selected);
        h.seek.setVisibility(View.GONE);
        // The row is read at click time, so moved rows report their current place; a detached
        // holder yields -1, which onRowClick ignores.
        h.itemView.setOnClickListener(v -> onRowClick(h.getAdapterPosition()));
        if (position < offset()) {
            h.title.setText(R.string.alivc_music_none);
            h.info.setText("");
            return;
        }
        MusicFileBean m = data.get(position - offset()).getData();
        h.title.setText(m.title);
        // Example: 185000 ms prints "artist 03:05"; a null artist leaves just the leading space.
        h.info.setText(data.get(position - offset()).isLoading() ? h.itemView.getContext().getString(R.string.alivc_music_downloading)
                : String.format("%s %02d:%02d", m.artist == null ? "" : m.artist, m.duration / 60000, m.duration / 1000 % 60));
        // The bar spans the spare length: a 25000 ms track with a 10000 ms recording gives a range
        // of 0 to 15000 for the start.
        if (selected && m.duration > recordTime) {
            h.seek.setVisibility(View.VISIBLE);
            h.seek.setMax(m.duration - recordTime);
            h.seek.setProgress(startTime);
        }
    }

    protected void onRowClick(int position) {
        if (position < 0) return;
        selectIndex = position;
        // A new choice plays from the beginning.
        startTime = 0;
        notifyDataSetChanged();
        // The leading row selects no music and reports nothing.
        if (position >= offset() && onMusicSeek != null) onMusicSeek.onSelectMusic(position, data.get(position - offset()));
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {
        final TextView title, info;
        final SeekBar seek;

        MusicViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.alivc_music_title);
            info = v.findViewById(R.id.alivc_music_info);
            seek = v.findViewById(R.id.alivc_music_seek);
            seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar s) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar s) {
                    // Written only when the drag ends, so one report is sent per drag; the field
                    // belongs to the adapter, and the next bind shows it.
                    startTime = s.getProgress();
                    if (onMusicSeek != null) onMusicSeek.onSeekStop(startTime);
                }
            });
        }
    }
}
