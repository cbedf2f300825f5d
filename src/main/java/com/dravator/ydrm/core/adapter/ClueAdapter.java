/*
 * Shows a list of related topics as RecyclerView rows, one row per TopicBean, each with a close
 * icon that removes that topic and hands the remaining list to the listener. The constructor keeps
 * the caller's list object, so removals and addTopic change that list. All binding happens in the
 * payload overload of onBindViewHolder, and every change redraws the whole list with
 * notifyDataSetChanged.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.response.work.TopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联选题列表适配器
 */

public class ClueAdapter extends RecyclerView.Adapter<ClueAdapter.ClueHolder2> {    private LayoutInflater inflater;
    /**
     * Only stored and used to trigger a refresh; getItemCount gives the same count whichever value
     * it holds.
     */
    private boolean expanded = true;
    public OnClueListener listener;
    public  List<TopicBean>  topics;

    public ClueAdapter(Context context, List<TopicBean> topics) {
        inflater = LayoutInflater.from(context);
        this.topics = topics;
        notifyDataSetChanged();
    }
    public void setOnClueListener(OnClueListener listener) {
        this.listener = listener;
    }
    public boolean isExpanded() {
        return expanded;
    }
    public List<TopicBean> getDataList() {
        return topics;
    }
    @Override
    public int getItemCount() {
        if(expanded) {
            // The count is the topic count in both states, and both states allow topics to be
            // null.
            return topics == null ? 0 : topics.size();
        }
        return topics == null ? 0 : topics.size();
    }
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ClueHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ClueHolder2(inflater.inflate(R.layout.item_relative_clue, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClueHolder2 holder, int position) { }

    /**
     * RecyclerView binds through this payload overload, which is why the two-argument overload
     * above can stay empty.
     */
    @Override
    public void onBindViewHolder(@NonNull ClueHolder2 holder, int position, @NonNull List<Object> payloads) {
        // Only the first row carries the fixed label prefix, so the rows read as one labelled run
        // of titles.
        if(position==0){
            holder.titleView.setText("关联选题："+ topics.get(position).getTitle());
        }else {
            holder.titleView.setText(topics.get(position).getTitle());
        }
        // TextUtils.isEmpty treats null as empty, so a topic with a null or "" title shows no
        // close icon and cannot be removed from its row.
        if(TextUtils.isEmpty(topics.get(position).getTitle())){
            holder.closeView.setVisibility(View.GONE);
        }else {
            holder.closeView.setVisibility(View.VISIBLE);
        }
        holder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time; the full refresh afterwards rebinds
                // every row, so the remaining rows capture their new indices before the next
                // click.
                topics.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDeleteClick(topics);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The whole payload list is passed as the Object argument, not a single
                    // element.
                    listener.itemClick(position,payloads);
                }
            }
        });

    }
    public interface OnClueListener {
        void itemClick(int position,Object payload);
        void onDeleteClick(List<TopicBean> clueList);
    }
    static class ClueHolder2 extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView closeView;
        public ClueHolder2(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_clue_name);
            closeView = itemView.findViewById(R.id.iv_close);
        }
    }
    /**
     * A null argument is replaced with an empty list, so later size and add calls have a list to
     * work on.
     */
    public void setTopics(List<TopicBean> list){
        if(list == null){
            list = new ArrayList<>();
        }
        this.topics = list;
        notifyDataSetChanged();
    }
    public void addTopic(TopicBean topic){
        // Appends to the current list, which must be non-null and modifiable for this to succeed.
        this.topics.add(topic);
        notifyDataSetChanged();
    }
}
