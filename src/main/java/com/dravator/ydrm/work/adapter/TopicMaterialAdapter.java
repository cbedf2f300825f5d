/*
 * Renders SourceInfo material files in a quick adapter with a display name, a formatted size, a
 * creation date and a type icon, each row inside a swipe menu. Taps on the delete view and on the
 * row root are registered as child clicks, so the host handles both through the adapter's
 * child-click listener and not through item clicks. Swiping also depends on a config switch
 * checked in convert.
 */
package com.dravator.ydrm.work.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.StorageUtils;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.work.R;

public class TopicMaterialAdapter extends BaseQuickAdapter<SourceInfo, BaseViewHolder> {

    public TopicMaterialAdapter() {
        super(R.layout.item_topic_material);
        addChildClickViewIds(R.id.tv_delete);
        addChildClickViewIds(R.id.item_music_root_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SourceInfo item) {
        helper.setText(R.id.tv_music_name, getDisplayName(item));
        helper.setText(R.id.tv_file_size, StorageUtils.formatFileSize(item.getFileSize()));
        String time = DateUtil.formatDateShort(item.getCreatetime());
        // Keeps only the text before the first space of the formatted value, so "D T" shows as
        // "D"; an empty result shows nothing.
        helper.setText(R.id.tv_music_time, TextUtils.isEmpty(time) ? "" : time.split(" ")[0]);
        ImageView ivFileIcon = helper.getView(R.id.iv_file_icon);
        // Types 1 and 4 share the video icon; other types leave the image view as it already is.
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
        // only the creator may swipe to reveal the delete action
        SwipeMenuLayout itemView = helper.getView(R.id.swipeMenuLayout);
        // Both must hold: the config switch is on and the creator id matches the session's user
        // id.
        itemView.setSwipeEnable(ConfigUtils.isDeleteEnabled() && TextUtils.equals(item.getCreatorId(), UserSession.getInstance().getUserId()));
    }

    /**
     * Adds the path's extension to the title when the title lacks it: title "report" with path
     * "a/b.pdf" gives "report.pdf". An empty title gives "", and an empty or dotless path leaves
     * the title unchanged.
     */
    private String getDisplayName(SourceInfo item) {
        String title = item.getTitle();
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        String path = item.getPath();
        if (TextUtils.isEmpty(path)) {
            return title;
        }
        int index = path.lastIndexOf(".");
        if (index < 0) {
            return title;
        }
        String substring = path.substring(index);
        // This is a contains test, so "report.pdf copy" already counts as having ".pdf" and is
        // returned unchanged.
        if (title.contains(substring)) {
            return title;
        }
        return title + substring;
    }
}
