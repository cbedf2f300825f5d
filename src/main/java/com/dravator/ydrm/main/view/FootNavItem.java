/*
 * Inflates one bottom-navigation tab and exposes its icon, name and count views for the adapter to
 * style. The name comes from titles at the given index. The count view is kept only on tab 1, and
 * tab 2 hides both its name and its icon.
 */
package com.dravator.ydrm.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.ydrm.main.R;

public class FootNavItem {
    public View itemView;
    public ImageView iconView;
    public TextView nameView;
    public TextView countView;

    private String[] titles;

    public FootNavItem(Context context, int index, String[] titles) {
        this.titles = titles;
        // Inflated with no parent; the caller attaches itemView later through setContentView.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_foot_nav, null);
        iconView = (ImageView) itemView.findViewById(R.id.iv_foot_icon);
        nameView = (TextView) itemView.findViewById(R.id.tv_foot_name);
        countView = (TextView) itemView.findViewById(R.id.tv_notice_count);
        nameView.setText(titles[index]);
        nameView.setTextColor(context.getResources().getColor(R.color.color_22));
        if(index != 1) {
            countView.setVisibility(View.GONE);
        }
        if(index == 2) {
            nameView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
        }
    }
}
