/*
 * Receives picks from a bottom dialog, each with the dialog that produced it: a chosen section or
 * channel as a pair of strings, or a submitted UploadStatus.
 */
package com.dravator.ydrm.core.callback;

import android.util.Pair;

import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.core.ui.upload.UploadStatus;

public interface SelectionListener {
    void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> sectionItem);

    void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> channelItem);

    void onSubmit(BaseBottomDialog dialog, UploadStatus attachInfo);

}
