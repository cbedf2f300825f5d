/*
 * Lists DepartmentInfo entries, each with a name and a checkbox. Tapping a row flips the
 * department's checked flag and the checkbox together, then reports the row to an optional
 * listener. All binding is done in the payload overload, which RecyclerView calls for every bind,
 * so the two-argument overload is left empty. The list field is public and shared by reference
 * with the caller, and setDataList swaps it and redraws.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;
import com.dravator.ydrm.work.R;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder> {

    public List<DepartmentResponse.DepartmentInfo> departments;
    private LayoutInflater inflater;

    public DepartmentClickListener listener;


    public DepartmentAdapter(Context context, List<DepartmentResponse.DepartmentInfo> departments) {
        inflater = LayoutInflater.from(context);
        this.departments = departments;
    }

    public void setListener(DepartmentClickListener listener) {
        this.listener = listener;
    }

    public List<DepartmentResponse.DepartmentInfo> getDataList() {
        return departments;
    }

    @Override
    public int getItemCount() {
        return departments == null ? 0 : departments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final DepartmentViewHolder holder, final int position, @NonNull List<Object> payloads) {
        holder.nameView.setText(departments.get(position).getName());
        holder.checkBox.setChecked(departments.get(position).isChecked());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model and the checkbox are each flipped from their own current state, and
                // they agree because the bind just set the box from the model; an unchecked
                // department leaves both checked.
                departments.get(position).setChecked(!departments.get(position).isChecked());
                holder.checkBox.setChecked(!holder.checkBox.isChecked());

                // The listener runs after the toggle, so the department it receives already
                // carries its new checked value.
                if (listener != null)
                    listener.itemClick(position, departments.get(position));
            }
        });
    }

    @NonNull
    @Override
    public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DepartmentViewHolder(inflater.inflate(R.layout.item_department_fragment, viewGroup, false));
    }

    public void setDataList(List<DepartmentResponse.DepartmentInfo> departments) {
        this.departments = departments;
        notifyDataSetChanged();
    }

    /**
     * Empty because RecyclerView binds through the three-argument overload above, which does all
     * the work.
     */
    @Override
    public void onBindViewHolder(@NonNull DepartmentViewHolder departmentViewHolder, int i) {

    }

    public interface DepartmentClickListener {
        public void itemClick(int position, Object object);
    }

    static class DepartmentViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        CheckBox checkBox;


        public DepartmentViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
