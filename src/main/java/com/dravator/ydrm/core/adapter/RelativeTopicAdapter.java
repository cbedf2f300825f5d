/*
 * Shows related topics as text rows in which each non-empty title ends with an inline delete icon,
 * and that icon is itself the tap target. Deleting removes the topic from the shared list. If that
 * leaves the list empty, a blank TopicBean is added back, so one label-only row remains; setTopics
 * applies the same rule to lists passed in. When expanded there is one row per topic; when
 * collapsed there is a single row.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.response.work.TopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联选题适配器
 */

public class RelativeTopicAdapter extends RecyclerView.Adapter<RelativeTopicAdapter.RelativeTopicHolder> {    private final LayoutInflater inflater;
    private boolean expanded = true;
    public OnTopicListener listener;
    /**
     * A one-character placeholder that the delete icon's ImageSpan covers; its length sets where
     * both spans start.
     */
    public  List<TopicBean>  topics;    private final String separator = " ";
    public RelativeTopicAdapter(Context context, List<TopicBean> topics) {
        inflater = LayoutInflater.from(context);
        this.topics = topics;
        notifyDataSetChanged();
    }
    public void setOnTopicListener(OnTopicListener listener) {
        this.listener = listener;
    }
    public List<TopicBean> getDataList() {
        return topics;
    }
    @Override
    public int getItemCount() {
        if(expanded) {
            return topics == null ? 0 : topics.size();
        }
        // When collapsed, one row is reported even if topics is null or empty; the bind method
        // handles that case by showing the label alone.
        return 1;
    }
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RelativeTopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new RelativeTopicHolder(inflater.inflate(R.layout.item_relative_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RelativeTopicHolder holder, int position) { }

    @Override
    public void onBindViewHolder(@NonNull RelativeTopicHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty or null list shows only the label and gets no delete icon or click handlers.
        if(topics ==null||topics.size()==0){
            holder.titleView.setText("关联选题：");
            return;
        }
        final String tab = topics.get(position).getTitle();
        // The first row gets the label prefix, and a null title there becomes "".
        SpannableStringBuilder builder = new SpannableStringBuilder(position == 0 ? "关联选题：" + (tab == null ? "" : tab) : tab);

        if (!TextUtils.isEmpty(tab)) {
            Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.relative_delete);
            if (drawable != null) {
                // A space is appended and then covered by both the icon and the click span over
                // the same last character. Example: on row 1, the title "A" becomes "A " and both
                // spans cover index 1 to 2.
                builder.append(separator);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
                builder.setSpan(span, builder.length() - separator.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickableSpan span1 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // position is the index captured at bind time. After removal, a blank
                        // TopicBean keeps the list from going empty, and the full refresh rebinds
                        // every row with its new index.
                        topics.remove(position);
                        if(topics.size()==0){
                            topics.add(new TopicBean());
                        }
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onDeleteClick(topics);
                        }
                    }
                };
                builder.setSpan(span1, builder.length() - separator.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        holder.titleView.setText(builder);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without it
        // the icon would not respond.
        holder.titleView.setMovementMethod(new LinkMovementMethod());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The whole payload list is passed as the Object argument.
                listener.itemClick(position,payloads);
            }
        });


    }
    public interface OnTopicListener {
        void itemClick(int position,Object payload);
        void onDeleteClick(List<TopicBean> clueList);
    }
    static class RelativeTopicHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        public RelativeTopicHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_clue_name);
        }
    }
    public void setTopics(List<TopicBean> list){
        if(list == null){
            list = new ArrayList<>();
        }
        // An empty list gets a blank TopicBean so one label row is drawn; this adds to the
        // caller's list object.
        if(list.size()==0){
            list.add(new TopicBean());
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
