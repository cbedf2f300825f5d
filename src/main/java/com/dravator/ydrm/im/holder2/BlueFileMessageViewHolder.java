/*
 * Shows a file message bubble with the shared file item layout. The base holder asks
 * getContentResId for the layout, then inflateContentView looks up the icon, name, status and
 * progress views in it. Background drawables are picked per side, and a click goes straight to the
 * base onItemClick.
 */
package com.dravator.ydrm.im.holder2;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.dravator.ydrm.im.R;

public class BlueFileMessageViewHolder extends MsgViewHolderBase {

    // attachment
    private FileAttachment attachment;

    // view
    private ImageView iconView;
    private TextView nameView;
    private TextView statusView;
    private ProgressBar progressBar;

    // data
    private String savePath;
    private String localPath;

    public BlueFileMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    /**
     * Looks up the four child views of the file item layout by id. The base class calls this after
     * inflating the layout from getContentResId, so view is already set.
     */
    @Override
    protected void inflateContentView() {
        iconView = (ImageView) view.findViewById(R.id.message_item_file_icon_image);
        nameView = (TextView) view.findViewById(R.id.message_item_file_name_label);
        statusView = (TextView) view.findViewById(R.id.message_item_file_status_label);
        progressBar = (ProgressBar) view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }

    @Override
    protected void bindContentView() {
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    /**
     * Right-side bubbles get the blue drawable, and left-side ones get the same white drawable
     * that FileMessageViewHolder uses.
     */
    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
    }

}
