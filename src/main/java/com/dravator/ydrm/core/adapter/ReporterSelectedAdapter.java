/*
 * A RecyclerView adapter that shows the selected people as a row of avatars. It works directly on
 * the list the caller passes in; the add and remove-by-id methods change that list and send
 * fine-grained notifications, while setData either replaces the contents or appends to them. Each
 * avatar shows at most the last two characters of the person's name, and its image is loaded
 * through ImageLoader.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.response.work.CmsCheckPersonBean;

import java.util.List;

/**
 * 类说明：已选人员头像列表
 */
public class ReporterSelectedAdapter extends RecyclerView.Adapter<ReporterSelectedAdapter.ViewHolder> {
    Context context;
    /**
     * This is the caller's list itself, and it must not be null: every method here reads it
     * without a check.
     */
    List<CmsCheckPersonBean> data;


    public ReporterSelectedAdapter(Context context, List<CmsCheckPersonBean> data) {
        this.context = context;
        this.data = data;
    }

    public void addFirst(CmsCheckPersonBean item) {
        data.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * Every entry whose id equals item's id is removed. For example, with ids [a, b, a], removing
     * a drops index 0, then index 1, and leaves [b]. A null id on an entry in the list makes
     * equals throw.
     */
    public void removeById(CmsCheckPersonBean item) {
        for (int i = 0; i < data.size(); i++) {
            // An entry matches when its id equals the given id, and the loop goes on after a
            // removal instead of stopping at the first match.
            if (data.get(i).getId().equals(item.getId())) {
                int position = i;
                if (position >= 0 && position < getItemCount()) {
                    data.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, getItemCount());
                    // After a removal the next element has moved into index i, so stepping back
                    // makes the loop check that index again.
                    i--;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ReporterSelectedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reporter_selected, parent, false);
        ReporterSelectedAdapter.ViewHolder holder = new ReporterSelectedAdapter.ViewHolder(view);
        return holder;
    }

    public void setData(boolean isRefresh, List<CmsCheckPersonBean> data) {
        if (isRefresh) {
            this.data.clear();
        }
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        } else if (isRefresh) {
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(ReporterSelectedAdapter.ViewHolder holder, int position) {
        // Holders are marked non-recyclable, so RecyclerView does not put them back in its pool
        // for reuse.
        holder.setIsRecyclable(false);
        String userName = data.get(position).getName();
        // Longer names are cut to their last two characters, for example "Alice" becomes "ce". The
        // name must not be null.
        if (userName.length() > 2) {
            String name = userName.substring(userName.length() - 2);
            holder.avatarView.setText(name);
        } else {
            holder.avatarView.setText(userName);
        }
        ImageLoader.loadImage(3, context, holder.avatarView, data.get(position).getHeadImg());
    }

    public List<CmsCheckPersonBean> getData() {
        return data;
    }

    /**
     * Looks up the avatar view (head_view) once, when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        AvatarView avatarView;
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            avatarView = (AvatarView) view.findViewById(R.id.head_view);

        }


    }
}
