/*
 * Binds each beauty option to a row with an icon and a name label, choosing icon, text color and
 * row opacity from the item's own state. Selected styling (select icon and select color) appears
 * only when the item both allows selection change and reports it is selected; every other case
 * uses the normal icon and normal color. Only action type 27 items that cannot change selection
 * are dimmed; every other case sets full opacity.
 */
package com.example.push.mvp.ui.adapter;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.push.mvp.model.entity.BaseBeautyItem;
import com.example.pushlibrary.R;

import java.util.List;

public class BeautyAdapter extends BaseQuickAdapter<BaseBeautyItem, BaseViewHolder> {

    /**
     * The caller supplies the layout, which must contain views with ids iv_beauty_image and
     * tv_beauty_name, since convert looks both up on every bind.
     */
    public BeautyAdapter(int layoutResId, @Nullable List<BaseBeautyItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBeautyItem item) {
        ImageView iconView = helper.getView(R.id.iv_beauty_image);
        TextView nameView = helper.getView(R.id.tv_beauty_name);
        boolean enableSelectChange = item.enableSelectChange();
        boolean hasSelect = item.hasSelect();
        // items of action type 27 are dimmed while their selection cannot change
        if (item.beautyActionType() == 27) {
            if (enableSelectChange) {
                // Full opacity is set explicitly because rows are recycled: a holder last bound to
                // a dimmed item would otherwise keep its 0.2 alpha.
                helper.itemView.setAlpha(1f);
                if (hasSelect) {
                    // The icon is only replaced when the item returns a positive select icon
                    // resource id; otherwise the image view is left as it is.
                    if (item.selectIconResources() > 0) {
                        iconView.setImageResource(item.selectIconResources());
                    }
                    nameView.setTextColor(ContextCompat.getColor(getContext(), item.selectNameColorResources()));
                } else {
                    if (item.selectIconResources() > 0) {
                        iconView.setImageResource(item.normalIconResources());
                    }
                    nameView.setTextColor(ContextCompat.getColor(getContext(), item.normalNameColorResources()));
                }
            } else {
                helper.itemView.setAlpha(0.2f);
                if (item.selectIconResources() > 0) {
                    iconView.setImageResource(item.normalIconResources());
                }
                nameView.setTextColor(ContextCompat.getColor(getContext(), item.normalNameColorResources()));
            }
        } else {
            helper.itemView.setAlpha(1f);
            if (enableSelectChange) {
                if (hasSelect) {
                    if (item.selectIconResources() > 0) {
                        iconView.setImageResource(item.selectIconResources());
                    }
                    nameView.setTextColor(ContextCompat.getColor(getContext(), item.selectNameColorResources()));
                } else {
                    if (item.selectIconResources() > 0) {
                        iconView.setImageResource(item.normalIconResources());
                    }
                    nameView.setTextColor(ContextCompat.getColor(getContext(), item.normalNameColorResources()));
                }
            } else {
                if (item.selectIconResources() > 0) {
                    iconView.setImageResource(item.normalIconResources());
                }
                nameView.setTextColor(ContextCompat.getColor(getContext(), item.normalNameColorResources()));
            }
        }
        // Text size is read as scaled pixels, so a nameSize of 14 yields 14sp, which follows the
        // user's font scale.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.nameSize());
        nameView.setText(item.name());
    }

}
