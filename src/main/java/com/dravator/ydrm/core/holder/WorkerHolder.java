/*
 * Binds a clue title row by casting the item to ClueTitlePopup.ClueTitleItem and showing its text.
 */
package com.dravator.ydrm.core.holder;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.widget.ClueTitlePopup;

/**
 * A row of the clue title popup (type 12): the title, in the theme colour when selected.
 */
public class WorkerHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, Object> {

    public WorkerHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, Object item, int position) {
        ClueTitlePopup.ClueTitleItem title = (ClueTitlePopup.ClueTitleItem) item;
        holder.setTextString(R.id.tv_title, title.getText());
        // Both branches set a colour, so a recycled row never keeps the selected colour from an
        // earlier item.
        holder.setTextColor(R.id.tv_title, holder.getContext().getResources()
                .getColor(title.isSelected() ? R.color.theme_color : R.color.gray));
    }
}
