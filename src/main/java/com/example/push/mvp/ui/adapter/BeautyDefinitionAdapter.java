/*
 * Binds each definition option to a single text label in push_item_beauty_definition, marking the
 * chosen option with a background shape and its select color.
 */
package com.example.push.mvp.ui.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.push.mvp.model.entity.BaseBeautyItem;
import com.example.pushlibrary.R;

import java.util.List;

public class BeautyDefinitionAdapter extends BaseQuickAdapter<BaseBeautyItem, BaseViewHolder> {

    public BeautyDefinitionAdapter(@Nullable List<BaseBeautyItem> data) {
        super(R.layout.push_item_beauty_definition, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBeautyItem item) {
        TextView nameView = helper.getView(R.id.tv_beauty_name);
        boolean enableSelectChange = item.enableSelectChange();
        boolean hasSelect = item.hasSelect();
        // The highlight background and select color appear only when the item allows selection
        // change and is selected; both other cases clear the background and use the normal color.
        if (enableSelectChange) {
            if (hasSelect) {
                nameView.setBackground(getContext().getResources().getDrawable(R.drawable.push_shape_definition_item));
                nameView.setTextColor(ContextCompat.getColor(getContext(), item.selectNameColorResources()));
            } else {
                // The background is cleared explicitly so a recycled row that showed the highlight
                // for another item does not keep it.
                nameView.setBackground(null);
                nameView.setTextColor(ContextCompat.getColor(getContext(), item.normalNameColorResources()));
            }
        } else {
            nameView.setBackground(null);
            nameView.setTextColor(ContextCompat.getColor(getContext(), item.normalNameColorResources()));
        }
        // Size is applied in sp, so a nameSize of 16 gives 16sp.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.nameSize());
        nameView.setText(item.name());
    }

}
