/*
 * Binds a file-picker row from a FileBean: a folder icon, image thumbnail or type icon, plus name,
 * size, time and a checkbox. The check listener and checkable flag are copied from FileAdapter in
 * the constructor. Check state lives in fileBean.isCheck, and the checkbox is re-synced from it
 * after the listener is attached.
 */
package com.dravator.ydrm.core.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.FileAdapter;
import com.dravator.ydrm.dao.wrapper.im.FileBean;

public class FileHolder extends BaseHolder<FileAdapter, BaseViewHolder2, FileBean> {

    public FileAdapter.OnFileCheckedListener lisenter;

    private ImageView headView;

    private boolean isSlected;

    public FileHolder(FileAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
        lisenter = multiTypeAdapter.getItemCheckedListener();
        isSlected = multiTypeAdapter.isCheckable();
    }

    @Override
    public void bindData(BaseViewHolder2 holder, final FileBean fileBean, final int position) {
        ImageView file_icon = holder.getImageView(R.id.file_icon);
        // Image detection goes by the name's suffix. Non-folder images get a thumbnail loaded from
        // filePath, and any image hides the size line.
        boolean isPicture = PictureMimeType.isSuffixOfImage(fileBean.file.getName());
        if (fileBean.file.isDirectory()) {
            file_icon.setImageResource(R.drawable.ic_file_folder);
        } else {
            if (isPicture) {
                ImageLoader.loadImage(0, holder.getContext(), file_icon, fileBean.filePath, 0f);
            } else {
                file_icon.setImageResource(FileIcons.smallIcon(fileBean.fileName));
            }
        }

        holder.setText(R.id.file_name, fileBean.fileName);
        holder.setText(R.id.file_size, fileBean.fileSize);
        holder.setViewVisibility(R.id.file_size, isPicture ? View.GONE : View.VISIBLE);
        holder.setText(R.id.file_time, fileBean.fileTime);

        String formatSuffix = fileBean.fileName;
        // Takes the text after the last dot, lowercased: "A.PDF" gives "pdf". With no dot,
        // lastIndexOf is -1, so the whole name is used, e.g. "README" gives "readme".
        int pos = formatSuffix.lastIndexOf(".");
        formatSuffix = formatSuffix.substring(pos + 1, fileBean.fileName.length()).toLowerCase();
        // When isSlected is true the check area is INVISIBLE for every row; otherwise it shows for
        // files and stays INVISIBLE for folders.
        if (isSlected) {
            holder.setViewVisibility(R.id.check_view, View.INVISIBLE);
        } else {
            holder.setViewVisibility(R.id.check_view, fileBean.file.isDirectory() ? View.INVISIBLE : View.VISIBLE);
        }
        CheckBox checkbox = (CheckBox) holder.getView(R.id.checkbox);
        // The listener is replaced before the setChecked below. A recycled checkbox whose state
        // differs from fileBean.isCheck therefore reports that change through onItemChecked for
        // this bean and position.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (lisenter != null) {
                    lisenter.onItemChecked(position, fileBean,isChecked);
                    // isCheck is stored only when a listener exists, so without one a tap does not
                    // update the bean.
                    fileBean.isCheck = isChecked;
                }
            }
        });
        // Setting both true and false is needed because a recycled checkbox may carry the previous
        // row's state.
        if (fileBean.isCheck) {
            checkbox.setChecked(true);
        }else{
            checkbox.setChecked(false);
        }
    }

}
