/*
 * Binds one source-file row with its title, formatted size, creation date and an icon chosen by
 * file type.
 */
package com.dravator.ydrm.work.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.StorageUtils;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.work.adapter.WorkMultiTypeAdapter;

public class TopicSourceHolder extends BaseHolder<WorkMultiTypeAdapter, BaseViewHolder2, SourceInfo> {

    /**
     * Overwritten on each bind with the current row's title view.
     */
    private TextView tvTitle;
    private WorkMultiTypeAdapter commonListAdapter;

    public TopicSourceHolder(WorkMultiTypeAdapter mAdapter) {
        super(mAdapter);
        commonListAdapter = mAdapter;
    }


    @Override
    public void bindData(BaseViewHolder2 holder, SourceInfo sourceInfo, int position) {

        // The divider is hidden on every row.
        holder.setVisibility(R.id.item_line,View.GONE);
        tvTitle = (TextView) holder.getView(R.id.tv_music_name);
        tvTitle.setText(sourceInfo.getTitle());

        holder.setText(R.id.tv_file_size, StorageUtils.formatFileSize(sourceInfo.getFileSize()));
        // Keeps only the text before the first space of the formatted date; if there is no space,
        // the whole string is kept.
        holder.setText(R.id.tv_music_time, DateUtil.formatDateShort(sourceInfo.getCreatetime()).split(" ")[0]);
        ImageView iv  = (ImageView) holder.getView(R.id.iv_file_icon);

        // Type 0 shows the image icon, 1 and 4 the video icon, 2 the music icon and 3 the archive
        // icon; any other type leaves whatever image the view already had, which may come from an
        // earlier bind.
        switch (sourceInfo.getType()) {
            case 0:
                iv.setImageResource(R.drawable.ic_file_img);
                break;
            case 1:
                iv.setImageResource(R.drawable.ic_file_mp4);
                break;
            case 2:
                iv.setImageResource(R.drawable.ic_music_file);
                break;
            case 3:
                iv.setImageResource(R.drawable.ic_file_zip);
                break;
            case 4:
                iv.setImageResource(R.drawable.ic_file_mp4);
                break;
            default:
                break;
        }
    }
}
