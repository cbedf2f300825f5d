/*
 * RecyclerView adapter for sections where the selection is tracked by name, not by index. The name
 * starts as the logged-in user's org name, and setSelectedName changes it and redraws. Every row
 * whose name equals it is checked and highlighted. getSelectedPair looks the name up again to
 * return an id/name pair, or null when no section has it.
 */
package com.dravator.ydrm.core.picker.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.work.SectionBean;

import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SectionBean> sections;
    private Context context;
    private int selectedPosition;
    private OnSectionClickListener listener;
    /**
     * Name of the chosen section, compared with equals against each row's name during binding and
     * lookup.
     */
    private String orgName;

    public SectionAdapter(Context context, List<SectionBean> sections) {
        this.sections = sections;
        this.context = context;
        orgName=UserSession.getInstance().reloadLoginBean().getOrgname();
    }

    public void setListener(OnSectionClickListener listener) {
        this.listener = listener;
    }
    public Pair<String, String> getSelectedPair() {
        Pair<String, String> selectedPair = null;
        // The loop does not stop at a match, so with duplicate names the last one wins. For
        // example, A(id 1), B(id 2), B(id 3) with name B gives (3, B).
        for (int i=0;i<sections.size();i++) {
            if (sections.get(i).getName().equals(orgName)){
                selectedPair=new Pair<>(sections.get(i).getId(),sections.get(i).getName());
            }
        }
        return selectedPair;
    }

    public List<SectionBean> getDataList() {
        return sections;
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        sectionViewHolder.nameView.setText(sections.get(position).getName());
        sectionViewHolder.itemView.setOnClickListener(v -> {
            // A click that ClickUtils2.isFastClick reports is ignored. Otherwise the listener,
            // which must already be set, receives the bound position.
            if (ClickUtils2.isFastClick()) {
                return;
            }
            listener.onItemClick(position);
        });
        // Every row gets this color first. Unselected rows overwrite it with white below, so only
        // matching rows keep it.
        holder.itemView.setBackgroundColor(0xFFF2F2F2);
        // A section with a null name throws here, because equals is called on it.
        if (sections.get(position).getName().equals(orgName)){
            sectionViewHolder.checkBox.setChecked(true);
            sectionViewHolder.nameView.setSelected(true);
            sectionViewHolder.indicator.setVisibility(View.VISIBLE);
        }else{
            sectionViewHolder.checkBox.setChecked(false);
            sectionViewHolder.nameView.setSelected(false);
            sectionViewHolder.indicator.setVisibility(View.INVISIBLE);
            holder.itemView.setBackgroundColor(0xffffffff);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false));
    }

    /**
     * Stores the index and redraws; the highlight itself is decided by name during binding.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
    public void setSelectedName(String name) {
        this.orgName = name;
        notifyDataSetChanged();
    }

    public void setSections(List<SectionBean> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CheckBox checkBox;
        public View indicator;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_section_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.btn_choice);
            indicator = itemView.findViewById(R.id.indicator);
        }
    }

    public interface OnSectionClickListener {
        void onItemClick(int position);
    }
}
