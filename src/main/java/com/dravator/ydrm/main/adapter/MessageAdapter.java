/*
 * Shows a list of message beans, each with a name and a selectable marker. A tap on the marker is
 * written back into its bean, so the list returned by getDataList carries the current selection
 * state.
 */
package com.dravator.ydrm.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.dao.model.response.main.MainMessageBean;
import com.dravator.ydrm.main.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder2> {
    private List<MainMessageBean> messages;

    public MessageAdapter(List<MainMessageBean> messages) {
        this.messages = messages;
    }

    /**
     * Replaces the list reference and redraws every row; a null list shows no rows.
     */
    public void setMessages(List<MainMessageBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public List<MainMessageBean> getDataList() {
        return this.messages;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public MessageHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify_subscribe, parent, false);
        return new MessageHolder2(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder2 holder, int position) {
        final MainMessageBean message = messages.get(position);
        holder.titleView.setText(message.getName());
        holder.selectView.setSelected(message.isSelect());
        // The listener is set again on every bind because holders are recycled across positions.
        // It toggles the view first, then copies the new state into the bound bean, found with
        // indexOf on the captured object rather than by the holder's position.
        holder.selectView.setOnClickListener(v -> {
            holder.selectView.setSelected(!holder.selectView.isSelected());
            messages.get(messages.indexOf(message)).setSelect(holder.selectView.isSelected());
        });
    }

    class MessageHolder2 extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView selectView;

        MessageHolder2(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_item_title);
            selectView = (ImageView) view.findViewById(R.id.iv_select_img);
        }
    }
}
