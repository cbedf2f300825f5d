/*
 * Shows a list of clues as rows, each with a title and a delete icon. It works directly on the
 * list it is given rather than on a copy: both the constructor and setClues keep the reference, so
 * removals made here are visible to whoever owns the list. A tap on a row reports its current
 * position and clue through ClueActionListener.itemClick. A tap on the delete icon removes the
 * clue, redraws every row and passes the shortened list to onDeleteClick. A null list shows as
 * empty.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.dao.model.response.work.ClueBean;
import com.dravator.ydrm.work.R;

import java.util.List;

/**
 * 选题编辑里的关联线索：标题一行，可删除（剩下的列表交给 ClueActionListener），点行回调 itemClick
 */
public class RelatedClueAdapter extends RecyclerView.Adapter<RelatedClueAdapter.Holder> {

    public interface ClueActionListener {
        void onDeleteClick(List<ClueBean> list);

        void itemClick(int position, Object item);
    }

    private final LayoutInflater inflater;
    private List<ClueBean> clues;
    private ClueActionListener listener;

    public RelatedClueAdapter(Context context, List<ClueBean> clues) {
        inflater = LayoutInflater.from(context);
        this.clues = clues;
    }

    public void setListener(ClueActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself, so a deletion here changes the caller's list too.
     */
    public void setClues(List<ClueBean> clues) {
        this.clues = clues;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return clues == null ? 0 : clues.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_relative_clue, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(clues.get(position).getTitle());
        // Set on every bind so that a recycled row never keeps a hidden icon.
        holder.delete.setVisibility(View.VISIBLE);
        // The position is read at click time, not taken from the bound position, because a
        // deletion shifts later rows and a captured index would point at the wrong clue.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(holder.getAdapterPosition(), clues.get(holder.getAdapterPosition()));
            }
        });
        holder.delete.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or laid out, and removing at
            // that index would throw.
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            clues.remove(at);
            notifyDataSetChanged();
            if (listener != null) {
                // The listener receives the same list instance, already without the removed clue:
                // with three clues and the middle one deleted, it gets that list holding two.
                listener.onDeleteClick(clues);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView delete;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_clue_name);
            delete = itemView.findViewById(R.id.iv_close);
        }
    }
}
