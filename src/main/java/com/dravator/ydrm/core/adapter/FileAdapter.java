/*
 * Lists FileBean items in a single row type, laid out by item_file and bound by FileHolder, with
 * each item keyed by its file path. The checkable flag and the check listener are only stored and
 * exposed here, for the holder or caller to read; this class never calls the listener.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.FileHolder;
import com.dravator.ydrm.dao.wrapper.im.FileBean;

/**
 * 文件适配器
 */
public class FileAdapter extends BaseMultiItemAdapter<FileBean, BaseViewHolder2> {

    private boolean checkable;
    private OnFileCheckedListener itemCheckedListener;
    /**
     * Has no setter, so every item reports type 1, the only type registered in the constructor.
     */
    private int viewType=1;
    /**
     * 初始化
     */
    public FileAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_file, FileHolder.class);
    }

    @Override
    protected String getItemKey(FileBean item) {
        return item.filePath;
    }

    @Override
    protected int getViewType(FileBean item) {
        return viewType;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setItemCheckedListener(OnFileCheckedListener listener) {
        this.itemCheckedListener = listener;
    }

    public OnFileCheckedListener getItemCheckedListener() {
        return itemCheckedListener;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Renames the bean in place and redraws only that row; position must be a valid index into
     * data.
     */
    public void updateFileName(int position, String newName) {
        data.get(position).fileName = newName;
        notifyItemChanged(position);
    }

    public interface OnFileCheckedListener {

        void onItemChecked(int position, FileBean file, boolean checked);
    }

}
