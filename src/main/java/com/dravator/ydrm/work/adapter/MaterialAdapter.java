/*
 * Binds SourceInfo items to the rows of the material list through BaseQuickAdapter. Each row shows
 * the title with the file extension appended from the URL, a formatted file size, only the date
 * part of the created time, and an icon chosen by type. The forward and tag actions are hidden
 * when ConfigUtils reports the feature as disabled. The constructor registers the child views
 * whose clicks the library passes on to the owner's child-click listener.
 */
package com.dravator.ydrm.work.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.StorageUtils;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.work.R;

/**
 * 素材列表适配器
 */
public class MaterialAdapter extends BaseQuickAdapter<SourceInfo, BaseViewHolder> {

    public MaterialAdapter() {
        super(R.layout.item_my_material);
        // Only ids registered here have their clicks routed by the library to the child-click
        // listener, which receives the view and the item position.
        addChildClickViewIds(R.id.item_music_root_view);
        addChildClickViewIds(R.id.iv_relevance_topic);
        addChildClickViewIds(R.id.tv_rename);
        addChildClickViewIds(R.id.tv_download);
        addChildClickViewIds(R.id.tv_forward);
        addChildClickViewIds(R.id.tv_tag);
        addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SourceInfo item) {
        holder.setText(R.id.tv_music_name, getDisplayTitle(item));
        holder.setText(R.id.tv_file_size, StorageUtils.formatFileSize(item.getFileSize()));
        String formatTime = DateUtil.formatDateShort(item.getCreatetime());
        String time = "";
        // Keeps the text before the first space, so a date-and-time value keeps only its date. An
        // empty formatted value leaves the time field blank.
        if (!TextUtils.isEmpty(formatTime)) {
            time = formatTime.split(" ")[0];
        }
        holder.setText(R.id.tv_music_time, time);
        ImageView ivFileIcon = (ImageView) holder.getView(R.id.iv_file_icon);
        // Types 1 and 4 both get the video icon. Any other value sets no icon, so the view keeps
        // whatever image it already shows.
        switch (item.getType()) {
            case 0:
                ivFileIcon.setImageResource(R.drawable.ic_file_img);
                break;
            case 1:
                ivFileIcon.setImageResource(R.drawable.ic_file_mp4);
                break;
            case 2:
                ivFileIcon.setImageResource(R.drawable.ic_music_file);
                break;
            case 3:
                ivFileIcon.setImageResource(R.drawable.ic_file_zip);
                break;
            case 4:
                ivFileIcon.setImageResource(R.drawable.ic_file_mp4);
                break;
            default:
                break;
        }
        // Forward and tag follow the same feature check, so they are always shown or hidden
        // together.
        holder.setGone(R.id.tv_forward, !ConfigUtils.isFeatureEnabled());
        holder.setGone(R.id.tv_tag, !ConfigUtils.isFeatureEnabled());
    }

    /**
     * Adds the URL's extension to the title unless the title already contains it. For example,
     * title "report" with a URL ending "a.pdf" gives suffix ".pdf" and returns "report.pdf", while
     * "report.pdf" comes back unchanged. An empty title returns "" whatever the URL is. A URL with
     * no dot returns the title as it is.
     */
    private String getDisplayTitle(SourceInfo item) {
        final String title = item.getTitle();
        if (TextUtils.isEmpty(title)){
            return "";
        }
        String urlSuffix = item.getUrl();
        if (TextUtils.isEmpty(urlSuffix)){
            return title;
        }
        int length = urlSuffix.lastIndexOf(".");
        if (length < 0){
            return title;
        }
        String suffix = urlSuffix.substring(length);
        // contains, not endsWith, so the suffix appearing anywhere in the title counts as already
        // present.
        if (title.contains(suffix)){
            return title;
        }
        return title + suffix;
    }
}
