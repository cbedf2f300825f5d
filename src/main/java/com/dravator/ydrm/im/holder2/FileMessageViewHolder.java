/*
 * Renders a file message: the icon and name come from the attachment, then one of three things is
 * shown, chosen by whether the attachment has a path and by its transfer status: the file size, a
 * size-plus-download-state line, or a progress bar. bindContentView stores the attachment in a
 * field that onItemClick later reads, so a click relies on an earlier bind. A click opens the file
 * if a copy exists in the save directory, looking first under the display name and then at the
 * save path itself. Otherwise it asks for storage permissions and hands the message to
 * FileDownloadActivity.
 */
package com.dravator.ydrm.im.holder2;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.dravator.ydrm.core.utils.FileIntentUtils;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.activity.FileDownloadActivity;

import java.io.File;

public class FileMessageViewHolder extends MsgViewHolderBase {

    // attachment
    private FileAttachment attachment;

    // view
    private ImageView fileIconView;
    private TextView fileNameView;
    private TextView statusView;
    /**
     * Progress on a 0–100 scale, shown only while the attachment is transferring.
     */
    private SeekBar progressBar;

    // data
    private String savePath;
    /**
     * Both are rewritten on each showDownloadState call. onItemClick works out its own paths and
     * does not read them.
     */
    private String localPath;

    public FileMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    @Override
    protected void inflateContentView() {
        fileIconView = view.findViewById(R.id.message_item_file_icon_image);
        fileNameView = view.findViewById(R.id.message_item_file_name_label);
        statusView = view.findViewById(R.id.message_item_file_status_label);
        progressBar = view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }

    /**
     * The display name drives both the icon lookup and the label.
     */
    private void setIconAndName() {
        int iconResId = FileIcons.smallIcon(attachment.getDisplayName());
        fileIconView.setImageResource(iconResId);
        fileNameView.setText(attachment.getDisplayName());
    }

    @Override
    protected void bindContentView() {
        // Must be set first, since setIconAndName and both status helpers read this field.
        attachment = (FileAttachment) message.getAttachment();
        //状态
        String path = attachment.getPath();
        setIconAndName();

        // A non-empty path means the attachment already has a file, so only its size is shown and
        // the status switch is skipped.
        if (!TextUtils.isEmpty(path)) {
            // show file size
            showFileSize();
        } else {
            // attach status
            AttachStatusEnum status = message.getAttachStatus();
            Log.e("ssssss", "ssssss--" + status);
            switch (status) {
                case transferred:
                case fail:
                case def:
                    showDownloadState();
                    break;
                // The adapter value is multiplied by 100 and truncated, so 0.426 shows as 42 on
                // the bar.
                case transferring:
                    statusView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    int progress = (int) (100.0f * getMsgAdapter().getProgress(message));
                    Log.e("ssssss", "--------" + progress);
                    progressBar.setProgress(progress);
                    break;
            }
        }
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_white_bg;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // Keeps everything up to and including the last slash of the save path, e.g. /a/b/x1 gives
        // /a/b/, so the next check looks for a file named after the display name in that same
        // directory.
        String valDirPath = attachment.getPathForSave().substring(0, attachment.getPathForSave().lastIndexOf("/") + 1);
        // The display-name copy is tried before the save path itself. If getOpenFileIntent returns
        // null, nothing is opened.
        if (AttachmentStore.isFileExist(valDirPath + attachment.getDisplayName())) {
            Intent intent = FileIntentUtils.getOpenFileIntent(context, valDirPath + attachment.getDisplayName(), attachment.getExtension());
            if (intent != null)
                context.startActivity(intent);
        } else if (AttachmentStore.isFileExist(attachment.getPathForSave())) {
            //如果本地已经下载到本地
            Intent intent = FileIntentUtils.getOpenFileIntent(context, attachment.getPathForSave(), attachment.getExtension());
            if (intent != null)
                context.startActivity(intent);
        } else {

            // Neither copy exists, so read and write storage permissions are requested, and the
            // download screen starts only once they are granted. The denial and settings callbacks
            // do nothing.
            PermissionUtils2.requestPermission(context, "存储", new PermissionUtils2.PermissionCallback() {
                @Override
                public void permissionGranted() {
                    //跳转到下载center
                    FileDownloadActivity.start(context, message);
                }

                @Override
                public void permissionDenied(boolean neverGrant) {

                }

                @Override
                public void permissionSettting() {

                }

            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Status line for attachments that already have a path: the formatted size only, with the
     * progress bar hidden.
     */
    private void showFileSize() {
        statusView.setVisibility(View.VISIBLE);
        String size = FileUtil.formatFileSize(attachment.getSize());
        statusView.setText(size + "");
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 显示下载状态
     */
    private void showDownloadState() {
        statusView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // The text is the formatted size, two spaces, then the downloaded or not-downloaded
        // string.
        StringBuilder msg = new StringBuilder();
        msg.append(FileUtil.formatFileSize(attachment.getSize()));
        msg.append("  ");
        savePath = attachment.getPathForSave();
        localPath = null;
        // localPath swaps the file name in savePath for the display name, e.g. /a/b/x1 with
        // report.pdf gives /a/b/report.pdf. If savePath is empty, localPath stays null.
        if (!TextUtils.isEmpty(savePath)) {
            localPath = savePath.substring(0, savePath.lastIndexOf("/")) + File.separator + attachment.getDisplayName();
        }
        // The file counts as downloaded if either path holds a file, which matches the two places
        // onItemClick tries to open.
        if (!AttachmentStore.isFileExist(savePath) && !AttachmentStore.isFileExist(localPath)) {
            msg.append(context.getString(R.string.file_transfer_state_undownload));
        } else {
            msg.append(context.getString(R.string.file_transfer_state_downloaded));
        }

        statusView.setText(msg.toString());
    }

}
