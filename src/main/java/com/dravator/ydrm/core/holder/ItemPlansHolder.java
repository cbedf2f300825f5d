/*
 * Binds a RelationPlanBean row in a plan list: its title, expandable content, a time and sender
 * line, the executor name and a selectable checkbox. The item is cast from the generic T, so the
 * adapter must supply RelationPlanBean items here. Three views (the checkbox, the row container
 * and the expandable text) share one toggle. Each click flips the bean's checked flag and the
 * checkbox selection together, then hands the bean to the adapter's response listener so the owner
 * can track the selection.
 */
package com.dravator.ydrm.core.holder;

import android.view.View;
import android.widget.ImageView;

import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.widget.ExpandableTextView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.RelationPlanBean;

public class ItemPlansHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, T> {

    public ItemPlansHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, T item, int position) {
        RelationPlanBean planBean = (RelationPlanBean) item;
        holder.setText(R.id.tv_item_title, planBean.getName());
        ExpandableTextView expandableTextView = (ExpandableTextView) holder.itemView.findViewById(R.id.expand_text_view);
        expandableTextView.setText(planBean.getContent());
        // The time goes through DateUtil.formatDateShort and is joined to the sender name on one
        // line by a box-drawing separator.
        holder.setText(R.id.tv_time, "采访时间：" + DateUtil.formatDateShort(planBean.getTimes())
                + " │ " + "下发人：" + planBean.getSendName());
        holder.setText(R.id.tv_executor_name, "采访记者：" + planBean.getExecutorName());
        final ImageView checkBox = (ImageView) holder.getView(R.id.checkbox);
        // Selection is restored from the bean on every bind, because a reused view may still show
        // another item's state.
        checkBox.setSelected(planBean.isChecked());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean takes the inverted pre-click selection before the view flips, so both
                // end up equal; for example, selected true gives a bean value of false, then the
                // view becomes false.
                planBean.setChecked(!checkBox.isSelected());
                checkBox.setSelected(!checkBox.isSelected());
                getAdapter().getResponseListener().onResponse(planBean);
            }
        });
        // Tapping the row or the text runs the same toggle as the checkbox, so selection does not
        // depend on hitting the small icon.
        holder.getView(R.id.rl_manus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planBean.setChecked(!checkBox.isSelected());
                checkBox.setSelected(!checkBox.isSelected());
                getAdapter().getResponseListener().onResponse(planBean);
            }
        });
        holder.getView(R.id.expandable_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planBean.setChecked(!checkBox.isSelected());
                checkBox.setSelected(!checkBox.isSelected());
                getAdapter().getResponseListener().onResponse(planBean);
            }
        });
    }
}
