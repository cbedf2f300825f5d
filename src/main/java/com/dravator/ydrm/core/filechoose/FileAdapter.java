/*
 * Binds a list of FileEntity rows to a RecyclerView for the file picker. Folders get a folder icon
 * and no selection mark; files get an icon chosen from their name plus a selected or unselected
 * mark. Row taps go to an OnFileClickListener with the tapped position, and the adapter then
 * redraws that row so any selection change made by the listener shows.
 */
package com.dravator.ydrm.core.filechoose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.dravator.ydrm.core.R;

import java.io.File;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileViewHolder> {
    private List<FileEntity> items;

    public OnFileClickListener listener;

    private Context context;


    public FileAdapter(Context context, List<FileEntity> items) {
        this.items = items;
        this.context = context;
    }

    public void setOnFileClickListener(OnFileClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is used as given, not copied.
        return items.size();
    }


    @Override
    public void onBindViewHolder(final FileViewHolder holder, final int position) {
        FileEntity item = items.get(position);
        final File file = item.getFile();
        String name = file.getName();
        holder.nameText.setText(name);
        if (file.isDirectory()) {
            holder.icon.setImageResource(R.drawable.ic_file_folder);
            holder.chooseIcon.setVisibility(View.GONE);
        } else {
            int icon = FileIcons.smallIcon(name);
            holder.icon.setImageResource(icon);
            holder.chooseIcon.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                holder.chooseIcon.setImageResource(R.drawable.file_choice);
            } else {
                holder.chooseIcon.setImageResource(R.drawable.file_no_selection);
            }
        }
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition gives the row's position at the moment of the tap. With
                    // no listener the tap is ignored and nothing is redrawn.
                    listener.onItemClick(holder.getAdapterPosition());
                    notifyItemChanged(position);
                }
            }
        });


    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.item_file_picker, parent, false);
        return new FileViewHolder(contentView);
    }

    /**
     * Swaps the backing list without notifying the RecyclerView; a notify call is needed afterward
     * for the rows to redraw.
     */
    public void setItems(List<FileEntity> items) {
        this.items = items;
    }
}
