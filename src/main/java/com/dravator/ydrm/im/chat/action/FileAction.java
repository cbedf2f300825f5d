/*
 * Sends a local file as a chat message. A tap, debounced by ClickUtils, asks for storage read and
 * write permission, then starts FileActionBrowserActivity for a result. onActivityResult turns the
 * returned path into a file message for the current session. The value 3 links the start call and
 * the result check, so both must change together.
 */
package com.dravator.ydrm.im.chat.action;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.activity.FileActionBrowserActivity;

import java.io.File;

public class FileAction extends BaseAction {

    public FileAction() {
        super(R.drawable.ic_im_file, com.netease.nim.uikit.R.string.pdmi_input_panel_file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches the 3 given to makeRequestCode in openFileBrowser; a null intent or a missing
        // EXTRA_DATA_PATH extra leaves nothing to send.
        if (requestCode == 3 && data != null) {
            String path = data.getStringExtra("EXTRA_DATA_PATH");
            if (path == null) {
                return;
            }
            File file = new File(path);
            // The file's own name becomes the display name, e.g. /sdcard/docs/report.pdf shows as
            // report.pdf.
            IMMessage fileMessage = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
            sendMessage(fileMessage);
        }
    }

    @Override
    public void onClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        openFileBrowser();
    }

    private void openFileBrowser() {
        PermissionUtils2.requestPermissions(getActivity(), "存储", new PermissionUtils2.PermissionCallback() {
            @Override
            public void permissionGranted() {
                // Runs only after both storage permissions are granted; the denial and settings
                // callbacks are empty, so on refusal the browser just does not open.
                FileActionBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(3));
            }

            @Override
            public void permissionDenied(boolean alwaysDenied) {

            }

            @Override
            public void permissionSettting() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    private MediaPlayer getVideoMediaPlayer(File file) {
        try {
            return MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
