/*
 * RecyclerView adapter for work departments with one highlighted row. Row clicks pass through a
 * fast-click filter and reach the listener by position. The caller decides whether to call
 * setSelectedPosition, which redraws every row, and getSelectedPair then returns the id and name
 * at that index.
 */
package com.dravator.ydrm.core.picker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.response.work.WorkDeptBean;

import java.util.List;

public class DeptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<WorkDeptBean> depts;

    /**
     * Starts at 0, so the first row is highlighted and getSelectedPair returns the first entry
     * before any click. There is no "none" value.
     */
    private int selectedPosition;

    public OnDeptClickListener listener;

    public DeptAdapter(Context context, List<WorkDeptBean> depts) {
        this.depts = depts;
        this.context = context;
    }

    public void setListener(OnDeptClickListener listener) {
        this.listener = listener;
    }

    /**
     * selectedPosition must lie inside the current list. After setDepts with a shorter list,
     * List.get throws IndexOutOfBoundsException.
     */
    public Pair<String, String> getSelectedPair() {
        return new Pair<>(depts.get(selectedPosition).getId(), depts.get(selectedPosition).getName());
    }

    public List<WorkDeptBean> getDataList() {
        return depts;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return depts == null ? 0 : depts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeptViewHolder deptViewHolder = (DeptViewHolder) holder;
        deptViewHolder.nameView.setText(depts.get(position).getName());
        deptViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that ClickUtils2.isFastClick reports is dropped without reaching the
                // listener.
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                // The listener must be set before rows are clicked. The position is the one
                // captured when the row was bound.
                listener.onItemClick(position);
            }
        });


        // Both branches set the text state, indicator and background, so recycled rows lose any
        // earlier highlight.
        if (position == selectedPosition) {
            deptViewHolder.nameView.setSelected(true);
            deptViewHolder.indicator.setVisibility(View.VISIBLE);
            deptViewHolder.rootView.setBackgroundColor(Color.parseColor("#F3F8FE"));
        } else {
            deptViewHolder.nameView.setSelected(false);
            deptViewHolder.indicator.setVisibility(View.INVISIBLE);
            deptViewHolder.rootView.setBackgroundColor(Color.WHITE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeptViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dept, parent, false));
    }

    /**
     * 设置当前选中的item
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * selectedPosition is kept unchanged, so the same index stays highlighted in the new list.
     */
    public void setDepts(List<WorkDeptBean> depts) {
        this.depts = depts;
        notifyDataSetChanged();
    }

    class DeptViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View indicator;
        public LinearLayout rootView;

        public DeptViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_text);
            indicator = itemView.findViewById(R.id.indicator);
            rootView = (LinearLayout) itemView.findViewById(R.id.item_root_view);
        }
    }

    public interface OnDeptClickListener {
        void onItemClick(int pos);
    }
}
