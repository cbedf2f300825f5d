/*
 * ListView adapter that shows channel entries in single-selection rows and returns the chosen
 * entry's id and name. The caller sets the highlighted index with setSelectedPosition and reads it
 * back with getSelectedPair. setChannels replaces the data and resets the choice to -1.
 */
package com.dravator.ydrm.core.picker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.work.ChildrenListBean;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {
    private List<ChildrenListBean> channels;
    private Context context;

    /**
     * -1 means nothing is selected; no row index equals it in getView.
     */
    private int selectedPosition = -1;

    public ChannelAdapter(Context context, List<ChildrenListBean> channels) {
        this.context = context;
        this.channels = channels;
    }

    public void setChannels(List<ChildrenListBean> channels) {
        // When a different list object is passed, the previous one is emptied before it is
        // replaced. Any other code still holding that old list sees it empty afterwards.
        if (this.channels != null && this.channels != channels) {
            this.channels.clear();
        }
        this.channels = channels;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Needs a valid selectedPosition. At the initial or reset value of -1, List.get throws
     * IndexOutOfBoundsException.
     */
    public Pair<String, String> getSelectedPair() {
        return new Pair<>(channels.get(selectedPosition).getId(), channels.get(selectedPosition).getName());
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelViewHolder holder = null;
        // Rows are recycled: a row is inflated and its holder stored as the view tag only when no
        // view is offered for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_channel, null);
            holder = new ChannelViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChannelViewHolder) convertView.getTag();
        }
        holder.nameView.setText(channels.get(position).getName());
        // Disabled entries only get a different text color; nothing in this adapter stops them
        // from being selected.
        if (channels.get(position).isChkDisabled()) {
            holder.nameView.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#474747"));
        }

        // Both branches set the text state, background and indicator, so a recycled view never
        // keeps the highlight of the row it showed before.
        if (selectedPosition == position) {
            holder.nameView.setSelected(true);
            holder.rootView.setBackgroundColor(Color.parseColor("#F3F8FE"));
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setSelected(false);
            holder.rootView.setBackgroundColor(Color.WHITE);
            holder.indicator.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Does not notify the list, so the highlight changes on screen only after notifyDataSetChanged
     * or another redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public List<ChildrenListBean> getChannels() {
        return channels;
    }

    class ChannelViewHolder {
        TextView nameView;
        View indicator;
        LinearLayout rootView;

        public ChannelViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_text);
            indicator = view.findViewById(R.id.indicator);
            rootView = view.findViewById(R.id.item_root_view);
        }
    }
}
