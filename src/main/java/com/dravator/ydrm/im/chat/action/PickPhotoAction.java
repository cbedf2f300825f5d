/*
 * Picks an image through the inherited PickImageAction flow and sends it as an image message, but
 * first checks that both write-storage and camera permission are held.
 */
package com.dravator.ydrm.im.chat.action;

import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.dravator.ydrm.common.util.PermissionConstants;

import java.io.File;

/**
 * 选择照片
 */
public class PickPhotoAction extends PickImageAction {

    public PickPhotoAction() {
        super(R.drawable.ic_add_video, R.string.pdmi_input_panel_photo, false);
    }

    @Override
    protected int getRequestCode() {
        return makeRequestCode(17);
    }

    @Override
    public void onClick() {
        // 检查写的权限
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 检查相机权限
        int permissionCheck2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        // If either permission is missing, the whole PermissionConstants set is requested under
        // code 1 and this tap opens no picker. When both are held, the base picker flow starts.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    PermissionConstants.PERMISSIONS,
                    makeRequestCode(1));
        } else {
            super.onClick();
        }

    }

    @Override
    protected void onPicked(File file) {
        // Has no chat-room branch; the regular image builder is used for every session type.
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }
}
