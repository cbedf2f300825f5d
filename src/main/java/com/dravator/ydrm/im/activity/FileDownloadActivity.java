/*
 * Shows a file attachment from an IM message, starts downloading it and, once the download
 * succeeds, offers to open it. initData reads the message, sets the header and icon from the
 * attachment's display name, and requests the download. onFileDownload listens on EventBus for a
 * DownloadedEvent about the same message and switches the view to the open button or a failure
 * text. Tapping open builds an intent for the saved file, but only after checking that the display
 * name stays inside the save directory.
 */
package com.dravator.ydrm.im.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.utils.FileIntentUtils;
import com.dravator.ydrm.dao.model.events.DownloadedEvent;
import com.dravator.ydrm.im.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;

public class FileDownloadActivity extends BaseActivity {

    @BindView(R.id.file_name)
    TextView fileNameTv;
    @BindView(R.id.file_icon)
    ImageView fileIconIv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.download_tv)
    TextView downloadTv;
    @BindView(R.id.open_file)
    TextView openFileTv;

    /**
     * The message travels as a Serializable extra under "extra_im_message".
     */
    public static void start(Context context, IMMessage message) {
        Intent starter = new Intent(context, FileDownloadActivity.class);
        starter.putExtra("extra_im_message", message);
        context.startActivity(starter);
    }

    private IMMessage message;
    private FileAttachment attachment;

    @Override
    protected int getContentView() {
        return R.layout.activity_file_down;
    }

    @Override
    protected void initData() {
        // Registered before the early returns, so the unregister in onDestroy has a matching
        // registration.
        EventBus.getDefault().register(this);
        message = (IMMessage) getIntent().getSerializableExtra("extra_im_message");
        // Without a message or a file attachment, the header is not set and no download is
        // requested.
        if (null == message)
            return;
        attachment = (FileAttachment) message.getAttachment();
        if (null == attachment)
            return;
        setHeader(R.drawable.icon_close_left,
                attachment.getDisplayName(), 0);
        leftBtn.setOnClickListener(v -> finish());
        fileIconIv.setImageResource(FileIcons.smallIcon(attachment.getDisplayName()));
        // onFileDownload updates the view when a DownloadedEvent for this message arrives.
        NIMClient.getService(MsgService.class).downloadAttachment(message, false);
    }

    @OnClick({R.id.open_file})
    public void onClick(View view) {
        final String filePath = attachment.getPathForSave();
        // Keeps the save path up to and including its last slash, e.g. "/a/b/f" gives "/a/b/"; the
        // file opened is that directory plus the display name.
        String dirPath = filePath.substring(0, filePath.lastIndexOf("/") + 1);
        if (!isInsideDirectory(dirPath, attachment.getDisplayName()))
            return;
        Intent fileIntent = FileIntentUtils.getFileIntentWithExtension(mContext,
                dirPath + attachment.getDisplayName(), attachment.getExtension());
        if (null != fileIntent)
            startActivity(fileIntent);
    }

    /**
     * Resolves both paths canonically and accepts the name only if it lands strictly below the
     * directory: "f.pdf" under "/d/" gives "/d/f.pdf" and passes, "../f.pdf" gives "/f.pdf" and
     * fails, and the directory itself fails. A null name or an IOException also gives false.
     */
    private static boolean isInsideDirectory(String dirPath, String name) {
        if (name == null)
            return false;
        try {
            File dir = new File(dirPath);
            String dirCanonical = dir.getCanonicalPath();
            String targetCanonical = new File(dir, name).getCanonicalPath();
            return targetCanonical.startsWith(dirCanonical + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFileDownload(DownloadedEvent event) {
        // Null events are ignored; events for other messages, or ones arriving after the screen is
        // destroyed, change nothing.
        if (null == event)
            return;
        IMMessage imMessage = event.getImMessage();
        if (imMessage.isTheSame(message) && !isDestroyed()) {
            if (event.isSuc())
                showDownloaded();
            else onDownloadFailed();
        }
    }

    /**
     * Success swaps the progress bar and status text for the open button.
     */
    private void showDownloaded() {
        progressBar.setVisibility(View.GONE);
        downloadTv.setVisibility(View.GONE);
        openFileTv.setVisibility(View.VISIBLE);
    }

    /**
     * Failure hides the progress bar and replaces the status text; the open button is not shown.
     */
    private void onDownloadFailed() {
        progressBar.setVisibility(View.GONE);
        downloadTv.setText(R.string.download_failed);
    }
}
