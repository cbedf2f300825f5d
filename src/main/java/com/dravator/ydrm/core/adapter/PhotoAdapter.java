/*
 * Shows PhotoBean items in a single row type, laid out by item_photo and bound by PhotoHolder,
 * with each item keyed by its path; the click listener is only stored here and exposed for the
 * holder to fetch.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.PhotoHolder;
import com.dravator.ydrm.dao.model.response.work.PhotoBean;

/**
 * 图片显示Adapter
 */
public class PhotoAdapter extends BaseMultiItemAdapter<PhotoBean, BaseViewHolder2> {

    /**
     * Has no setter, so it always matches type 1, the only type registered in the constructor.
     */
    private int viewType = 1;
    private OnPhotoClickListener listener;
    public PhotoAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_photo, PhotoHolder.class);
    }

    @Override
    protected String getItemKey(PhotoBean item) {
        return item.getPath();
    }

    @Override
    protected int getViewType(PhotoBean item) {
        return viewType;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public OnPhotoClickListener getOnPhotoClickListener() {
        return listener;
    }
    public interface OnPhotoClickListener {
        void onPhotoSelected(int position);
    }
}
