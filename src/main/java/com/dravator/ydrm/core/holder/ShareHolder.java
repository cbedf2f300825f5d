/*
 * Binds a ShareInfo row in a multi-type list. It shows the item name and reflects the item's
 * checked flag through the select icon's selected state and the row background, which is light
 * grey when checked and white when not.
 */
package com.dravator.ydrm.core.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.ShareInfo;

public class ShareHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, T> {

    private ImageView ivSelect;
    public ShareHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 baseViewHolder2, T t, int i) {

        // The cast assumes the adapter routes only ShareInfo items to this holder; any other type
        // throws ClassCastException.
        ShareInfo shareInfo= (ShareInfo) t;
        baseViewHolder2.setTextString(R.id.tv_item_title,shareInfo.getName());
        ivSelect = baseViewHolder2.getView(R.id.iv_select_img);
        ivSelect.setVisibility(View.GONE);

        if( shareInfo.isChecked()){
            ivSelect.setSelected(true);
            baseViewHolder2.itemView.setBackgroundColor(0xfff2f2f2);
        }else{
            baseViewHolder2.itemView.setBackgroundColor(Color.WHITE);
            ivSelect.setSelected(false);
        }
    }
}
