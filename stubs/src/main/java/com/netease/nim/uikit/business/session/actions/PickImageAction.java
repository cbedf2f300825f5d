// Stand-in for NIM UIKit's PickImageAction (not served here): picks an image with the system picker, copies
// it into the app's storage and hands the file to onPicked.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public abstract class PickImageAction extends BaseAction {
    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    protected int getRequestCode() {
        return makeRequestCode(4);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
        // Only the system content picker opens in this stub; NIM UIKit's PickImageAction first
        // offers a choice between taking a photo and picking from the album.
        getActivity().startActivityForResult(intent, getRequestCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != (getRequestCode() & 0xff) || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Only the single image in data.getData() is copied here, even when multiSelect let the
        // picker return several; NIM UIKit's action passes each picked image to onPicked.
        Uri uri = data.getData();
        File file = new File(StorageUtil.getWritePath(System.currentTimeMillis() + ".jpg", StorageType.TYPE_IMAGE));
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            onPicked(file);
        } catch (Exception ignored) {
        }
    }
}
