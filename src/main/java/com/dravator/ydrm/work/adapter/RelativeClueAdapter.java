/*
 * Shows ManusItemBean entries as one-line titles in one of three label modes: deletable wins over
 * showEditor, and plain is the fallback. In deletable mode each row has a delete button that
 * removes the item from the shared list and then passes the shortened list to the listener;
 * tapping a row passes its bean. joinIds turns the ids into a comma-separated string. The list is
 * public and held by reference, so removals change the caller's list as well.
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

import com.dravator.ydrm.dao.model.response.work.ManusItemBean;
import com.dravator.ydrm.work.R;

import java.util.List;

public class RelativeClueAdapter extends RecyclerView.Adapter<RelativeClueAdapter.ClueViewHolder> {

    public List<ManusItemBean> dataList;
    private LayoutInflater inflater;
    private boolean deletable;
    private boolean showEditor;
    public ClueListener listener;

    public RelativeClueAdapter(Context context, List<ManusItemBean> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setShowEditor(boolean showEditor) {
        this.showEditor = showEditor;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public boolean isShowEditor() {
        return showEditor;
    }

    public List<ManusItemBean> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setListener(ClueListener listener) {
        this.listener = listener;
    }

    /**
     * Joins every id in list order with no filtering, so ids 3 and 7 give "3,7"; a null or empty
     * list gives "".
     */
    public String joinIds() {
        if (dataList != null) {
            if (dataList.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < dataList.size(); i++) {
                    stringBuffer.append(dataList.get(i).getId()).append(",");
                }
                // At least one comma was appended, so cutting the last character always stays in
                // range.
                return stringBuffer.toString().substring(0, stringBuffer.length() - 1);
            }
        }
        return "";
    }

    @NonNull
    @Override
    public ClueViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ClueViewHolder(inflater.inflate(R.layout.item_relative_clue, viewGroup, false));
    }

    /**
     * Empty because all binding happens in the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull ClueViewHolder clueViewHolder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ClueViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // The button shows only in deletable mode, but its click handler below is attached in
        // every mode.
        holder.deleteButton.setVisibility(deletable ? View.VISIBLE : View.GONE);
        if (deletable) {
            // In deletable mode only the first row gets a fixed label prefix before its title;
            // later rows show the bare title.
            holder.nameView.setText(position == 0 ? ("关联稿件：" + dataList.get(position).getTitle()) : dataList.get(position).getTitle());
        } else {
            if (showEditor) {
                ManusItemBean clueItemBean = dataList.get(position);
                // Editor mode gives every row "editor │ title", with no first-row prefix; an
                // editor X and title T show "X │ T".
                holder.nameView.setText(clueItemBean.getEditor() + " │ " + dataList.get(position).getTitle());
            } else {
                // Plain mode also prefixes only the first row, using a different fixed label from
                // deletable mode.
                holder.nameView.setText(position == 0 ? ("稿件：" + dataList.get(position).getTitle()) : dataList.get(position).getTitle());
            }
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the bind-time position, then redraws every row so each holder's
                // handlers capture fresh positions before the next tap; the listener sees the list
                // after removal.
                dataList.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDeleteClick(dataList);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClueClick(dataList.get(position));
            }
        });
    }

    public void setDataList(List<ManusItemBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    static class ClueViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        ImageView deleteButton;

        public ClueViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_clue_name);
            deleteButton = itemView.findViewById(R.id.iv_close);
        }
    }


    public interface ClueListener {
        void onDeleteClick(List<ManusItemBean> dataList);

        void onClueClick(ManusItemBean bean);
    }
}
