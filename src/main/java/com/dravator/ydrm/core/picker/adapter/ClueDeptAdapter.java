/*
 * RecyclerView adapter for clue departments. Each row shows a name, passes clicks to the listener
 * by position, and styles the single row at selectedPosition as selected. setSelectedPosition
 * redraws every row. There is no id/name lookup, so callers read the chosen item from getDataList.
 */
package com.dravator.ydrm.core.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.response.work.ClueDeptBean;

import java.util.List;

public class ClueDeptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ClueDeptBean> depts;
    public OnClueDeptClickListener listener;
    /**
     * Overwritten on every create and bind, so it only refers to the most recently handled row.
     */
    private ClueDeptViewHolder holder;
    /**
     * -1 means no row is styled as selected.
     */
    private int selectedPosition = -1;
    /**
     * Filled in onCreateViewHolder from the parent view, so binding can use it for color lookups.
     */
    private Context context;

    public ClueDeptAdapter(List<ClueDeptBean> depts) {
        this.depts = depts;
    }

    public void setListener(OnClueDeptClickListener listener) {
        this.listener = listener;
    }

    public List<ClueDeptBean> getDataList() {
        return depts;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null one throws here.
        return depts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.holder = (ClueDeptViewHolder) holder;
        this.holder.nameView.setText(depts.get(position).getName());

        this.holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. The listener must be set before any row
                // is clicked.
                listener.onItemClick(position);
            }
        });
        if (selectedPosition == position) {
            this.holder.nameView.setSelected(true);
            // Uses the context saved in onCreateViewHolder, which RecyclerView always runs before
            // a holder is bound.
            this.holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            this.holder.nameView.setSelected(false);
            this.holder.nameView.setTextColor(context.getResources().getColor(R.color.black50));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        holder = new ClueDeptViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clue_dept, parent, false));

        return holder;
    }


    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        // The whole list is redrawn so the old row loses its selected styling and the new one
        // gains it.
        notifyDataSetChanged();

    }


    class ClueDeptViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ClueDeptViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_clue_dept_name);
        }
    }


    public interface OnClueDeptClickListener {
        void onItemClick(int position);
    }
}
