/*
 * Subclasses register each view type with addItemType. getItemType maps an item to its type
 * through getViewType, and getLayoutId looks up that type's layout. bindItem fetches the
 * BaseHolder for the item's type and key and hands it the row's view holder, the item and the
 * position. Holders are cached for the adapter's whole life, so per-item state in a BaseHolder
 * survives rebinding and scrolling.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.core.holder.BaseViewHolder2;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter whose view types are registered with addItemType(type, layout, holder class). Rows are
 * bound by a BaseHolder made (once per item key) through the holder's one-argument constructor,
 * which receives this adapter.
 */
public abstract class BaseMultiItemAdapter<T, K extends BaseViewHolder2> extends BaseMultiAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends BaseHolder>> holderClasses = new SparseArray<>();
    private final Map<String, BaseHolder> holders = new HashMap<>();

    public BaseMultiItemAdapter(Context context) {
        super(context);
    }

    protected void addItemType(int viewType, int layoutId, Class<? extends BaseHolder> holderClass) {
        layouts.put(viewType, layoutId);
        holderClasses.put(viewType, holderClass);
    }

    protected abstract String getItemKey(T item);

    protected abstract int getViewType(T item);

    @Override
    public int getItemType(int position) {
        return getViewType(data.get(position));
    }

    @Override
    public int getLayoutId(int viewType) {
        // SparseIntArray.get gives 0 for a view type that was never registered.
        return layouts.get(viewType);
    }

    @Override
    public long getItemId(int position) {
        String key = getItemKey(data.get(position));
        return key == null ? position : key.hashCode();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindItem(K holder, int position, T item) {
        getViewHolder(getItemType(position), getItemKey(item)).bindData(holder, item, position);
    }

    /**
     * The holder of one item (view type + item key), made on first use from the class registered
     * for the view type, by its constructor that accepts this adapter.
     */
    public BaseHolder getViewHolder(int viewType, String itemKey) {
        // The key joins the type and the item key: type 2 with key "abc" gives "2:abc". Items of
        // one type with a null key all get "2:null" and so share one holder.
        String key = viewType + ":" + itemKey;
        BaseHolder holder = holders.get(key);
        if (holder == null) {
            Class<? extends BaseHolder> holderClass = holderClasses.get(viewType);
            if (holderClass == null) {
                throw new IllegalStateException("no holder registered for view type " + viewType);
            }
            try {
                for (Constructor<?> c : holderClass.getDeclaredConstructors()) {
                    Class<?>[] params = c.getParameterTypes();
                    // isInstance accepts a parameter typed as this adapter's class or any
                    // supertype of it. A non-static inner holder class also matches, because its
                    // constructor's first parameter is the enclosing instance.
                    if (params.length == 1 && params[0].isInstance(this)) {
                        // setAccessible lets private and package-private constructors be used as
                        // well.
                        c.setAccessible(true);
                        holder = (BaseHolder) c.newInstance(this);
                        break;
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make holder " + holderClass.getName(), e);
            }
            if (holder == null) {
                throw new IllegalStateException(holderClass.getName() + " has no constructor taking " + getClass().getName());
            }
            // Only a holder that was made successfully is cached, so a failure throws again each
            // time that key is asked for.
            holders.put(key, holder);
        }
        return holder;
    }
}
