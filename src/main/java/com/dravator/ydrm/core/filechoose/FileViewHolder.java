/*
 * Holds the four views of one file picker row, looked up by id once when the row is inflated. The
 * fields are protected so that FileAdapter, in the same package, can set the icon, name, selection
 * mark and click handler directly.
 */
package com.dravator.ydrm.core.filechoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.core.R;

public class FileViewHolder extends RecyclerView.ViewHolder {
    protected ImageView icon;
    protected TextView nameText;
    protected LinearLayout rootLayout;
    protected ImageView chooseIcon;

    public FileViewHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.iv_type);
        this.rootLayout = (LinearLayout) itemView.findViewById(R.id.layout_item_root);
        this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
        this.chooseIcon = (ImageView) itemView.findViewById(R.id.iv_choose);
    }
}
