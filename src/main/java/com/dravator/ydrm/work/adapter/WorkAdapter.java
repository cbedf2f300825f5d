/*
 * Binds each Work section as a title plus a nested four-column grid of its WorkChild entries;
 * tapping a child calls WorkRouter.navigate with that child's type.
 */
package com.dravator.ydrm.work.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.library.adapter.base.BaseQuickAdapter;
import com.dravator.library.adapter.base.BaseViewHolder;
import com.dravator.ydrm.core.utils.WorkRouter;
import com.dravator.ydrm.dao.model.work.Work;
import com.dravator.ydrm.work.R;

/**
 * @category 主页适配器
 */
public class WorkAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {

    public WorkAdapter() {
        super(R.layout.item_work);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Work item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the previous section's items.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        BaseQuickAdapter childrenAdapter = new WorkChildrenAdapter();
        childrenAdapter.replaceData(item.getWorkChildren());
        childrenAdapter.setOnItemClickListener((adapter, view, position) -> {
            Work.WorkChild child = (Work.WorkChild) adapter.getItem(position);
            // A null item is ignored, so no navigation happens for it.
            if (child != null) {
                WorkRouter.navigate(mContext, child.getType());
            }
        });
        recyclerView.setAdapter(childrenAdapter);
    }
}
