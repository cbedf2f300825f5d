/*
 * Base for per-type row binders: it stores the creating adapter for later access through
 * getAdapter and leaves bindData, called for each row of its type, to subclasses.
 */
package com.dravator.ydrm.core.holder;

/**
 * Binds one item type: BaseMultiItemAdapter builds one per view type with the adapter as the only
 * constructor argument, then calls bindData for each row of that type.
 *
 * @param <A>  the adapter that made the holder
 * @param <VH> the row's view holder
 * @param <D>  the item type
 */
public abstract class BaseHolder<A, VH extends BaseViewHolder2, D> {
    private final A adapter;

    public BaseHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void bindData(VH holder, D item, int position);
}
